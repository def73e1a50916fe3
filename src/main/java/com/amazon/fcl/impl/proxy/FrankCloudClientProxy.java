package com.amazon.fcl.impl.proxy;

import android.os.SystemClock;

import com.amazon.cloudservice.AiringSchedulesProto;
import com.amazon.cloudservice.ConflictProto;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.DeleteRuleResponseProto;
import com.amazon.cloudservice.DeviceProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.impl.ChannelList;
import com.amazon.cloudserviceSDK.impl.DeviceClientAssociation;
import com.amazon.cloudserviceSDK.impl.DeviceInfo;
import com.amazon.cloudserviceSDK.impl.DeviceStateNotifier;
import com.amazon.cloudserviceSDK.impl.EpgCollection;
import com.amazon.cloudserviceSDK.impl.FavoriteCollection;
import com.amazon.cloudserviceSDK.impl.RecordingRule;
import com.amazon.cloudserviceSDK.impl.RecordingSettings;
import com.amazon.cloudserviceSDK.impl.ReminderCollection;
import com.amazon.cloudserviceSDK.impl.UserDataVersions;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdate;
import com.amazon.cloudserviceSDK.interfaces.CollectionUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.DataUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.DeviceStateUpdateListener;
import com.amazon.cloudserviceSDK.interfaces.FrankCloudServiceClient;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.errors.BaseException;
import com.amazon.errors.ClientException;
import com.amazon.errors.ServiceResponseException;
import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DeltaUpdateMessage;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.EPGManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.RecordingRuleInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.DebugConfiguration;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;
import com.amazon.fcl.impl.rpc.VersionedChannelInfoList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Proxy to access cloud services. Delegates call to {@link FrankCloudServiceClient}. This exists to
 * translate between FCL API level objects with cloud layer objects.
 * @hide
 */
public final class FrankCloudClientProxy {

    // Time to wait for creating the cloud client
    private static final int CREATE_CLOUD_CLIENT_WAIT = 15;
    // Delay in milliseconds before requesting the latest user data version after an update
    private static final long ASYNC_DELAY_FOR_CLOUD_VERSION_UPDATE = 15000L; // 15 seconds

    /**
     * This is the number of trailing DSN characters kept in device-state log lines.
     */
    private static final int LAST_THREE_DIGITS_OF_DSN = 3;
    private static final String TAG = "FCL_CloudClientProxy";

    /** Tracks whether cloud SDK is initialized or not */
    private static boolean sIsCloudSDKInitialized = false;

    /**
     * This is the single SDK client that every handle below comes from. It is also passed to
     * asyncDelayedRequestCloudVersionUpdate.
     */
    @NonNull
    private final FrankCloudServiceClient mFrankCloudServiceClient;

    /** Cloud wrapper to retrieve, update or delete recorded programs */
    @NonNull
    private final SyncableCollection<DVRProto.RecordedProgram> mRecordedProgramCollection;

    /** Cloud wrapper to store the recording instructions */
    @NonNull
    private final SyncableCollection<DVRProto.RecordingInstruction> mRecordingInstructionCollection;

    /**
     * Like every handle below, this one is fetched once from mFrankCloudServiceClient in the
     * constructor and never reassigned.
     */
    @NonNull
    private final RecordingRule mRecordingRule;

    @NonNull
    private final RecordingSettings mRecordingSettings;

    @NonNull
    private final ChannelList mChannelList;

    @NonNull
    private final EpgCollection mEpgCollection;

    @NonNull
    private final ReminderCollection mReminderCollection;

    @NonNull
    private final FavoriteCollection mFavoriteCollection;

    @NonNull
    private final DeviceClientAssociation mDeviceClientAssociation;

    @NonNull
    private final DeviceStateNotifier mDeviceStateNotifier;

    @NonNull
    private final UserDataVersions mUserDataVersions;

    /** Listener for the recorded program event changes. */
    @NonNull
    private final RecordedProgramCollectionListener mRecordedProgramCollectionListener;

    /** Listener for the recording instruction event changes. */
    @NonNull
    private final RecordingInstructionCollectionListener mRecordingInstructionCollectionListener;

    /** Listener for the device state change events. */
    @NonNull
    private final CloudDeviceStateUpdateListener mCloudDeviceStateUpdateListener;

    /**
     * Add Favorite.
     * @param correlationId Correlation id sent by the application.
     * @param favoriteInfo  The favorite (channel) to be added.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void addFavorite(@NonNull final String correlationId, @NonNull final ContentManager.FavoriteInfo favoriteInfo, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final FavoritesProto.Favorite favorite = CloudAdapter.adapt(favoriteInfo);
            // A false result from addItem reports 1008, and an exception reports 1002.
            final boolean returnStatus = mFavoriteCollection.addItem(favorite);
            if (!returnStatus) {
                ALog.e(TAG, correlationId + "addFavorite:FavoriteInfo failed to add to cloud returnStatus:" + returnStatus);
                contentManagerObserver.onFavoriteAdditionFailed(correlationId, favoriteInfo, 1008);
                return;
            }
            contentManagerObserver.onFavoriteAdditionSucceeded(correlationId, favoriteInfo);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + "addFavorite: :Exception="+exception.getMessage());
            contentManagerObserver.onFavoriteAdditionFailed(correlationId, favoriteInfo, 1002);
        }
    }

    /**
     * Add a reminder
     * @param correlationId Correlation id sent by the application.
     * @param reminderInfo  Reminder to be added.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void addReminder(@NonNull final String correlationId, @NonNull final ContentManager.ReminderInfo reminderInfo, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final ReminderProto.Reminder reminder = CloudAdapter.adapt(reminderInfo);
            final boolean isSuccess = mReminderCollection.addItem(reminder);
            // A false result from addItem reports 1001 here, and an exception reports 1002.
            if (!isSuccess) {
                ALog.e(TAG, correlationId + " addReminder:returnStatus=1");
                contentManagerObserver.onReminderAdditionFailed(correlationId, reminderInfo, 1001);
                return;
            }
            contentManagerObserver.onReminderAdditionSucceeded(correlationId, reminderInfo);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + " addReminder:Exception="+exception.getMessage());
            contentManagerObserver.onReminderAdditionFailed(correlationId, reminderInfo, 1002);
        }
    }

    /**
     * Add a new rule to the cloud using the provided rule string
     * @param correlationId Correlation id sent by the application.
     * @param exp           S-EXP associated with the rule.
     * @param ruleSettings  Settings associated with the rule.
     * @param groupInfo     The id of the conflict group to which the rule belongs.
     * @param schedListener Listener to be notified in event of success/failure
     */
    public void addRule(@NonNull final String correlationId, @NonNull final String exp, @NonNull final DvrScheduler.RuleSettings ruleSettings,
                        @Nullable final ConflictGroupInfo groupInfo, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener,
                        @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {

        // No rule ID is passed, so the built rule has no id set. updateRule uses the same builder
        // with an id.
        try {
            final DVRProto.RecordingRule ruleData = constructRecordingRule( exp, null, ruleSettings);

            // These wall-clock readings only feed the elapsed-time log line. They play no part in
            // the result.
            final long startTime = System.currentTimeMillis();
            ALog.i(TAG, "System time before cloud call addRuleWithResolution, start time: " + startTime);

            final ConflictProto.RuleAndResolutionOptions ruleAndResolutionOptions = mRecordingRule.addRuleWithResolution(ruleData, CloudAdapter.adapt(groupInfo));

            final long endTime = System.currentTimeMillis();
            ALog.i(TAG, "System time after cloud call addRuleWithResolution, end time: " + endTime + ", time elapse: " + (endTime-startTime) + " millis");

            final List<ConflictProto.ResolutionOption> conflictGroupData;
            final DVRProto.RecordingRule ruleTemplate;
            final ConflictProto.RecordingInstructionDelta riDelta;
            // A null response leaves all three values null. It is then handled as no conflict and
            // takes the success path.
            if (ruleAndResolutionOptions == null) {
                conflictGroupData = null;
                ruleTemplate = null;
                riDelta = null;
            } else {
                conflictGroupData = ruleAndResolutionOptions.getResolutionOptionsList();
                ruleTemplate = ruleAndResolutionOptions.getRule();
                riDelta = ruleAndResolutionOptions.getRecordingInstructionDelta();
            }
            // A non-empty option list is reported as a failure with code -2. The options travel as
            // ConflictGroupInfo entries inside a ConflictDescriptionInfo, and no delta or version
            // request follows.
            if (conflictGroupData != null && (!(conflictGroupData.size() == 0))) {
                final List<ConflictGroupInfo> conflictGroupInfoList = new ArrayList<ConflictGroupInfo>();
                for (final ConflictProto.ResolutionOption resolutionOption : conflictGroupData) {
                    conflictGroupInfoList.add(CloudAdapter.adapt(resolutionOption));
                }
                final ConflictDescriptionInfo descriptionInfo = new ConflictDescriptionInfo(conflictGroupInfoList, null);
                ALog.e(TAG, correlationId + " addRule:failed with conflict;conflictDescriptionInfo=" + descriptionInfo);
                schedListener.onAddSchedulingRuleFailed(correlationId, exp, ruleSettings,
                        descriptionInfo, -2);
                return;
            }
            ALog.i(TAG, correlationId + " addRule:new rule got created successfully");
            // Success is signalled before the instruction delta, so observers see the new rule
            // before the instructions it produced.
            schedListener.onAddSchedulingRuleSucceeded(correlationId, CloudAdapter.adapt(ruleTemplate), exp, ruleSettings);

            // Send the recording instruction delta to upper layer
            if (riDelta != null) {
                // The delta goes out under the request's correlation ID. A missing delta is only
                // logged, and success has already been reported.
                contentManagerObserver.onScheduledRecordingsListUpdateReceived(correlationId, CloudAdapter.adapt(riDelta));
            } else {
                ALog.w(TAG, "Failed to send updated RIs");
            }
            // Ask platform service to send a version update that we can pass to upper layer
            asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);
        } catch (final ServiceResponseException exception) {
            ALog.e(TAG, correlationId + " addRule: Failed to add rule with FrankSDKServiceException" , exception);
            // Cloud error codes are mapped here: 2003 gives 1010, 2002 gives 1018 (logged as the
            // recording instruction limit), and any other code gives 1002.
            final int errorCode = exception.response.getErrorCode();
            if (errorCode == 2003) {
                schedListener.onAddSchedulingRuleFailed(correlationId, exp, ruleSettings,
                        null, 1010);
            } else if (errorCode == 2002) {
                ALog.i(TAG, "addRule: Request failed because RI Limit reached.");
                schedListener.onAddSchedulingRuleFailed(correlationId, exp, ruleSettings, null, 1018);
            } else {
                schedListener.onAddSchedulingRuleFailed(correlationId, exp, ruleSettings,
                        null, 1002);
            }
        } catch (final BaseException exception) {
            // Any other SDK failure is reported as 1002, with no conflict information.
            ALog.e(TAG, correlationId + " addRule: Failed to add rule with FrankSDKException" , exception);
            schedListener.onAddSchedulingRuleFailed(correlationId, exp, ruleSettings,
                    null, 1002);
        }
    }

