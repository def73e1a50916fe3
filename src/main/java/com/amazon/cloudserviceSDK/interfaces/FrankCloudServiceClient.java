package com.amazon.cloudserviceSDK.interfaces;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.impl.ChannelList;
import com.amazon.cloudserviceSDK.impl.DeviceClientAssociation;
import com.amazon.cloudserviceSDK.impl.DeviceInfo;
import com.amazon.cloudserviceSDK.impl.DeviceSettings;
import com.amazon.cloudserviceSDK.impl.DeviceStateNotifier;
import com.amazon.cloudserviceSDK.impl.EpgCollection;
import com.amazon.cloudserviceSDK.impl.FavoriteCollection;
import com.amazon.cloudserviceSDK.impl.RecordingRule;
import com.amazon.cloudserviceSDK.impl.RecordingSettings;
import com.amazon.cloudserviceSDK.impl.ReminderCollection;
import com.amazon.cloudserviceSDK.impl.UserDataVersions;

/**
 * Entry point for the DVR Cloudservice SDK that allows the client to access all the DVR related services that needs to be
 * implemented to be able to store user's EPG channel information, channel and reminder preferences and regarding recordings.
 * Only one instance of the cloud service client is desired by the service.
 * All SyncableStringMap accesses and updates are defined here.
 */
public interface FrankCloudServiceClient {
    /**
     * The API returns a {@link SyncableCollection} for {@link DVRProto.RecordedProgram}s.
     * @throws BaseException on any errors.
     */
    public SyncableCollection<DVRProto.RecordedProgram> getRecordings();

    /**
     * The API returns a
     * {@link SyncableCollection} for {@link DVRProto.RecordingInstruction}s.
     * @throws BaseException on any errors.
     */
    public SyncableCollection<DVRProto.RecordingInstruction> getRecordingInstructions();

    /**
     * The API returns a {@link SyncableCollection} for deleted
     * {@link DVRProto.RecordingInstruction}s.
     * @throws BaseException on any errors.
     */
    public SyncableCollection<DVRProto.RecordingInstruction> getDeletedRecordingInstructions();

    /**
     * The API returns a {@link DeviceStateNotifier} to handle the
     * devices state for the client. It manages the state of a device for the service.
     * @return DeviceStateNotifier
     *
     * @throws BaseException on any errors.
     */
    public DeviceStateNotifier getDeviceStateNotifier();

    /**
     * The API returns a {@link ChannelList} for EPG Channels.
     *
     * @throws BaseException on any error
     */
    public ChannelList getChannelList();

    /**
     * The API returns a {@link ReminderCollection} for {@link DVRProto.Reminder}s.
     *
     * @throws BaseException on any error.
     */
    public ReminderCollection getReminders();

    /**
     * The API returns a {@link FavoriteCollection} for {@link DVRProto.FavoriteChannel}s.
     *
     * @throws BaseException on any errors.
     */
    public FavoriteCollection getFavorites();

    /**
     * The API returns a {@link EpgCollection} for EPG Events.
     *
     * @throws BaseException on any errors
     */
    public EpgCollection getEpgCollection();

    /*
     * The API returns a RecordingSettings for Recording Preferences
     *
     * @throws BaseException on any errors
     */
    public RecordingSettings getRecordingSettings();

    /**
     * The API returns a {@link DeviceSettings} for Device Settings associated with {@link DVRProto.DVRDevice}.
     *
     * @throws BaseException on any errors
     */
    public DeviceSettings getDeviceSettings();

    /**
     * The API returns a {@link RecordingRule} for Recording Rules
     *
     * @throws BaseException on any errors
     */
    public RecordingRule getRecordingRules();


    /**
     * Returns the implementation of {@link UserDataVersions} for the metadata.
     * @return {@link UserDataVersions}
     */
    public UserDataVersions getUserDataVersion();

    /**
     * The API returns a DeviceClientAssociation for device the calling client is linked to.
     *
     * @return {@link DeviceClientAssociation}
     * @throws BaseException on any error
     */
    public DeviceClientAssociation getDeviceClientAssociation();

    /**
     * The API returns an Interface to fetch the information of the calling device.
     *
     * @return {@link DeviceInfo}
     */
    public DeviceInfo getDeviceStatus();

}
