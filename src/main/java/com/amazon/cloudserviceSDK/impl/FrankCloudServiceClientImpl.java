/*
 * Acts as the entry point that hands out service objects, building a fresh one on every getter
 * call from the serial number, stage and retry policy stored at construction. Nothing is cached,
 * so two calls to the same getter return distinct objects with separate listener lists and state.
 * A listener registered on one instance is therefore not notified through another. The device
 * state notifier is the exception in its inputs: it receives only the stage.
 */
package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.interfaces.FrankCloudServiceClient;
import com.amazon.cloudserviceSDK.interfaces.SyncableCollection;
import com.amazon.retry.RetryPolicy;

public class FrankCloudServiceClientImpl implements FrankCloudServiceClient {

    /**
     * These three fields are set only in the constructor and passed unchecked to every object
     * built below, so a null given here reaches each of them.
     */
    private String deviceSerialNumber;
    private EndPointStage endPointStage;
    private RetryPolicy retryPolicy;

    /**
     * DI Container for FrankCloudServiceClientImpl.
     * @param serialNumber the deviceSerialNumber
     * @param stage the FrankEndPointStage
     * @param retryPolicySetting the RetryPolicy customization
     */
    public FrankCloudServiceClientImpl(String serialNumber, EndPointStage stage,
                                       RetryPolicy retryPolicySetting) {
        this.deviceSerialNumber = serialNumber;
        this.endPointStage = stage;
        this.retryPolicy = retryPolicySetting;
    }

    @Override
    public ChannelList getChannelList() {
        // A new instance per call; callers that register listeners should keep the returned object
        // rather than call the getter again.
        return new ChannelList(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public SyncableCollection<DVRProto.RecordingInstruction> getDeletedRecordingInstructions() {
        // Shares the RecordingInstruction element type with getRecordingInstructions but is backed
        // by a separate collection class.
        return new DeletedRecordingInstructionCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public DeviceClientAssociation getDeviceClientAssociation() {
        return new DeviceClientAssociation(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public DeviceSettings getDeviceSettings() {
        return new DeviceSettings(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public DeviceStateNotifier getDeviceStateNotifier() {
        // No serial number is passed, so the dataset it watches depends on the stage alone.
        return new DeviceStateNotifier(this.endPointStage);
    }

    @Override
    public DeviceInfo getDeviceStatus() {
        return new DeviceInfo(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public EpgCollection getEpgCollection() {
        return new EpgCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public FavoriteCollection getFavorites() {
        return new FavoriteCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public SyncableCollection<DVRProto.RecordingInstruction> getRecordingInstructions() {
        return new RecordingInstructionCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public RecordingRule getRecordingRules() {
        return new RecordingRule(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public RecordingSettings getRecordingSettings() {
        return new RecordingSettings(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public SyncableCollection<DVRProto.RecordedProgram> getRecordings() {
        return new RecordingCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public ReminderCollection getReminders() {
        return new ReminderCollection(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }

    @Override
    public UserDataVersions getUserDataVersion() {
        return new UserDataVersions(this.deviceSerialNumber, this.endPointStage, this.retryPolicy);
    }
}