    /**
     * Performs client association
     * @return Device client association status as boolean
     */
    public boolean associateClient() {
        // An exception also returns false, so a caller cannot tell a thrown error from a refused
        // association.
        boolean status = false;
        try {
            status = mDeviceClientAssociation.associateClient();
            ALog.i(TAG, ":associateClient:statuscode=" + status);
        } catch (final BaseException exception) {
            ALog.e(TAG, ":associateClient:Exception=" + exception.getMessage());
        }
        return status;
    }

    /**
     * Delete the recording instance corresponding to the provided instance id.
     * @param correlationId Correlation id sent by the application.
     * @param recordingId   ID of the recorded instance.
     * @param dvrManagerObserver DvrManagerObserver to notify the result of the execution.
     */
    public void deleteRecording(@NonNull final String correlationId,
            @NonNull final String recordingId, @NonNull final DvrManager.DvrManagerObserver dvrManagerObserver) {
        try {
            boolean isSuccess = true;
            // A recording that is not found is treated as already deleted. Success is reported
            // without a delete call.
            final DVRProto.RecordedProgram recordedProgram = mRecordedProgramCollection.getItemById(recordingId);
            if (recordedProgram != null) {
                isSuccess = mRecordedProgramCollection.deleteItemById(recordingId);
                // Only a false result from an actual delete call gives failure 1008.
                if (!isSuccess) {
                    ALog.w(TAG, correlationId + ":deleteRecording:recordingId:" + recordingId + "Failed to delete returnStatus:" + isSuccess);
                    dvrManagerObserver.onDeleteRecordingFailed(correlationId, recordingId, 1008);
                    return;
                }
            } else {
               ALog.w(TAG, correlationId + " deleteRecording:item doesn't exist");
            }
            ALog.i(TAG, correlationId + ":deleteRecording:recordingId:" + recordingId + "Succeeded");
            dvrManagerObserver.onDeleteRecordingSucceeded(correlationId, recordingId);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":deleteRecording:Exception="+exception.getMessage());
            dvrManagerObserver.onDeleteRecordingFailed(correlationId, recordingId, 1002);
        }
    }

    /**
     * Performs client disassociation
     * @return Device client disassociation status as boolean
     */
    public boolean disassociateClient() {
        // As with associateClient, a thrown error and a refused disassociation both return false.
        boolean status = false;
        try {
            status = mDeviceClientAssociation.disassociateClient();
            ALog.i(TAG, ":disassociateClient:statuscode=" + status);
        } catch (final BaseException exception) {
            ALog.e(TAG, ":disassociateClient:Exception=" + exception.getMessage());
        }
        return status;
    }

    /**
     * Fetch all channels from the cloud
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getChannelList(
        @NonNull final String correlationId,
        @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        ALog.i(TAG, correlationId + ":getChannelList:Started");
        try {
            final EPGMetadataProto.ChannelList channelList = mChannelList.get();
            // A null channel list reports 1001, and an SDK exception reports 1002.
            if (channelList == null) {
                ALog.e(TAG, correlationId + "getChannelList:RPCResultIsNull:ChannelList=" + null);
                contentManagerObserver.onChannelListReceiveFailed(correlationId, 1001);
                return;
            }
            // The version and the channel list come from one adapted object, so they always belong
            // together.
            final VersionedChannelInfoList versionedChannelInfoList = CloudAdapter.adapt(channelList);
            contentManagerObserver.onChannelListReceived(correlationId, versionedChannelInfoList.getVersion(), versionedChannelInfoList.getChannelInfoList());
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getChannelList:Failed With TException="+exception.getMessage());
            contentManagerObserver.onChannelListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Fetch the airing schedule information from the cloud for the specified channel and airing
     * time range.
     * @param correlationId Correlation id sent by the application.
     * @param channelAiringRequestInfoList Channel Id and airing time range for which airing schedule is to be fetched.
     * @param epgManagerObserver ChannelManagerObserver to notify the result of the execution.
     */
    public void getChannelProgramInfoList(
            @NonNull final String correlationId,
            @NonNull final List<ChannelAiringSchedule.ChannelAiringRequestInfo> channelAiringRequestInfoList,
            @NonNull final EPGManager.EPGManagerObserver epgManagerObserver) {
        try {
            final List channelVersionInfoList = CloudAdapter.adaptChannelAiringRequestInfoList(channelAiringRequestInfoList);
            // One request covers every channel and time range in the list.
            final AiringSchedulesProto.AiringSchedule airingSchedule = mEpgCollection.getSchedules(
                    AiringSchedulesProto.GetScheduleRequest.newBuilder().addAllChannelVersionInfo(channelVersionInfoList).build());
            // A null schedule reports 1001, and an exception reports 1002.
            if (airingSchedule == null) {
                ALog.e(TAG, correlationId + ":getChannelAiringSchedule:AiringSchedule=" + null);
                epgManagerObserver.onChannelAiringScheduleReceiveFailed(correlationId, 1001);
                return;
            }
            final List<AiringSchedulesProto.ChannelSchedule> newChannelScheduleList = airingSchedule.getNewChannelScheduleList();
            // The result holds only the new channel schedules, and the list is presized to their
            // count.
            final List<ChannelAiringSchedule> channelAiringScheduleList = new ArrayList<ChannelAiringSchedule>(airingSchedule.getNewChannelScheduleCount());
            for (final AiringSchedulesProto.ChannelSchedule channelSchedule : newChannelScheduleList) {
                channelAiringScheduleList.add(CloudAdapter.adapt(channelSchedule));
            }
            // The original request list is passed back beside the schedules so the observer can
            // match them.
            epgManagerObserver.onChannelAiringScheduleReceived(correlationId, channelAiringRequestInfoList, channelAiringScheduleList);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getChannelAiringSchedule:Exception=" + exception.getMessage());
            epgManagerObserver.onChannelAiringScheduleReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Get the default recording settings
     * @param correlationId Correlation id sent by the application.
     * @param schedListener Observer to be notified of successes and/or failures
     */
    public void getDefaultRecordingSettings(@NonNull final String correlationId, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener) {
        try {
            final com.amazon.cloudservice.DVRProto.RecordingSettings recordingSettings = mRecordingSettings.get();
            final DvrScheduler.RecordingSettings defaultRecordingSettings = CloudAdapter.adapt(recordingSettings);
            ALog.w(TAG, correlationId + ":getDefaultRecordingSettings:Succeeded");
            schedListener.onGetDefaultRecordingSettingsSucceeded(correlationId, defaultRecordingSettings);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getDefaultRecordingSettings:Exception=" + exception.getMessage());
            schedListener.onGetDefaultRecordingSettingsFailed(correlationId, 1002);
        }
    }

    /**
     * Fetch the device info that includes information about the device's registration status.
     * @param correlationId Correlation id sent by the application.
     * @param deviceInfoManagerObserver Observer to be notified of successes and/or failures.
     */
    public void getDeviceInfo(@NonNull final String correlationId, @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        try {
            final DeviceInfo frankCloudDeviceInfo = mFrankCloudServiceClient.getDeviceStatus();
            final DeviceProto.DeviceInfo deviceInfoFromCloud = frankCloudDeviceInfo.get();
            final ExtendedFrankDeviceInfo deviceInfo = CloudAdapter.adapt(deviceInfoFromCloud);

            ALog.i(TAG, correlationId + ":getDeviceInfo:Succeeded");
            deviceInfoManagerObserver.onGetExtendedFrankDeviceInfoSucceeded(correlationId, deviceInfo);

        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getDeviceInfo: failed with exception:", exception);
            deviceInfoManagerObserver.onGetExtendedFrankDeviceInfoFailed(correlationId, 1002);
        }
    }

    /**
     * Fetch all the favorite channel entries available on the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getFavoritesList(
        @NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final List<ContentManager.FavoriteInfo> favInfoList = new ArrayList<ContentManager.FavoriteInfo>();
            final SyncableCollection<FavoritesProto.Favorite> favoriteList = mFavoriteCollection;
            if ( favoriteList == null) {
                ALog.e(TAG, correlationId + "getFavoritesList:FavoritesList="+ null);
                contentManagerObserver.onFavoritesListReceiveFailed(correlationId, 1001);
                return;
            }
            for (final FavoritesProto.Favorite favorite : favoriteList.getAllItems()) {
                favInfoList.add(CloudAdapter.adapt(favorite));
            }
            contentManagerObserver.onFavoritesListReceived(correlationId, favoriteList.getVersion(), favInfoList);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + "getFavoritesList:Exception="+exception.getMessage());
            contentManagerObserver.onFavoritesListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Get the information for the given recording instance from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param recordingId   ID of the recording instance.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getRecordedProgram(final String correlationId,
        final String recordingId, final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final DVRProto.RecordedProgram recordedProgram = mRecordedProgramCollection.getItemById(recordingId);
            // A recording that is not found reports 1001.
            if (recordedProgram == null){
                ALog.e(TAG, correlationId + ":getRecordedProgram:recordingListIsNull" );
                contentManagerObserver.onRecordedProgramReceiveFailed(
                        correlationId, recordingId, 1001);
                return;
            }
            ALog.i(TAG, correlationId + ":getRecordedProgram");
            contentManagerObserver.onRecordedProgramReceived(
                    correlationId, recordingId, CloudAdapter.adapt(recordedProgram));
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getRecordedProgram:Exception="+ exception.getMessage());
            contentManagerObserver.onRecordedProgramReceiveFailed(correlationId, recordingId, 1002);
        }
    }

    /**
     * Get the list of recorded programs from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getRecordedProgramList(@NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final Collection<DVRProto.RecordedProgram> recordedProgramCollection = mRecordedProgramCollection.getAllItems();
            final List<RecordedProgramInfo> recordedProgramInfoList = new ArrayList<RecordedProgramInfo>();
            for (final DVRProto.RecordedProgram recordedProgram : recordedProgramCollection) {
                recordedProgramInfoList.add(CloudAdapter.adapt(recordedProgram));
            }
            contentManagerObserver.onRecordedProgramListReceived(correlationId, mRecordedProgramCollection.getVersion(), recordedProgramInfoList);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getRecordedProgramList:Exception="+ exception.getMessage());
            contentManagerObserver.onRecordedProgramListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Get all the scheduled instructions from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getRecordingInstructionList(
        @NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final Collection<DVRProto.RecordingInstruction> recordingInstructionCollection = mRecordingInstructionCollection.getAllItems();
            final List<ScheduledProgramInfo> scheduledProgramInfoList = new ArrayList<ScheduledProgramInfo>();
            for (final DVRProto.RecordingInstruction recordingInstruction : recordingInstructionCollection) {
                final ScheduledProgramInfo scheduledProgramInfo = CloudAdapter.adapt(recordingInstruction);
                scheduledProgramInfoList.add(scheduledProgramInfo);
            }
            contentManagerObserver.onScheduledRecordingsListReceived(correlationId, mRecordingInstructionCollection.getVersion(), scheduledProgramInfoList);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getRecordingInstructionList:Exception="+ exception.getMessage());
            contentManagerObserver.onScheduledRecordingsListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Get all the scheduled rules from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver to notify the result of the execution.
     */
    public void getRecordingRulesList(
        @NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final List<RecordingRuleInfo> recordingRuleInfoList = new ArrayList<RecordingRuleInfo>();
            final RecordingRule recordingRules = mRecordingRule;
            // No version is read from the cloud for rules. The observer gets the wall-clock
            // milliseconds at the start of the call, so two calls give different versions even
            // when the rules are unchanged.
            final String version = String.valueOf(System.currentTimeMillis());
            if (recordingRules == null) {
                ALog.e(TAG, correlationId + ":getRulesList:RecordingRules=" + null);
                contentManagerObserver.onRulesListReceiveFailed(correlationId, 1001);
                return;
            }
            for (final DVRProto.RecordingRule recordingRule : recordingRules.getAllItems()) {
                final RecordingRuleInfo recordingRuleInfo = CloudAdapter.adapt(recordingRule);
                recordingRuleInfoList.add(recordingRuleInfo);
            }
            contentManagerObserver.onRulesListReceived(correlationId, version, recordingRuleInfoList);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getRulesList:Exception="+ exception.getMessage());
            contentManagerObserver.onRulesListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Get all the reminders from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param contentManagerObserver ContentManagerObserver for receiving onRemindersListReceived callback.
     */
    public void getRemindersList(@NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final List<ContentManager.ReminderInfo> reminderInfoList = new ArrayList<ContentManager.ReminderInfo>();
            final SyncableCollection<ReminderProto.Reminder> reminderList = mReminderCollection;
            if(reminderList == null) {
                ALog.e(TAG, "getRemindersList:CID:"+ correlationId +":ReminderList="+ null);
                contentManagerObserver.onRemindersListReceiveFailed(correlationId, 1001);
                return;
            }
            for (final ReminderProto.Reminder reminder : reminderList.getAllItems()) {
                final ContentManager.ReminderInfo reminderInfo = CloudAdapter.adapt(reminder);
                reminderInfoList.add(reminderInfo);
            }
            contentManagerObserver.onRemindersListReceived(correlationId, reminderList.getVersion(), reminderInfoList);
        } catch (final BaseException exception) {
            ALog.e(TAG, "getRemindersList:CID="+ correlationId +":Exception="+ exception.getMessage());
            contentManagerObserver.onRemindersListReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Fetch the instruction with the specified instruction id from the cloud.
     * @param correlationId Correlation id sent by the application.
     * @param instructionId ID of the instruction.
     * @param contentManagerObserver ContentManagerObserver for receiving onGetScheduleRecordingResult callback.
     */
    public void getScheduledRecording(@NonNull final String correlationId,
        @NonNull final String instructionId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final DVRProto.RecordingInstruction recordingInstruction = mRecordingInstructionCollection.getItemById(instructionId);
            if (recordingInstruction == null) {
                ALog.e(TAG, correlationId + " getScheduledRecording:returnStatus=1");
                contentManagerObserver.onGetScheduleRecordingFailed(
                        correlationId, instructionId, 1001);
                return;
            }
            contentManagerObserver.onGetScheduleRecordingSucceeded(
                    correlationId, instructionId, CloudAdapter.adapt(recordingInstruction));
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + " getScheduledRecording:Exception="+ exception.getMessage());
            contentManagerObserver.onGetScheduleRecordingFailed(correlationId, instructionId, 1002);
        }
    }

    /**
     * Fetch the latest user data version from cloud and send it to the observer.
     *
     * @param correlationId  The correlation ID of the request.
     * @param observer The {@link ContentManager.ContentManagerObserver} to be notified.
     */
    public void getUserDataVersion(@NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver observer) {
        try {
            // The whole version map is adapted in one call. A null map reports 1001.
            final Map<String, String> userDataVersion = mUserDataVersions.get();
            if (userDataVersion == null) {
                ALog.e(TAG, correlationId + ":getUserDataVersion:UserDataVersion=" + null);
                observer.onCloudContentVersionsReceiveFailed(correlationId, 1001);
                return;
            }
            observer.onCloudContentVersionsReceived(correlationId, CloudAdapter.adaptUserDataVersion(userDataVersion));
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":getUserDataVersion:Exception="+ exception.getMessage());
            observer.onCloudContentVersionsReceiveFailed(correlationId, 1002);
        }
    }

    /**
     * Register the client as a listener for changes in the recording items.
     */
    public void registerCloudListeners() {
        // Listeners are registered in order, and a failure skips the rest. If the instruction
        // collection throws, neither the recorded-program nor the device-state listener gets
        // registered. The failure is only logged.
        try {
            mRecordingInstructionCollection.registerUpdateListener(mRecordingInstructionCollectionListener);
            mRecordedProgramCollection.registerUpdateListener(mRecordedProgramCollectionListener);
            mDeviceStateNotifier.registerDataUpdateListener(mCloudDeviceStateUpdateListener);
        } catch (final BaseException exception) {
            ALog.e(TAG, "registerCloudListeners:FrankSDKInitializationFailure:FrankSDKInitializationException =" + exception.getMessage());
        }
    }

    /**
     * Register for onCloudDeregistered update.
     * @param correlationId correlation id.
     * @param contentManagerObserver Observe onCloudDeregistered update callbacks.
     */
    public void registerForOnCloudDeregisteredUpdate(@NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        ALog.i(TAG, correlationId + ":registerForOnCloudDeregistered:");
        // This replaces any earlier observer on the device-state listener.
        mCloudDeviceStateUpdateListener.setContentManagerObserver(contentManagerObserver);
    }

    /**
     * Register for all the future updates to the recorded program list and notify the callback when the list changes.
     * @param correlationId Correlation id sent by the application.
     * @param version  Current version of the recorded programs available on the client.
     * @param contentManagerObserver ContentManagerObserver to receive onRecordedProgramListUpdateReceived callback.
     */
    public void registerForRecordedProgramListUpdates(@NonNull final String correlationId,
            final String version, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The version is only logged. It does not select which updates are delivered.
        ALog.i(TAG, correlationId + ":registerForRecordedProgramListUpdates:Requesting recorded program list updates for version="+ version);
        mRecordedProgramCollectionListener.setContentManagerObserver(contentManagerObserver);
    }

    /**
     * Register for all the future updates to the instructions list and notify the callback when the list changes.
     * @param correlationId Correlation id sent by the application.
     * @param version  Current version of the instructions available on the client.
     * @param contentManagerObserver ContentManagerObserver to receive onScheduledRecordingsListUpdateReceived callback.
     */
    public void registerForRecordingInstructionListUpdates(@NonNull final String correlationId, final String version, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        // The version is only logged. The observer replaces any earlier one on the listener.
        ALog.i(TAG, correlationId + ":registerForRecordingInstructionListUpdates:Requesting recording instruction list updates for version="+ version);
        mRecordingInstructionCollectionListener.setContentManagerObserver(contentManagerObserver);
    }

    /**
     * Register to receive all the future user data version updates to notify all the interested subscribers.
     * @param correlationId  The correlation ID of the request.
     * @param observer The {@link ContentManager.ContentManagerObserver} to be notified.
     */
    public void registerForUserDataVersion(@NonNull final String correlationId, @NonNull final ContentManager.ContentManagerObserver observer) {
        try {
            // Each call creates and registers a new listener bound to this correlation ID and
            // observer. Nothing here unregisters it.
            final DataUpdateListener userDataVersionListener = new DataUpdateListener() {
                @Override
                public void onDataChange() {
                    // Every data change triggers a fresh fetch, and each result reuses the
                    // correlation ID of the original registration.
                    getUserDataVersion(correlationId, observer);
                }
            };
            mFrankCloudServiceClient.getUserDataVersion().registerDataUpdateListener(userDataVersionListener);
        } catch(BaseException exception){
            ALog.e(TAG, correlationId + ":registerForUserDataVersion:Failed to register:FrankSDKException="+exception);
        }
    }

    /**
     * Remove all the programs from the instruction list.
     * @param correlationId Correlation id sent by the application.
     * @param schedListener Listener to be notified on success or failure.
     */
    public void removeAllScheduleProgram(@NonNull final String correlationId, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener) {
        try {
            // Instructions are deleted one at a time. An empty collection reports success at once.
            final Collection<DVRProto.RecordingInstruction> recordingInstructionCollection = mRecordingInstructionCollection.getAllItems();
            for (final DVRProto.RecordingInstruction recordingInstruction : recordingInstructionCollection) {
                boolean isSuccess = mRecordingInstructionCollection.deleteItemById(recordingInstruction.getId());
                // Deletion stops at the first failure. Instructions already deleted stay deleted,
                // and no version request is made.
                if(!isSuccess) {
                    ALog.e(TAG, correlationId + ":removeAllScheduleProgram:Failed to delete recording instruction="+
                        recordingInstruction.getId());
                    schedListener.onRemoveAllScheduledProgramFailed(correlationId, 1008);
                    return;
                }
            }
            // Success is reported only after every delete call has returned true.
            schedListener.onRemoveAllScheduledProgramSucceeded(correlationId);
            // Ask platform service to send a version update that we can pass to upper layer
            asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + " removeAllScheduleProgram:Exception="+ exception.getMessage());
            schedListener.onRemoveAllScheduledProgramFailed(correlationId, 1002);
        }
    }

    /**
     * Delete the rule with provided rule id.
     * @param correlationId Correlation id sent by the application.
     * @param ruleId        ID of the rule to be deleted.
     * @param schedListener Listener to notify success/failure.
     */
    public void removeRule(@NonNull final String correlationId, @NonNull final String ruleId,
                           @NonNull final DvrScheduler.DvrSchedulerObserver schedListener,
                           @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final long startTime = System.currentTimeMillis();
            ALog.i(TAG, "System time before cloud removes the rule, start time: " + startTime);

            // A null delete response counts as failure 1008.
            final DeleteRuleResponseProto.DeleteRuleResponse deleteRuleResponse = mRecordingRule.deleteItemById(ruleId);
            if (deleteRuleResponse == null) {
                ALog.e(TAG, correlationId + ":removeRule:Failed to remove rule. RuleId: "+ ruleId);
                schedListener.onRemoveSchedulingRuleFailed(correlationId, ruleId, 1008);
                return;
            }

            // The elapsed time is logged only when the delete returned a response.
            final long endTime = System.currentTimeMillis();
            ALog.i(TAG, "System time after cloud removed the rule successfully, end time: " + endTime + ", time elapse: " + (endTime - startTime) + " millis");

            // Success is reported first. The instruction delta and the version request follow it,
            // the same order as in addRule.
            schedListener.onRemoveSchedulingRuleSucceeded(correlationId, ruleId);

            // Send the recording instruction delta to upper layer
            final ConflictProto.RecordingInstructionDelta riDelta = deleteRuleResponse.getRiDelta();
            if (riDelta != null) {
                contentManagerObserver.onScheduledRecordingsListUpdateReceived(correlationId, CloudAdapter.adapt(riDelta));
            } else {
                ALog.w(TAG, "Failed to send updated RIs");
            }

            // Ask platform service to send a version update that we can pass to upper layer
            asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":removeRule:FrankSDKException="+ exception.getMessage());
            schedListener.onRemoveSchedulingRuleFailed(correlationId, ruleId, 1002);
        }
    }

    /**
     * Remove the schedule program corresponding to provided instruction id.
     * @param correlationId Correlation id sent by the application.
     * @param instructionId ID of the instruction.
     * @param schedListener Listener to notify success/failure.
     */
    public void removeScheduleProgram(@NonNull final String correlationId,
        @NonNull final String instructionId, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener) {
        try {
            // An instruction that is not found is not an error. The method reports success and
            // still requests a version update.
            final DVRProto.RecordingInstruction recordingInstruction = mRecordingInstructionCollection.getItemById(instructionId);
            if (recordingInstruction != null) {
                boolean isSuccess = mRecordingInstructionCollection.deleteItemById(instructionId);
                if(!isSuccess) {
                    ALog.e(TAG, correlationId + " removeScheduleProgram:returnStatus=1");
                    // A false result from the delete call reports 1001.
                    schedListener.onRemoveScheduledProgramFailed(correlationId, instructionId, 1001);
                    return;
                }
            } else {
                ALog.w(TAG, correlationId + " removeScheduleProgram:item doesn't exist");
            }
            schedListener.onRemoveScheduledProgramSucceeded(correlationId, instructionId);
            // Ask platform service to send a version update that we can pass to upper layer
            asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + " removeScheduleProgram:Exception="+ exception.getMessage());
            schedListener.onRemoveScheduledProgramFailed(correlationId, instructionId, 1002);
        }
    }

    /**
     * Requests the latest user data version from the cloud after a delay, as a required
     * side-effect for certain calls between upper layer and cloud.
     *
     * @param correlationId
     *            For logging
     * @param frankCloudServiceClient
     *            Client whose user data version is requested
     */
    private static void asyncDelayedRequestCloudVersionUpdate(@NonNull final String correlationId,
            @NonNull final FrankCloudServiceClient frankCloudServiceClient) {
        // The build flavor is fixed at compile time, so this build never makes the delayed request
        if ("fireos".equals("aosp")) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        frankCloudServiceClient.getUserDataVersion().get();
                        ALog.i(TAG, correlationId + ":asyncDelayedRequestCloudVersionUpdate DONE");
                    } catch (final BaseException ex) {
                        ALog.e(TAG, correlationId + ":asyncDelayedRequestCloudVersionUpdate FAILED");
                    }
                }
            }, ASYNC_DELAY_FOR_CLOUD_VERSION_UPDATE);
        }
        else {
            ALog.i(TAG, correlationId + ":asyncDelayedRequestCloudVersionUpdate NOT REQUIRED");
        }
    }

    /**
     * Re-orders the recording rules and informs the cloud about the changes.
     *
     * @param correlationId  The correlation ID of the request.
     * @param ruleVersion  The latest rule version for the list of ruleIds.
     * @param ruleIds  The list of rule IDs ordered according to the new priority given to the rules.
     * @param observer  The DvrSchedulerObserver to be notified.
     */
    public void reorderRecordingRule(@NonNull final String correlationId, @NonNull final String ruleVersion,
            @NonNull final List<String> ruleIds, @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        try {
            // The list order is the new priority order. ruleVersion and ruleIds are passed back
            // unchanged in both the success and the failure callback.
            final DVRProto.RecordingRuleIdList recordingRuleIdList = DVRProto.RecordingRuleIdList.newBuilder()
                    .setVersion(ruleVersion)
                    .addAllId(ruleIds)
                    .build();
            // A false result reports 1008, and an exception reports 1002.
            final boolean returnStatus = mRecordingRule.reOrderItems(recordingRuleIdList);
            if (returnStatus) {
                ALog.w(TAG, correlationId + ":reorderRecordingRule:Succeeded");
                observer.onReorderRecordingRuleSucceeded(correlationId, ruleVersion, ruleIds);
            } else {
                ALog.w(TAG, correlationId + ":reorderRecordingRule:recordingId:Failed to reorder recording rules" +
                        " returnStatus:" + returnStatus);
                observer.onReorderRecordingRuleFailed(correlationId, ruleVersion, ruleIds, 1008);
                return;
            }
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":reorderRecordingRule:Exception="+ exception.getMessage());
            observer.onReorderRecordingRuleFailed(correlationId, ruleVersion, ruleIds, 1002);
        }
    }

    /**
     * Update the recorded program using the given payload.
     *
     * @param correlationId  The correlation ID of the request.
     * @param recordingId  The ID of the recorded program object being updated.
     * @param payload The payload for the update operation.
     * @param observer The {@link DvrScheduler.DvrSchedulerObserver} to be notified.
     */
    public void updateRecordedProgram(@NonNull final String correlationId, @NonNull final String recordingId,
            @NonNull final Map<String, String> payload, @NonNull final DvrScheduler.DvrSchedulerObserver observer)  {
        try {
            // This is a read-modify-write. The current program is fetched, its metadata copied,
            // and the whole program written back.
            final DVRProto.RecordedProgram recordedProgram = mRecordedProgramCollection.getItemById(recordingId);
            final DVRProto.RecordingMetadata.Builder metadataBuilder = recordedProgram.getMetadata().toBuilder();

            // Only "watch_progress_millis" is taken from the payload, and other keys are ignored.
            // The full payload is still passed back in the callbacks. If the key is missing, the
            // program is written back with unchanged metadata.
            final String recordingProgress = payload.get("watch_progress_millis");
            if (recordingProgress != null) {
                metadataBuilder.putExtendedInfo(CloudAdapter.adapt("watch_progress_millis"),
                        recordingProgress);
            }

            final DVRProto.RecordedProgram updatedRecordedProgram = recordedProgram.toBuilder().setMetadata(metadataBuilder).build();
            // A false result from updateItem reports 1008, and an exception reports 1002.
            final boolean returnStatus = mRecordedProgramCollection.updateItem(updatedRecordedProgram);
            if (returnStatus) {
                ALog.i(TAG, correlationId + ":updateRecordedProgram: Successfully updated recorded program; recordingId=" + recordingId);
                observer.onUpdateRecordedProgramSucceeded(correlationId, recordingId, payload);
            } else {
                ALog.e(TAG, correlationId + ":updateRecordedProgram: Failed to update recorded program due to RPC call failed; recordingId=" + recordingId);
                observer.onUpdateRecordedProgramFailed(correlationId, recordingId, payload, 1008);
            }
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":updateRecordedProgram: Failed to update recorded program with exception; recordingId=" + recordingId, exception);
            observer.onUpdateRecordedProgramFailed(correlationId, recordingId, payload, 1002);
        }
    }

    /**
     * Schedule the given ChannelProgramInfo
     * @param correlationId Correlation id sent by the application.
     * @param channelProgramInfo The ChannelProgramInfo object to be scheduled.
     * @param groupInfo Conflict group containing users desired resolution after a scheduling conflict
     * @param schedListener The program scheduled listener. Callback invoked with information regarding the airing set to be recorded.
     */
    public void scheduleProgram(@NonNull final String correlationId, @NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo, @Nullable final ConflictGroupInfo groupInfo, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener, @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
        try {
            final DVRProto.RecordingRule.Builder recordingRuleBuilder = DVRProto.RecordingRule.newBuilder();
            // The program is turned into a single filter S-expression. Scheduling one airing
            // therefore goes through the same addRuleWithResolution call as addRule.
            final String exp = CloudAdapter.adapt(channelProgramInfo);
            recordingRuleBuilder.addFilterSExpression(exp);

            final long startPadding = channelProgramInfo.getAiringProgramInfo().getStartPaddingTime();
            // A padding of -1 means none was given. The field is then left unset instead of being
            // sent as -1.
            if (startPadding != -1) {
                recordingRuleBuilder.setStartPaddingTime(DVRProto.Integer64.newBuilder().setValue(channelProgramInfo.getAiringProgramInfo().getStartPaddingTime()).build());
            }

            final long endPadding = channelProgramInfo.getAiringProgramInfo().getEndPaddingTime();
            // The end padding follows the same -1 rule as the start padding.
            if (endPadding != -1) {
                recordingRuleBuilder.setEndPaddingTime(DVRProto.Integer64.newBuilder().setValue(channelProgramInfo.getAiringProgramInfo().getEndPaddingTime()).build());
            }
            final DVRProto.RecordingRule ruleData = recordingRuleBuilder.build();

            long startTime = System.currentTimeMillis();
            ALog.i(TAG, "System time before cloud call addRuleWithResolution, start time: " + startTime);
            final ConflictProto.RuleAndResolutionOptions ruleAndResolutionOptions =
                    mRecordingRule.addRuleWithResolution(
                        ruleData, CloudAdapter.adapt(groupInfo));
            final long endTime = System.currentTimeMillis();
            ALog.i(TAG, "System time after cloud call addRuleWithResolution, end time: " + endTime + ", time elapse: " + (endTime-startTime) + " millis");

            final List<ConflictProto.ResolutionOption> conflictGroupData;
            final DVRProto.RecordingRule ruleTemplate;
            final ConflictProto.RecordingInstructionDelta riDelta;
            // A null response counts as no conflict, the same as in addRule.
            if (ruleAndResolutionOptions == null) {
                conflictGroupData = null;
                ruleTemplate = null;
                riDelta = null;
            } else {
                conflictGroupData = ruleAndResolutionOptions.getResolutionOptionsList();
                ruleTemplate = ruleAndResolutionOptions.getRule();
                riDelta = ruleAndResolutionOptions.getRecordingInstructionDelta();
            }
            // A non-empty option list gives code -2 with the options attached. The else branch
            // holds the whole success path, so no return is needed here.
            if(conflictGroupData != null && (!(conflictGroupData.size() == 0))) {
                final List<ConflictGroupInfo> conflictGroupInfoList = new ArrayList<ConflictGroupInfo>();
                for (final ConflictProto.ResolutionOption resolutionOption : conflictGroupData) {
                    conflictGroupInfoList.add(CloudAdapter.adapt(resolutionOption));
                }
                final ConflictDescriptionInfo descriptionInfo = new ConflictDescriptionInfo(conflictGroupInfoList, null);
                ALog.e(TAG, correlationId + " scheduleProgram:failed with conflict;conflictDescriptionInfo= "+descriptionInfo);
                schedListener.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, descriptionInfo, -2);
            } else {
                // Both the rule info and the rule settings come from the rule the cloud returned,
                // not from the request.
                schedListener.onProgramScheduled(correlationId, CloudAdapter.adapt(ruleTemplate), CloudAdapter.adaptToRuleSettings(ruleTemplate));
                // Ask platform service to send a version update that we can pass to upper layer
                asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);

                // Send the recording instruction delta to upper layer
                if (riDelta != null) {
                    // Unlike addRule, the version request is made before the delta is forwarded
                    // here, and a missing delta is not logged.
                    contentManagerObserver.onScheduledRecordingsListUpdateReceived(correlationId, CloudAdapter.adapt(riDelta));
                }
            }
        } catch (final ServiceResponseException exception) {
            ALog.e(TAG, correlationId + " scheduleProgram: Failed to schedule program with FrankSDKServiceException", exception);
            // The cloud error codes map the same way as in addRule: 2003 to 1010, 2002 to 1018,
            // anything else to 1002.
            final int errorCode = exception.response.getErrorCode();
            if (errorCode == 2003) {
                schedListener.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, null, 1010);
            } else if (errorCode == 2002) {
                ALog.i(TAG, "scheduleProgram: Request failed because RI Limit reached.");
                schedListener.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, null, 1018);
            } else {
                schedListener.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, null, 1002);
            }
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + " scheduleProgram: Failed to schedule program with FrankSDKException", exception);
            schedListener.onProgramSchedulingFailed(correlationId, channelProgramInfo, null, null, 1002);
        }
    }

    /**
     * Set the default recording settings. These settings are applied to all the recordings if they
     * are not overridden by the owning rule.
     * @param correlationId Correlation id sent by the application.
     * @param recordingSettings Recording settings to be used as default
     * @param schedListener Observer to be notified of successes and/or failures.
     */
    public void setDefaultRecordingSettings(@NonNull final String correlationId, @NonNull final DvrScheduler.RecordingSettings recordingSettings, @NonNull final DvrScheduler.DvrSchedulerObserver schedListener) {
        final DvrScheduler.RecordingSettings defaultRecordingSettings = recordingSettings;
        final com.amazon.cloudservice.DVRProto.RecordingSettings recordingSettingsFromCloud = CloudAdapter.adapt(defaultRecordingSettings);
        try {
            final boolean returnStatus = mRecordingSettings.put(recordingSettingsFromCloud);
            // Any result other than true reports 1008.
            if (returnStatus != true) {
                ALog.w(TAG, correlationId + ":setDefaultRecordingSettings:Failed to set default recording settings" +
                        " returnStatus:" + returnStatus);
                schedListener.onSetDefaultRecordingSettingsFailed(correlationId, 1008);
                return;
            }
            ALog.w(TAG, correlationId + ":setDefaultRecordingSettings:Succeeded");
            schedListener.onSetDefaultRecordingSettingsSucceeded(correlationId);
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":setDefaultRecordingSettings:Exception="+ exception.getMessage());
            schedListener.onSetDefaultRecordingSettingsFailed(correlationId, 1002);
        }
    }

    /**
     * Sync the recorded program, recording instruction and user data version collections to the cloud.
     */
    @WorkerThread
    public void syncCollectionsToCloud() {
        ALog.i(TAG, "Syncing syncable collections to cloud");
        try {
            // The collections sync one after another. An exception from one skips those after it
            // and is only logged. The WorkerThread annotation marks this as blocking work.
            mRecordedProgramCollection.sync();
            mRecordingInstructionCollection.sync();
            mUserDataVersions.sync();
        } catch (final BaseException exception) {
            ALog.e(TAG, "Unable to sync the syncable collections to cloud", exception);
        }
    }

    /**
     * Update certain information about the device. Only the zip code is taken from the given
     * properties.
     *
     * @param correlationId             The correlation ID of the request.
     * @param deviceProperties          A map containing new key-value pairs to update the device information.
     * @param deviceInfoManagerObserver The observer to notify status of the update.
     */
    public void updateDeviceInfo(@NonNull final String correlationId, @NonNull final Map<String, String> deviceProperties, @NonNull final DeviceInfoManager.DeviceInfoManagerObserver deviceInfoManagerObserver) {
        try {
            final DeviceInfo frankCloudDeviceInfo = mFrankCloudServiceClient.getDeviceStatus();
            // The current device info is fetched first, so fields other than the zip code pass
            // through unchanged.
            final DeviceProto.DeviceInfo.Builder deviceInfoBuilder = frankCloudDeviceInfo.get().toBuilder();

            // Only the zip code key is read from deviceProperties. If it is missing, the unchanged
            // info is still written back.
            final String zipCode = deviceProperties.get("com.amazon.dvr.cloud.deviceinfo.key.zipcode");
            if (zipCode != null) {
                deviceInfoBuilder.putExtendedInfo("com.amazon.dvr.cloud.deviceinfo.key.zipcode", zipCode);
            }

            // A false result reports 1008, and an exception reports 1002. deviceProperties is
            // passed back in either case.
            final boolean returnStatus = frankCloudDeviceInfo.put(deviceInfoBuilder.build());
            if (!returnStatus) {
                ALog.e(TAG, correlationId + ":updateDeviceInfo:Failed to update device info due to RPC call failure");
                deviceInfoManagerObserver.onUpdateExtendedFrankDeviceInfoFailed(correlationId, deviceProperties, 1008);
            } else {
                ALog.i(TAG, correlationId + ":updateDeviceInfo:Successfully updated device info.");
                deviceInfoManagerObserver.onUpdateExtendedFrankDeviceInfoSucceeded(correlationId, deviceProperties);
            }
        } catch (final BaseException exception) {
            ALog.e(TAG, correlationId + ":updateDeviceInfo:Failed with exception:", exception);
            deviceInfoManagerObserver.onUpdateExtendedFrankDeviceInfoFailed(correlationId, deviceProperties, 1002);
        }
    }

    /**
     * Update the recording rule.
     *
     * @param correlationId  The correlation ID of the request.
     * @param ruleId  The ID of the rule object being updated.
     * @param exp  The new filter S-expression for the recording rule.
     * @param ruleSettings  The new settings to be used if the filter S-expression matches the program.
     * @param conflictGroup A conflict group containing users' desired resolution after a scheduling conflict.
     * @param observer The {@link DvrScheduler.DvrSchedulerObserver} to be notified.
     */
    public void updateRule(@NonNull final String correlationId, @NonNull final String ruleId, @NonNull final String exp,
                           @NonNull final DvrScheduler.RuleSettings ruleSettings, @Nullable final ConflictGroupInfo conflictGroup,
                           @NonNull final DvrScheduler.DvrSchedulerObserver observer)  {
        try {
            // The rule ID is set, so the built rule carries the id of the rule being replaced.
            final DVRProto.RecordingRule ruleData = constructRecordingRule(exp, ruleId, ruleSettings);

            final long startTime = System.currentTimeMillis();
            ALog.i(TAG, "System time before cloud updates the rule, start time: " + startTime);

            final ConflictProto.ResolutionOption resolutionOption = CloudAdapter.adapt(conflictGroup);
            final ConflictProto.RuleAndResolutionOptions ruleAndResolutionOptions = mRecordingRule.updateRuleWithResolution(ruleData, resolutionOption);

            final long endTime = System.currentTimeMillis();
            ALog.i(TAG, "System time after cloud updated the rule successfully, end time: " + endTime + ", time elapse: " + (endTime - startTime) + " millis");

            // A null response counts as no conflict and leads to the success callback.
            final List<ConflictProto.ResolutionOption> suggestedResolutionOptions = ruleAndResolutionOptions == null ? null : ruleAndResolutionOptions.getResolutionOptionsList();
            if (suggestedResolutionOptions != null && !suggestedResolutionOptions.isEmpty()) {
                final List<ConflictGroupInfo> conflictGroupInfoList = new ArrayList<ConflictGroupInfo>(suggestedResolutionOptions.size());
                for (final ConflictProto.ResolutionOption resolutionOptionSuggested : suggestedResolutionOptions) {
                    conflictGroupInfoList.add(CloudAdapter.adapt(resolutionOptionSuggested));
                }
                final ConflictDescriptionInfo conflictDescriptionInfo = new ConflictDescriptionInfo(conflictGroupInfoList, null);
                ALog.e(TAG, correlationId + "updateRule:Failed with conflict; conflictDescriptionInfo=" + conflictDescriptionInfo);
                // Conflicts are reported with code -2 and the suggested options, as in addRule.
                observer.onUpdateSchedulingRuleFailed(correlationId, ruleId, exp, ruleSettings, conflictDescriptionInfo, -2);
            } else {
                ALog.i(TAG, correlationId + " updateRule:Recording rule updated successfully; rule ID=" + ruleId);
                // Success reports the rule built from this request, not one returned by the cloud.
                // No instruction delta is forwarded from this path.
                observer.onUpdateSchedulingRuleSucceeded(correlationId, CloudAdapter.adapt(ruleData));
                // Ask platform service to send a version update that we can pass to upper layer
                asyncDelayedRequestCloudVersionUpdate(correlationId, mFrankCloudServiceClient);
            }
        } catch (final BaseException exception) {
            // Service error codes are not mapped here, so every SDK failure is reported as 1002.
            ALog.e(TAG, correlationId + ":updateRule:FrankSDKException=", exception);
            observer.onUpdateSchedulingRuleFailed(correlationId, ruleId, exp, ruleSettings, null, 1002);
        }
    }

    /**
     * De-initialize the cloud SDK
     * @param forceDeregister Set to true to forcefully de-register the application from the cloud, false otherwise
     */
    public static void deInitializeCloudSDK(final boolean forceDeregister) {
        try {
            // The flag guard makes a second de-initialisation a logged no-op.
            if (!sIsCloudSDKInitialized) {
                ALog.w(TAG, "deInitializeCloudSDK: Ignoring request to de-initialize cloud SDK as cloud SDK is not initialized");
                return;
            }

            FrankCloudServiceClientFactory.deinitializeCloudSDK(forceDeregister);
            // The flag is cleared only after the SDK call returns. If that call throws, the flag
            // stays true, and a later call will try again.
            sIsCloudSDKInitialized = false;
        } catch (final BaseException e) {
            ALog.e(TAG, "deInitializeCloudSDK: An exception occurred while de-initializing cloud SDK", e);
        }
    }

    /**
     * Initialize cloud application
     * @param contextContainer App context container
     */
    public static void initializeCloudApplication(@NonNull final ContextContainer contextContainer) {
        FrankCloudServiceClientFactory.initializeCloudApplication(contextContainer.getApplication());
    }

    /**
     * Initialize cloud SDK
     * @param contextContainer App context container
     */
    public static void initializeCloudSDK(@NonNull final ContextContainer contextContainer) {
        try {
            // A second initialisation is a logged no-op, and the SDK is not touched.
            if (sIsCloudSDKInitialized) {
                ALog.w(TAG, "initializeCloudSDK: Ignoring request to initialize cloud SDK as cloud SDK is already initialized");
                return;
            }

            FrankCloudServiceClientFactory.initializeCloudSDK(contextContainer.getApplication());
            // The flag is set only after the SDK call succeeds. A ClientException leaves it false,
            // so a later call will try again.
            sIsCloudSDKInitialized = true;
        } catch (final ClientException e) {
            ALog.e(TAG, "initializeCloudSDK: An exception occurred while initializing cloud SDK", e);
            // The checked ClientException is rethrown unchecked, so callers of initializeCloudSDK
            // see the failure as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * If the SDK is initialised, it is torn down with forced deregistration and then initialised
     * again. If it was not initialised, this behaves the same as initializeCloudSDK.
     */
    public static void reInitializeCloudSDK(@NonNull final ContextContainer contextContainer) {
        if (sIsCloudSDKInitialized) {
            deInitializeCloudSDK(true);
        }

        initializeCloudSDK(contextContainer);
    }

    /**
     * Instances are made only through getCreateClientCallable, since this constructor is private.
     */
    private FrankCloudClientProxy(@NonNull final FrankCloudServiceClient frankCloudServiceClient) {
        super();

        // Every SDK handle is taken once from this client and kept for the proxy's lifetime,
        // because all the fields are final.
        mFrankCloudServiceClient = frankCloudServiceClient;
        mRecordingInstructionCollection = mFrankCloudServiceClient.getRecordingInstructions();
        mRecordedProgramCollection = mFrankCloudServiceClient.getRecordings();
        mRecordingRule = mFrankCloudServiceClient.getRecordingRules();
        mRecordingSettings = mFrankCloudServiceClient.getRecordingSettings();
        mChannelList = mFrankCloudServiceClient.getChannelList();
        mEpgCollection = mFrankCloudServiceClient.getEpgCollection();
        mReminderCollection = mFrankCloudServiceClient.getReminders();
        mFavoriteCollection = mFrankCloudServiceClient.getFavorites();
        mDeviceClientAssociation = mFrankCloudServiceClient.getDeviceClientAssociation();
        mDeviceStateNotifier = mFrankCloudServiceClient.getDeviceStateNotifier();
        mUserDataVersions = mFrankCloudServiceClient.getUserDataVersion();

        // The collection listeners wrap the collections fetched above, so those fields must be
        // assigned first.
        mRecordedProgramCollectionListener = new RecordedProgramCollectionListener(mRecordedProgramCollection);
        mRecordingInstructionCollectionListener = new RecordingInstructionCollectionListener(mRecordingInstructionCollection);
        mCloudDeviceStateUpdateListener = new CloudDeviceStateUpdateListener();
        // Registration comes last because it hands the listeners just built to the SDK. A
        // BaseException during registration is caught and logged inside registerCloudListeners, so
        // construction still completes.
        registerCloudListeners();
    }

    /**
     * Construct recording rule data
     * @param exp S-expression describing the desired recording rule
     * @param ruleId ID of the rule
     * @param ruleSettings Settings associated with the recording rule
     * @return Constructed recording rule
     */
    public static DVRProto.RecordingRule constructRecordingRule(@NonNull final String exp, @Nullable final String ruleId,
            @NonNull final DvrScheduler.RuleSettings ruleSettings) {
        // The S-expression is always added. The other fields are set only when ruleSettings marks
        // them as defined.
        final DVRProto.RecordingRule.Builder recordingRuleBuilder = DVRProto.RecordingRule.newBuilder().addFilterSExpression(exp);
        // A null id is used for new rules, and a non-null id is used when updating an existing
        // rule.
        if (ruleId != null) {
            recordingRuleBuilder.setId(ruleId);
        }
        if(ruleSettings.isPostActionSet()) {
            recordingRuleBuilder.addAllPostActions(CloudAdapter.adaptToPostActionsEnum(ruleSettings.getPostAction()));
        }
        // The limit type is always set. The limit value is set only when isLimitDefined is true.
        recordingRuleBuilder.setLimitType(CloudAdapter.adaptToLimitTypeEnum(ruleSettings.getLimitType()));
        if(ruleSettings.isLimitDefined()) {
            recordingRuleBuilder.setLimitValue(ruleSettings.getLimitValue());
        }
        if(ruleSettings.isStartPaddingTimeDefined()) {
            recordingRuleBuilder.setStartPaddingTime(DVRProto.Integer64.newBuilder().setValue(ruleSettings.getStartPaddingTime()).build());
        }
        if(ruleSettings.isEndPaddingTimeDefined()) {
            recordingRuleBuilder.setEndPaddingTime(DVRProto.Integer64.newBuilder().setValue(ruleSettings.getEndPaddingTime()).build());
        }
        if(ruleSettings.isProgramTitleDefined()) {
            recordingRuleBuilder.setProgramTitle(ruleSettings.getProgramTitle());
        }
        return recordingRuleBuilder.build();
    }

    /**
     * Listener for changes on recording instruction collection
     *
     */
    final static class RecordingInstructionCollectionListener implements
            CollectionUpdateListener<DVRProto.RecordingInstruction> {

        private static final String TAG = "FCL_RcdgInstCollnLsnr";

        /**
         * This collection is read only to supply a version when the server callback carries none.
         */
        @NonNull
        private final SyncableCollection<DVRProto.RecordingInstruction> mRecordingInstructionSyncableCollection;

        /**
         * The observer is null until setContentManagerObserver runs. Each set replaces the
         * previous one, so only the most recent observer receives updates.
         */
        @Nullable
        private ContentManager.ContentManagerObserver mContentManagerObserver;

        /**
         * Constructor.
         *
         * @param recordingInstructionSyncableCollection
         *            {@link SyncableCollection} containing the
         *            {@link DVRProto.RecordingInstruction} objects.
         */
        public RecordingInstructionCollectionListener(
                @NonNull final SyncableCollection<DVRProto.RecordingInstruction> recordingInstructionSyncableCollection) {
            mRecordingInstructionSyncableCollection = recordingInstructionSyncableCollection;
        }

        @Override
        public void onRecieveUpdateFromServer(
                @NonNull final List<CollectionUpdate<DVRProto.RecordingInstruction>> list,
                @Nullable String version) {
            // Every server push gets a fresh correlation ID, because no application request
            // started it.
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();

            // A null list is reported as failure 1001, but only when an observer is set. Otherwise
            // it is just logged.
            if (list == null) {
                ALog.e(TAG, correlationId + ":onRecieveUpdateFromServer:list==null");
                if (mContentManagerObserver != null) {
                    mContentManagerObserver.onScheduledRecordingsListUpdateReceivedFailed(
                            correlationId, 1001);
                }
                return;
            }

            // Updates that arrive before registerForRecordingInstructionListUpdates sets an
            // observer are logged and dropped. They are not queued.
            if (mContentManagerObserver != null) {
                try {
                    // A version supplied with the callback wins. When it is null, the collection's
                    // own current version is used instead.
                    if (version != null) {
                        ALog.i(TAG, correlationId
                                + ":onReceiveUpdateFromServer:Received version from callback;version="
                                + version);
                    } else {
                        version = mRecordingInstructionSyncableCollection.getVersion();
                        ALog.i(TAG, correlationId
                                + ":onReceiveUpdateFromServer:Received version from syncable collection;version="
                                + version);
                    }

                    ALog.i(TAG, correlationId + ":onRecieveUpdateFromServer:Number of items in list="
                            + list.size() + ";version=" + version);

                    // The previous version is passed as an empty string, so the message carries
                    // only the new version. The route is always marked CLOUD.
                    final ScheduledRecordingListDeltaUpdateMessage deltaUpdateMessage = new ScheduledRecordingListDeltaUpdateMessage(
                            "",
                            version,
                            CloudAdapter.adaptRecordingInstructionCollection(list),
                            DeltaUpdateMessage.UpdateRouteType.CLOUD);

                    // The observer is notified before the message is logged. A log failure
                    // therefore cannot hold back delivery.
                    mContentManagerObserver.onScheduledRecordingsListUpdateReceived(correlationId,
                            deltaUpdateMessage);

                    ALog.i(TAG, correlationId + ":onRecieveUpdateFromServer; message="
                            + logDeltaUpdateMessage(deltaUpdateMessage));

                } catch (final BaseException exception) {
                    // A BaseException from getVersion or the adapter reaches the observer as
                    // failure 1002, under the same correlation ID.
                    ALog.e(TAG, ":onRecieveUpdateFromServer:Exception=" + exception.getMessage(),
                            exception);
                    mContentManagerObserver.onScheduledRecordingsListUpdateReceivedFailed(
                            correlationId, 1002);
                }
            } else {
                ALog.e(TAG, correlationId + ":onRecieveUpdateFromServer:mContentManagerObserver==null");
            }
        }

        /**
         * Set the {@link ContentManager.ContentManagerObserver} to replied update notification.
         *
         * @param contentManagerObserver
         *            The {@link ContentManager.ContentManagerObserver} to be notified.
         */
        final void setContentManagerObserver(
                @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
            // This replaces any earlier observer. It is not a list of subscribers.
            mContentManagerObserver = contentManagerObserver;
        }

        private String logDeltaUpdateMessage(
                @NonNull final ScheduledRecordingListDeltaUpdateMessage deltaUpdateMessage) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("DeltaUpdateMessage_RI(previousVersion:"
                    + deltaUpdateMessage.getPreviousVersion() + ", nextVersion:"
                    + deltaUpdateMessage.getCurrentVersion() + ", recordsList:");

            for (final DeltaUpdateRecord updatedRecord : deltaUpdateMessage
                    .getUpdatedRecords()) {
                // The cast runs on every record, deletions included. Each record's object must
                // therefore be a ScheduledProgramInfo or null.
                final ScheduledProgramInfo updatedObject = (ScheduledProgramInfo) updatedRecord.getUpdatedObject();
                // Deletion records are logged by id and type only, with no payload.
                if (updatedRecord.getUpdateType() == DeltaUpdateRecord.DeltaUpdateType.DELETION) {
                    stringBuilder.append("UpdatedRecord_RI(id:" + updatedRecord.getId()
                            + ", updateType:" + updatedRecord.getUpdateType());
                } else {
                    stringBuilder.append("UpdatedRecord_RI(id:" + updatedRecord.getId()
                            + ", updateType:" + updatedRecord.getUpdateType() + ", payload:"
                            + updatedObject + ")");
                }
            }
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Listener for changes on recorded program collection
     *
     */
    final static class RecordedProgramCollectionListener implements
            CollectionUpdateListener<DVRProto.RecordedProgram> {

        private static final String TAG = "FCL_RecdProgCollnLsnr";

        /**
         * This collection is read only to supply a version when the server callback carries none.
         */
        @NonNull
        private final SyncableCollection<DVRProto.RecordedProgram> mRecordedProgramSyncableCollection;

        @Nullable
        private ContentManager.ContentManagerObserver mContentManagerObserver;

        /**
         * Constructor.
         *
         * @param recordedProgramSyncableCollection
         *            {@link SyncableCollection} containing the
         *            {@link DVRProto.RecordedProgram} objects.
         */
        public RecordedProgramCollectionListener(
                @NonNull final SyncableCollection<DVRProto.RecordedProgram> recordedProgramSyncableCollection) {
            mRecordedProgramSyncableCollection = recordedProgramSyncableCollection;
        }

        @Override
        public void onRecieveUpdateFromServer(
                @NonNull final List<CollectionUpdate<DVRProto.RecordedProgram>> list,
                @Nullable String version) {
            // This listener follows the same rules as RecordingInstructionCollectionListener: a
            // fresh correlation ID, a null list reported as 1001, and updates dropped while no
            // observer is set.
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();

            if (list == null) {
                ALog.e(TAG, correlationId + ":onRecieveUpdateFromServer:list==null");
                if (mContentManagerObserver != null) {
                    mContentManagerObserver.onRecordedProgramListUpdateReceivedFailed(correlationId,
                            1001);
                }
                return;
            }

            if (mContentManagerObserver != null) {
                try {
                    // The callback's version takes priority. The recorded program collection's own
                    // version is the fallback when the callback gives null.
                    if (version != null) {
                        ALog.i(TAG, correlationId
                                + ":onReceiveUpdateFromServer:Received version from callback;version="
                                + version);
                    } else {
                        version = mRecordedProgramSyncableCollection.getVersion();
                        ALog.i(TAG, correlationId
                                + ":onReceiveUpdateFromServer:Received version from syncable collection;version="
                                + version);
                    }

                    ALog.i(TAG, correlationId + ":onRecieveUpdateFromServer:Number of items in list="
                            + list.size() + ";version=" + version);

                    // The previous version is an empty string and the route is CLOUD, as in the
                    // recording instruction listener.
                    final RecordedProgramListDeltaUpdateMessage deltaUpdateMessage = new RecordedProgramListDeltaUpdateMessage(
                            "", version,
                            CloudAdapter.adaptRecordedProgramCollection(list),
                            DeltaUpdateMessage.UpdateRouteType.CLOUD);

                    mContentManagerObserver.onRecordedProgramListUpdateReceived(correlationId,
                            deltaUpdateMessage);

                    ALog.i(TAG, correlationId + ":onRecieveUpdateFromServer; message="
                            + logDeltaUpdateMessage(deltaUpdateMessage));

                } catch (final BaseException exception) {
                    ALog.e(TAG, ":onRecieveUpdateFromServer:Exception=" + exception.getMessage(),
                            exception);
                    mContentManagerObserver.onRecordedProgramListUpdateReceivedFailed(correlationId,
                            1002);
                }
            } else {
                ALog.e(TAG, correlationId + ":onRecieveUpdateFromServer:mContentManagerObserver==null");
            }
        }

        /**
         * Set the {@link ContentManager.ContentManagerObserver} to replied update notification.
         *
         * @param contentManagerObserver
         *            The {@link ContentManager.ContentManagerObserver} to be notified.
         */
        final void setContentManagerObserver(
                @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
            // This replaces any earlier observer, so the last caller of
            // registerForRecordedProgramListUpdates wins.
            mContentManagerObserver = contentManagerObserver;
        }

        private String logDeltaUpdateMessage(
                @NonNull final RecordedProgramListDeltaUpdateMessage deltaUpdateMessage) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("DeltaUpdateMessage_RP(previousVersion:"
                    + deltaUpdateMessage.getPreviousVersion() + ", nextVersion:"
                    + deltaUpdateMessage.getCurrentVersion() + ", recordsList:");

            for (final DeltaUpdateRecord updatedRecord : deltaUpdateMessage
                    .getUpdatedRecords()) {
                // The cast runs on every record, so each record's object must be a
                // RecordedProgramInfo or null.
                final RecordedProgramInfo updatedObject = (RecordedProgramInfo) updatedRecord.getUpdatedObject();
                if (updatedRecord.getUpdateType() == DeltaUpdateRecord.DeltaUpdateType.DELETION) {
                    stringBuilder.append("UpdatedRecord_RP(id:" + updatedRecord.getId()
                            + ", updateType:" + updatedRecord.getUpdateType());
                } else {
                    stringBuilder.append("UpdatedRecord_RP(id:" + updatedRecord.getId()
                            + ", updateType:" + updatedRecord.getUpdateType() + ", payload:"
                            + updatedObject + ")");
                }
            }
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Listener for changes on device state
     *
     */
    final static class CloudDeviceStateUpdateListener implements DeviceStateUpdateListener {

        private static final String TAG = "FCL_CloudDeviceStateLis";

        /**
         * This is set through registerForOnCloudDeregisteredUpdate and is shared by both the
         * register and deregister callbacks.
         */
        @Nullable
        private ContentManager.ContentManagerObserver mContentManagerObserver;

        /** Constructor*/
        public CloudDeviceStateUpdateListener() {

        }

        @Override
        public void onDeregister(@NonNull final DVRProto.DVRDevice dvrDevice) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            final String dsn = dvrDevice.getDsn();
            // The state is read only by enum position. Ordinal 0 counts as registered, and every
            // other ordinal reports true here, so adding or reordering enum values changes this
            // flag.
            final boolean isDeregistered = dvrDevice.getState().ordinal() != 0 ? true : false;
            // Only the last LAST_THREE_DIGITS_OF_DSN characters of the DSN go to the log. The
            // substring call needs a DSN at least that long.
            ALog.i(TAG, correlationId + " onDeregister DSN: " + dsn.substring(dsn.length() - LAST_THREE_DIGITS_OF_DSN) + "State: "
                    + isDeregistered);
            // The observer comes from setContentManagerObserver. An event that arrives before it
            // is set is only logged.
            if (mContentManagerObserver != null) {
                mContentManagerObserver.onCloudDeregister(correlationId, dsn, isDeregistered);
            } else {
                ALog.e(TAG, correlationId + " onDeregister:mContentManagerObserver==null");
            }
        }

        @Override
        public void onRegister(@NonNull final DVRProto.DVRDevice dvrDevice) {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            final String dsn = dvrDevice.getDsn();
            // This mirrors onDeregister: it is true only for ordinal 0, so for the same device
            // state the two callbacks always pass opposite flags.
            final boolean isRegistered = dvrDevice.getState().ordinal() == 0 ? true : false;
            ALog.i(TAG, correlationId + " onRegister DSN: " + dsn.substring(dsn.length() - LAST_THREE_DIGITS_OF_DSN) + "State: " + isRegistered);
            // As in onDeregister, an event that arrives before the observer is set is only logged.
            if (mContentManagerObserver != null) {
                mContentManagerObserver.onCloudRegister(correlationId, dsn, isRegistered);
            } else {
                ALog.e(TAG, correlationId + " onRegister:mContentManagerObserver==null");
            }
        }

        /**
         * Set the {@link ContentManager.ContentManagerObserver} to replied update notification.
         *
         * @param contentManagerObserver
         *            The {@link ContentManager.ContentManagerObserver} to be notified.
         */
        final void setContentManagerObserver(
                @NonNull final ContentManager.ContentManagerObserver contentManagerObserver) {
            mContentManagerObserver = contentManagerObserver;
        }
    }

    /**
     * Frank Cloud Client Factory Proxy creates an instance of the DVR Cloud Client.
     *
     */
    public final static class FrankCloudClientFactoryProxy {

        private static final String TAG = "FCL_CloudClientFactory";

        /**
         * A probe succeeds only when the fetched page contains this string.
         */
        private static final String HTTP_FILE_FETCH_STRING = "81ce4465-7167-4dcb-835b-dcc9e44c112a";
        /**
         * This is the pause between failed probes in checkCloudAvailability.
         */
        private static final long TIMEOUT_BETWEEN_RETRIES_MS = 250;

        /**
         * This 1000 ms value is used as both the connect timeout and the read timeout of a probe.
         */
        private static final int SOCKET_TIMEOUT = (int) TimeUnit.SECONDS
                .toMillis(1L);

        /**
         * This is the overall budget for checkCloudAvailability, 5000 ms measured on the
         * elapsed-realtime clock.
         */
        private static final long CLOUD_AVAILABILITY_CHECK_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

        private static final String HTTP_FILE_FETCH_URL = "http://connectivity-check.example/wifistub.html";
        private static final String RESPONSE_OF_A_HEATHY_SERVICE = "Service is healthy";

        /**
         * System property that, when set, replaces HTTP_FILE_FETCH_URL (for example
         * "http://127.0.0.1:8080/wifistub.html"), so that runs and tests probe this machine.
         */
        public static final String CONNECTIVITY_CHECK_URL_PROPERTY = "com.amazon.fcl.connectivity.url";

        /**
         * These static flags are written only by setTestModeCloudAvailability and read by
         * isCloudServiceAvailable. They keep their values until that setter is called again.
         */
        private static boolean mIsTestingModeEnabled = false;
        private static boolean mIsTestModeCloudServiceAvailable = false;

        /**
         * The class holds only static members and is not instantiated.
         */
        private FrankCloudClientFactoryProxy() {

        }

        /**
         * Check that the cloud service is available by checking repeatedly until
         * either there is a successful response, or a timer elapses.
         *
         * @return True if the cloud service is available, false otherwise.
         */
        public static boolean checkCloudAvailability() {
            // loop until the timeout has elapsed
            final long timeout = SystemClock.elapsedRealtime()
                    + CLOUD_AVAILABILITY_CHECK_TIMEOUT_MS;

            // The deadline uses elapsedRealtime, so changes to the wall clock do not shorten or
            // stretch the retry window.
            boolean isCloudServiceAvailable;

            // This is a do-while, so at least one probe always runs. Each probe can take up to
            // 1000 ms to connect plus 1000 ms per read, so the total can pass the 5000 ms budget.
            // For example, a probe started at 4900 ms may end near 6900 ms.
            do {
                isCloudServiceAvailable = isCloudServiceAvailable();
                if (isCloudServiceAvailable) {
                    break;
                }
                try {
                    // A failed probe is followed by a 250 ms pause. An interrupt only cuts the
                    // current pause short, and the loop keeps going until the deadline passes.
                    Thread.sleep(TIMEOUT_BETWEEN_RETRIES_MS);
                } catch (final InterruptedException e) {
                    // ignore
                }
            } while (SystemClock.elapsedRealtime() < timeout);

            // This holds the last probe's result. A success breaks out at once, so true is
            // returned as soon as one probe passes.
            return isCloudServiceAvailable;
        }

        /**
         * Gets callable create client proxy object.
         *
         * @param correlationId The correlation ID.
         * @param accountId The account ID.
         * @param cloudClientCreationObserver Callback for client creation responses.
         * @return Callable creating the FrankCloudClientProxy instance
         */
        @NonNull
        public static Callable<FrankCloudClientProxy> getCreateClientCallable(
                @NonNull final String correlationId,
                @NonNull final String accountId,
                @NonNull final FrankClientLib.CloudClientCreationObserver cloudClientCreationObserver) {

            // Nothing touches the SDK until call() runs. The Callable can be handed to a worker
            // thread or executor.
            return new Callable<FrankCloudClientProxy>() {
                @Override
                public FrankCloudClientProxy call() {
                    final FrankCloudServiceClientFactory frankCloudServiceClientFactory = FrankCloudServiceClientFactory.getInstance();
                    // The client is requested for this account at the stage chosen by
                    // getCurrentEndpointStage. That stage is read anew on every call.
                    final FrankCloudServiceClient frankCloudServiceClient = frankCloudServiceClientFactory.getClient(accountId, getCurrentEndpointStage());
                    final FrankCloudClientProxy cloudServiceClientProxy = new FrankCloudClientProxy(frankCloudServiceClient);
                    // The observer gets the proxy on the thread that runs call(), before call()
                    // returns it. By then the constructor has already registered the cloud
                    // listeners.
                    cloudClientCreationObserver.onClientCreated(correlationId, cloudServiceClientProxy);
                    return cloudServiceClientProxy;
                }
            };
        }

        /**
         * Check once whether the cloud service can be reached.
         *
         * @return True if the cloud service is available, false otherwise.
         */
        public static boolean isCloudServiceAvailable() {
            boolean isCloudServiceAvailable;
            // In testing mode no network call is made, and the stored flag is returned unchanged.
            if (mIsTestingModeEnabled) {
                isCloudServiceAvailable = mIsTestModeCloudServiceAvailable;
            } else {
                InputStream inputStream = null;
                BufferedReader bufferedReader = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    final URL url = new URL(System.getProperty(CONNECTIVITY_CHECK_URL_PROPERTY, HTTP_FILE_FETCH_URL));
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Connect and read each get SOCKET_TIMEOUT on its own. Caching is off, so
                    // every probe goes to the network and not to a stored response.
                    httpURLConnection.setConnectTimeout(SOCKET_TIMEOUT);
                    httpURLConnection.setReadTimeout(SOCKET_TIMEOUT);
                    httpURLConnection.setUseCaches(false);

                    // fetch the response inputStream from the HTTP connection
                    inputStream = httpURLConnection.getInputStream();

                    // fetch the data from the response
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    final StringBuilder stringBuilder = new StringBuilder();
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        stringBuilder.append(line);
                        line = bufferedReader.readLine();
                    }
                    final String downloadedData = stringBuilder.toString();

                    // Availability means the body contains HTTP_FILE_FETCH_STRING. A server that
                    // answers with any other content still counts as unavailable. readLine drops
                    // line terminators, so the marker is matched against the lines joined with no
                    // separator between them.
                    isCloudServiceAvailable = downloadedData.contains(HTTP_FILE_FETCH_STRING);

                } catch (MalformedURLException e) {
                    ALog.e(TAG, "isCloudServiceAvailable:MalformedURLException", e);
                    isCloudServiceAvailable = false;
                } catch (UnsupportedEncodingException e) {
                    ALog.e(TAG, "isCloudServiceAvailable:UnsupportedEncodingException", e);
                    isCloudServiceAvailable = false;
                } catch (IOException e) {
                    ALog.e(TAG, "isCloudServiceAvailable:IOException", e);
                    isCloudServiceAvailable = false;
                } finally {
                    // Resources are released in reverse order of creation: reader, then stream,
                    // then connection. A close failure is only logged and does not change the
                    // result already computed.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            ALog.e(TAG, "isCloudServiceAvailable:IOException", e);
                        }
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            ALog.e(TAG, "isCloudServiceAvailable:IOException", e);
                        }
                    }

                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
            return isCloudServiceAvailable;
        }

        /**
         * Set testing cloud service availability mode
         *
         * @param isTestingModeEnabled          Should testing mode be enabled
         * @param isCloudServiceAvailable       Is the cloud service actually available, only
         *                                      applicable if isTestingModeEnabled == true
         */
        public static void setTestModeCloudAvailability(final boolean isTestingModeEnabled,
                final boolean isCloudServiceAvailable) {
            mIsTestingModeEnabled = isTestingModeEnabled;
            mIsTestModeCloudServiceAvailable = isCloudServiceAvailable;
        }
        
        @NonNull
        static EndPointStage getCurrentEndpointStage() {
            final EndPointStage endpointStage;
            // Configured values 0 to 5 map in order to PREDEVO, DEVO, PREPROD, PROD, APP_PREPROD
            // and APP_PROD. Any other value, negative ones included, falls to APP_PROD, the same
            // as 5.
            switch(DebugConfiguration.getCloudEndpointStage()) {
                case 0:
                    endpointStage = EndPointStage.PREDEVO;
                    break;
                case 1:
                    endpointStage = EndPointStage.DEVO;
                    break;
                case 2:
                    endpointStage = EndPointStage.PREPROD;
                    break;
                case 3:
                    endpointStage = EndPointStage.PROD;
                    break;
                case 4:
                    endpointStage = EndPointStage.APP_PREPROD;
                    break;
                case 5:
                    endpointStage = EndPointStage.APP_PROD;
                    break;
                default:
                    endpointStage = EndPointStage.APP_PROD;
                    break;
            }
            return endpointStage;
        }  
    }

}
