/*
 * Bridges device-control callbacks, which arrive through a WhisperPlay hosted service, to the
 * client library's observer interfaces. startDeviceNotificationService registers this object as a
 * WhisperPlay lifecycle listener. onReady then hosts the FrankDeviceControlCallback service,
 * stores its endpoint and tries to set up the callback on the selected device, and onNotReady
 * undoes those steps in reverse. Every callback that forwards to an observer posts a Runnable to
 * the shared executor; that Runnable converts RPC types through Adapter, maps result codes and
 * usually generates a fresh correlation id. The endpoint, the selected device and the registration
 * flag are shared between the lifecycle callbacks, which run on the caller's thread, and
 * device-selection updates, which run on the executor.
 */
package com.amazon.fcl.impl.proxy;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.ConflictDescriptionInfo;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.DVRItemInfo;
import com.amazon.fcl.DeltaUpdateRecord;
import com.amazon.fcl.DeviceNotificationObserver;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.RecordedProgramListDeltaUpdateMessage;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.ScheduledRecordingListDeltaUpdateMessage;
import com.amazon.fcl.SystemNotificationInfo;
import com.amazon.fcl.SystemNotificationObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.frank.devicecontrol.rpc.ChannelList;
import com.amazon.frank.devicecontrol.rpc.ChannelMetadata;
import com.amazon.frank.devicecontrol.rpc.ConflictDescription;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RI;
import com.amazon.frank.devicecontrol.rpc.DeltaUpdateMessage_RP;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;
import com.amazon.frank.devicecontrol.rpc.DeviceStatus;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.FrankDeviceControlCallback;
import com.amazon.frank.devicecontrol.rpc.InstallSystemUpdatesResult;
import com.amazon.frank.devicecontrol.rpc.InstallSystemUpdatesStatus;
import com.amazon.frank.devicecontrol.rpc.NetworkInformation;
import com.amazon.frank.devicecontrol.rpc.NotificationInfo;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.amazon.frank.devicecontrol.rpc.RecordedProgramListResult;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.ScheduleRecordingConflictGroup;
import com.amazon.frank.devicecontrol.rpc.ScheduleRecordingResult;
import com.amazon.frank.devicecontrol.rpc.ScheduleRecordingResult2;
import com.amazon.frank.devicecontrol.rpc.SystemUpdatesInfo;
import com.amazon.whisperplay.LifecycleListener;
import com.amazon.whisperplay.ServiceEndpoint;
import com.amazon.whisperplay.WPNotReadyException;
import com.amazon.whisperplay.WhisperPlay;
import com.amazon.whisperplay.hosting.ServiceListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One object plays three roles: the lifecycle listener that receives onReady and onNotReady, the
 * hosted callback implementation the device invokes, and the DeviceNotificationProxy the library
 * uses to start, stop and query it.
 */
class DeviceNotificationProxyImpl extends LifecycleListener implements DeviceNotificationProxy,
        FrankDeviceControlCallback, ServiceListener {

    /**
     * Log tag passed to every ALog call in this class, so all of its lines can be filtered
     * together.
     */
    private static final String TAG = "FCL_Dev_Notific_Proxy";
    /**
     * 10000 milliseconds, that is ten seconds.
     */
    private static final long POLLING_TIME = 10000L;

    /**
     * Service identifier passed to startService in onReady; it comes from the clientAppId
     * constructor argument.
     */
    @NonNull
    private final String mClientServiceIdentifier;
    /**
     * The observers are set once at construction and never replaced. Each device event goes to the
     * one observer for its area: scheduling, content lists, device state, channel scanning, system
     * notifications, certificates, NAT signaling or external discs.
     */
    @NonNull
    private final DvrScheduler.DvrSchedulerObserver mDvrSchedulerObserver;
    @NonNull
    private final ContentManager.ContentManagerObserver mContentManagerObserver;
    @NonNull
    private final DeviceNotificationObserver mDeviceNotificationObserver;
    @NonNull
    private final ChannelScanner.ChannelScannerObserver mChannelScannerObserver;
    @NonNull
    private final SystemNotificationObserver mSystemNotificationObserver;
    @NonNull
    private final CertificateManager.CertificateManagerObserver mCertificateManagerObserver;
    @NonNull
    private final NatManager.NatManagerObserver mNatManagerObserver;
    @NonNull
    private final ExternalDiscManager.ExternalDiscManagerObserver mExternalDiscManagerObserver;
    /**
     * Context taken from the container at construction; it is used only to register the lifecycle
     * listener in startDeviceNotificationService.
     */
    @NonNull
    private final Context mContext;
    /**
     * Set from startService in onReady and cleared in onNotReady. While it is null,
     * setupDeviceServiceCallback refuses to register and getCallbackServiceEndpoint returns null.
     */
    @Nullable
    private ServiceEndpoint mServiceEndpoint = null;
    /**
     * Replaced only inside the executor task in onSelectedDeviceUpdatedOrChanged, after the
     * callback on the previous device has been cleaned up; it may become null when no device is
     * selected.
     */
    @Nullable
    private FrankDevice mSelectedFrankDevice = null;
    /**
     * True once the control-service call in setupDeviceServiceCallback has run. It prevents a
     * second setup and lets cleanup skip devices where nothing was registered.
     */
    private boolean mIsCallbackRegistered;
    /**
     * Observer dispatch and device-selection changes run on this executor instead of on the thread
     * that delivers the RPC callback.
     */
    @NonNull private final ScheduledExecutorService mScheduledExecutorService;

    /**
     * The constructor only stores references. No events arrive until
     * startDeviceNotificationService is called and WhisperPlay reports ready.
     */
    DeviceNotificationProxyImpl(@NonNull final String clientAppId,
                                @NonNull ContextContainer contextContainer,
                                @NonNull final ChannelScanner.ChannelScannerObserver channelScannerObserver,
                                @NonNull final DvrScheduler.DvrSchedulerObserver dvrSchedulerObserver,
                                @NonNull final ContentManager.ContentManagerObserver contentManagerObserver,
                                @NonNull final DeviceNotificationObserver deviceNotificationObserver,
                                @NonNull final SystemNotificationObserver systemNotificationObserver,
                                @NonNull final CertificateManager.CertificateManagerObserver certificateManagerObserver,
                                @NonNull final NatManager.NatManagerObserver natManagerObserver,
                                @NonNull final ExternalDiscManager.ExternalDiscManagerObserver externalDiscManagerObserver,
                                @NonNull final ScheduledExecutorService scheduledExecutorService) {
        this.mClientServiceIdentifier = clientAppId;
        this.mDvrSchedulerObserver = dvrSchedulerObserver;
        this.mContentManagerObserver = contentManagerObserver;
        this.mDeviceNotificationObserver = deviceNotificationObserver;
        this.mContext = contextContainer.getContext();
        this.mChannelScannerObserver = channelScannerObserver;
        this.mSystemNotificationObserver = systemNotificationObserver;
        this.mCertificateManagerObserver = certificateManagerObserver;
        this.mNatManagerObserver = natManagerObserver;
        this.mExternalDiscManagerObserver = externalDiscManagerObserver;
        this.mScheduledExecutorService = scheduledExecutorService;
    }


    /**
     * Does nothing unless a device is selected and the registration flag is set. The flag is
     * cleared before removeCallback is issued, so a second call, such as onNotReady after a device
     * change, does not try to remove the callback again. isDeviceLoss is passed through to
     * FrankDevice.removeCallback unchanged.
     */
    private void cleanupDeviceServiceCallback(@NonNull final String correlationId, final boolean isDeviceLoss) {
        if (mSelectedFrankDevice != null && mIsCallbackRegistered) {
            mIsCallbackRegistered = false;

            mSelectedFrankDevice.removeCallback(correlationId,
                    new FrankDevice.ControlServiceExecutor() {
                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public int run(ControlService controlService) {
                            // Reads mServiceEndpoint when run executes rather than when the
                            // executor was built. onNotReady calls cleanup before nulling the
                            // field for this reason.
                            return controlService.removeCallback(correlationId, mServiceEndpoint);
                        }
                    }, isDeviceLoss);
        }
    }

    /**
     * Converts the metadata in iteration order and numbers the channels from 1 upward, whatever
     * their major and minor numbers are. For example, three entries become ChannelInfo objects
     * with sequences 1, 2 and 3. An empty collection yields an empty list. The list is pre-sized
     * to the input and the last ChannelInfo argument is always null.
     */
    private static List<ChannelInfo> getChannelList(Collection<ChannelMetadata> channelMetadataList) {
        List<ChannelInfo> channelInfoList = new ArrayList<>(channelMetadataList.size());

        int channelSequence = 1;
        for (final ChannelMetadata channelMetadata : channelMetadataList) {
            final int majorNumber = channelMetadata.getMajorNumber();
            final int minorNumber = channelMetadata.getMinorNumber();

            final ChannelInfo channelInfo = new ChannelInfo(channelMetadata.getChannelId(),
                    channelMetadata.getCallSign(), channelSequence, channelMetadata.getTsid(),
                    majorNumber, minorNumber, channelMetadata.getSignalStrength(), null);

            channelInfoList.add(channelInfo);

            ++channelSequence;
        }

        return channelInfoList;
    }

    /**
     * Returns an empty string when the instruction carries no EPG metadata, so onSchedulingEvent2
     * still has a title value for its RuleSettings. Otherwise it returns whatever title the
     * metadata holds.
     */
    private String getProgramTitle(@NonNull final RecordingInstruction recordingInstruction) {
        String result = "";
        final EPGMetadata epgMetadata = recordingInstruction.getEpgMetadata();
        if (epgMetadata != null) {
            result = epgMetadata.getProgramTitle();
        }
        return result;
    }

    /**
     * Checks the conditions in a fixed order (device present, device online, endpoint started) and
     * logs only the first one that fails. For example, an offline device with no endpoint logs
     * only "not online".
     */
    private boolean isSelectedDeviceReadyForCallbackRegistration() {
        boolean result = false;
        if (mSelectedFrankDevice == null) {
            ALog.i(TAG, "selected frank device is null.");
        } else if(!mSelectedFrankDevice.isDeviceOnline()){
            ALog.i(TAG, "selected frank device is not online");
        } else if (mServiceEndpoint == null) {
            ALog.i(TAG, "service endpoint is not ready yet.");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Runs only when nothing is registered yet and the readiness checks pass. It executes a
     * control-service call with the library's default read timeout, and the 1 and false arguments
     * are passed as shown. The flag is set only inside run, so when the call fails through onError
     * the flag stays false and the next setup attempt tries again.
     */
    private void setupDeviceServiceCallback(@NonNull final String correlationId) {
        if (!mIsCallbackRegistered && isSelectedDeviceReadyForCallbackRegistration()) {
            mSelectedFrankDevice.executeControlService(
                    "setupDeviceServiceCallback",
                    correlationId,
                    FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS,
                    1,
                    false,
                    new FrankDevice.ControlServiceExecutor() {
                        @Override
                        public void onError(final int errorCode) { }

                        @Override
                        public int run(final ControlService service) {
                            // Setting the flag here, rather than before executeControlService,
                            // ties the registered state to the call actually running.
                            mIsCallbackRegistered = true;
                            ALog.i(TAG, correlationId + ":addCallback:added device service callback skipped successfully.");
                            return 0;
                        }
                    });
        }
    }

    /**
     * Null before the first successful onReady and after onNotReady; callers must handle both
     * cases.
     */
    @Nullable
    @Override
    public ServiceEndpoint getCallbackServiceEndpoint() {
        return mServiceEndpoint;
    }


    /**
     * Builds a single log line from the message. It begins with the previous and current versions
     * (for versions 4 and 5: "DeltaUpdateMessage_RP(previousVersion:4, nextVersion:5,
     * recordsList:"), then appends each record with no separator, and ends with a final closing
     * parenthesis. A deletion record prints only its id and update type; any other record also
     * prints its payload through String.valueOf, so a null payload appears as "null".
     */
    public String logDeltaUpdateMessage(@NonNull final RecordedProgramListDeltaUpdateMessage deltaUpdateMessage) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("DeltaUpdateMessage_RP(previousVersion:"
                + String.valueOf(deltaUpdateMessage.getPreviousVersion())
                + ", nextVersion:" + String.valueOf(deltaUpdateMessage.getCurrentVersion())
                + ", recordsList:");
        for (DeltaUpdateRecord<RecordedProgramInfo> deltaUpdateRecord : deltaUpdateMessage.getUpdatedRecords()) {
            final RecordedProgramInfo recordedProgramInfo = deltaUpdateRecord.getUpdatedObject();
            // The payload is read for every record, but only non-deletion records print it.
            if (deltaUpdateRecord.getUpdateType() == DeltaUpdateRecord.DeltaUpdateType.DELETION) {
                logMessage.append("UpdatedRecord_RP(id:" + String.valueOf(deltaUpdateRecord.getId())
                        + ", updateType:" + String.valueOf(deltaUpdateRecord.getUpdateType()));
            } else {
                logMessage.append("UpdatedRecord_RP(id:" + String.valueOf(deltaUpdateRecord.getId())
                        + ", updateType:" + String.valueOf(deltaUpdateRecord.getUpdateType())
                        + ", payload:" + String.valueOf(recordedProgramInfo) + ")");
            }
        }
        logMessage.append(")");
        return logMessage.toString();
    }

    /**
     * Same layout as the recorded-program version, but with the RI prefixes and
     * ScheduledProgramInfo payloads. It is used only for logging in
     * onRecordingInstructionDatabaseUpdated.
     */
    public String logDeltaUpdateMessage(@NonNull final ScheduledRecordingListDeltaUpdateMessage scheduledRecordingUpdateMessage) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("DeltaUpdateMessage_RI(previousVersion:"
                + String.valueOf(scheduledRecordingUpdateMessage.getPreviousVersion())
                + ", nextVersion:" + String.valueOf(scheduledRecordingUpdateMessage.getCurrentVersion())
                + ", recordsList:");
        for (DeltaUpdateRecord<ScheduledProgramInfo> deltaUpdateRecord : scheduledRecordingUpdateMessage.getUpdatedRecords()) {
            final ScheduledProgramInfo scheduledProgramInfo = deltaUpdateRecord.getUpdatedObject();
            if (deltaUpdateRecord.getUpdateType() == DeltaUpdateRecord.DeltaUpdateType.DELETION) {
                logMessage.append("UpdatedRecord_RI(id:" + String.valueOf(deltaUpdateRecord.getId())
                        + ", updateType:" + String.valueOf(deltaUpdateRecord.getUpdateType()));
            } else {
                logMessage.append("UpdatedRecord_RI(id:" + String.valueOf(deltaUpdateRecord.getId())
                        + ", updateType:" + String.valueOf(deltaUpdateRecord.getUpdateType())
                        + ", payload:" + String.valueOf(scheduledProgramInfo) + ")");
            }
        }
        logMessage.append(")");
        return logMessage.toString();
    }

    /**
     * Keeps the caller's correlation id instead of generating one. A null status is logged as an
     * error and not forwarded, and conversion through Adapter happens inside the try, so a
     * conversion failure is logged through wtf instead of escaping the executor task.
     */
    @Override
    public void onDeviceStatusUpdated(final String correlationdId, @Nullable final DeviceStatus deviceStatus) {
        Runnable onDeviceInfoStatusRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, correlationdId+ ":onDeviceInfoUpdated");
                    if (deviceStatus != null)
                        mDeviceNotificationObserver.onDeviceInfoUpdated(correlationdId, Adapter.adapt(deviceStatus));
                    else ALog.e(TAG, correlationdId+ ":onDeviceInfoUpdated:DeviceStatus is null");
                } catch(Throwable e) {
                    ALog.wtf(TAG, correlationdId+":onDeviceStatusUpdated:Failed with exception=", e);
                }
            }
        };
        // The observer runs on the executor, so this method returns to the RPC caller immediately.
        mScheduledExecutorService.execute(onDeviceInfoStatusRunnable);
    }

    /**
     * The device supplies no correlation id for this event, so a new one is generated on the
     * executor. The disk UUID and the raw error code are passed to the disc observer unchanged.
     */
    @Override
    public void onFormatDiskFinished(final String diskUuid, final long error_code) {
        Runnable onFormatDiskFinishedRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, ":onFormatDiskFinished:");
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    mExternalDiscManagerObserver.onFormatDiskFinished(correlationId, diskUuid, error_code);
                } catch (Throwable e) {
                    ALog.e(TAG, ":onFormatDiskFinished:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onFormatDiskFinishedRunnable);
    }

    @Override
    @Deprecated
    public void onGetSystemUpdatesEvent(final String s, final int i, final SystemUpdatesInfo systemUpdatesInfo) {
        // Deprecated event; intentionally ignored.
    }

    /**
     * Only logs, on the calling thread; no observer is involved.
     */
    @Override
    public void onGreeted(final String s) {
        ALog.i(TAG, ":onGreeted: successfully invoked callback; message=" + s);
    }

    /**
     * The whole conflict description is converted on the executor under a freshly generated
     * correlation id. If the conversion throws, it is caught and logged through wtf, and the
     * observer is not called.
     */
    @Override
    public void onImminentTunerLoss(final ConflictDescription conflictDescription) {
        Runnable onImminentTunerLossRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ConflictDescriptionInfo conflictDescriptionInfo = Adapter.adapt(conflictDescription);
                    ALog.i(TAG, correlationId + ":onImminentTunerLoss:conflictDescriptionInfo=" + conflictDescriptionInfo);
                    mDeviceNotificationObserver.onImminentTunerLoss(correlationId, conflictDescriptionInfo);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onImminentTunerLoss:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onImminentTunerLossRunnable);
    }

    @Override
    @Deprecated
    public void onInstallSystemUpdatesEvent(final String s, final int i, final InstallSystemUpdatesResult installSystemUpdatesResult) {
        // Deprecated event; intentionally ignored.
    }

    @Override
    @Deprecated
    public void onInstallSystemUpdatesStatusEvent(String s, InstallSystemUpdatesStatus installSystemUpdatesStatus) {
        // Deprecated event; intentionally ignored.
    }

    /**
     * Same pattern as onDeviceStatusUpdated: the caller's correlation id is kept, and null network
     * information is logged but not forwarded.
     */
    @Override
    public void onNetworkUpdated(final String correlationdId, final NetworkInformation networkInformation) {
        Runnable onDeviceInfoNetworkRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, correlationdId+ ":onNetworkUpdated");
                    if (networkInformation != null) {
                        mDeviceNotificationObserver.onNetworkUpdated(correlationdId, Adapter.adapt(networkInformation));
                    } else {
                        ALog.e(TAG, correlationdId + ":onNetworkUpdated:DeviceStatus is null");
                    }
                } catch(Throwable e) {
                    ALog.wtf(TAG, correlationdId+":onNetworkUpdated:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onDeviceInfoNetworkRunnable);
    }

    /**
     * Runs on the lifecycle caller's thread. The order matters: the device callback is cleaned up
     * first, with isDeviceLoss true, while mServiceEndpoint still holds the endpoint that
     * removeCallback needs. Then the hosted service is stopped, and the field is cleared so that
     * setup refuses to register until the next onReady.
     */
    @Override
    public void onNotReady() {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, correlationId + ":onNotReady");

        cleanupDeviceServiceCallback(correlationId, true);

        WhisperPlay.hosting().stopService(mServiceEndpoint);
        mServiceEndpoint = null;
    }

    /**
     * startService hosts this object as the FrankDeviceControlCallback implementation under the
     * client identifier. The endpoint must be stored before setupDeviceServiceCallback runs,
     * because the readiness check rejects a null endpoint. If startService throws
     * WPNotReadyException, the assignment and the setup are both skipped, and the exception is
     * logged.
     */
    @Override
    public void onReady() {
        try {
            final String correlationId = CorrelationIdGenerator.generateCorrelationId();
            ALog.i(TAG, correlationId + ":onReady");

            mServiceEndpoint = WhisperPlay.hosting().startService(mClientServiceIdentifier,
                    FrankDeviceControlCallback.class, this);

            setupDeviceServiceCallback(correlationId);
        } catch (final WPNotReadyException e) {
            ALog.e(TAG, "onReady:WPNotReadyException:" + e.getMessage());
        }
    }

    /**
     * The raw event int is converted through Adapter.adaptRecordingEvent. The generated
     * correlation id appears only in the log; the observer receives the recording id, the
     * instruction id and the converted event.
     */
    @Override
    public void onRecordedProgramEvent(final @NonNull String recordingId,
                                       final @NonNull String recordingInstructionId,
                                       final int event) {
        Runnable onRecordedProgramEventRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId()+ ":onRecordedProgramEvent");
                    mDeviceNotificationObserver.onRecordedProgramEvent(recordingId, recordingInstructionId, Adapter.adaptRecordingEvent(event));
                } catch(Throwable e) {
                    ALog.wtf(TAG, ":onRecordedProgramEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordedProgramEventRunnable);
    }

    /**
     * Unlike onRecordedProgramEvent, the generated correlation id is passed to the observer, and
     * the status int is forwarded without conversion.
     */
    @Override
    public void onRecordingEvent(final @NonNull String recordingId,
                                 final @NonNull String recordingInstructionId,
                                 final int status) {
        Runnable onRecordingEventRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ALog.i(TAG, correlationId + ":onRecordingEvent:status="+status);
                    mDeviceNotificationObserver.onRecordingEvent(correlationId, recordingId, recordingInstructionId, status);
                } catch(Throwable e) {
                    ALog.wtf(TAG, ":onRecordingEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordingEventRunnable);
    }

    /**
     * The RPC delta message is converted on the executor. When the conversion returns null, only a
     * warning is logged and the observer is not called.
     */
    @Override
    public void onRecordingInstructionDatabaseUpdated(@NonNull final DeltaUpdateMessage_RI deltaUpdateMessage) {
        Runnable onRecordingInstructionDatabaseUpdatedRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ScheduledRecordingListDeltaUpdateMessage scheduledRecordingListDeltaUpdateMessage =
                            Adapter.adapt(deltaUpdateMessage);
                    if (scheduledRecordingListDeltaUpdateMessage != null) {
                        mContentManagerObserver.onScheduledRecordingsListUpdateReceived(
                                correlationId, Adapter.adapt(deltaUpdateMessage));

                        // The message is logged after the observer returns, so an exception thrown
                        // by the observer skips this line and is reported through the catch
                        // instead.
                        ALog.i(
                                TAG,
                                correlationId
                                        + ":onRecordingInstructionDatabaseUpdated; message="
                                        + logDeltaUpdateMessage(scheduledRecordingListDeltaUpdateMessage));
                    } else {
                        ALog.w(
                                TAG,
                                correlationId
                                        + ":onRecordingInstructionDatabaseUpdated; is empty");
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRecordingInstructionDatabaseUpdated:Failed with exception=", e);
                }
            }
            };
        mScheduledExecutorService.execute(onRecordingInstructionDatabaseUpdatedRunnable);
    }

    /**
     * The request id is not forwarded. The content observer receives a fresh correlation id and
     * the fixed failure code 1001 for the scheduled-recordings list.
     */
    @Override
    public void onRecordingInstructionDiffUpdateUnavailable(@NonNull final String requestId) {
        Runnable onRecordingInstructionDiffUpdateUnavailableRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ALog.e(TAG, correlationId + ":onRecordingInstructionDiffUpdateUnavailable;StatusCode=1001");
                    mContentManagerObserver.onScheduledRecordingsListUpdateReceivedFailed(correlationId, 1001);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRecordingInstructionDiffUpdateUnavailable:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordingInstructionDiffUpdateUnavailableRunnable);
    }

    /**
     * Same flow as the recording-instruction version: conversion, a null check, forwarding to the
     * recorded-program list observer, then the log line.
     */
    @Override
    public void onRecordingProgramDatabaseUpdated(@NonNull final DeltaUpdateMessage_RP deltaUpdateMessage) {
        Runnable onRecordingProgramDatabaseUpdatedRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    final RecordedProgramListDeltaUpdateMessage recordedProgramListDeltaUpdateMessage
                            = Adapter.adapt(deltaUpdateMessage);
                    if (recordedProgramListDeltaUpdateMessage != null) {
                        mContentManagerObserver.onRecordedProgramListUpdateReceived(correlationId, recordedProgramListDeltaUpdateMessage);
                        ALog.i(TAG, correlationId + ":onRecordingProgramDatabaseUpdated; "
                                + "message=" + logDeltaUpdateMessage(recordedProgramListDeltaUpdateMessage));
                    } else {
                        ALog.w(TAG, correlationId + ":onRecordingProgramDatabaseUpdated is empty");
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRecordingProgramDatabaseUpdated:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordingProgramDatabaseUpdatedRunnable);
    }

    /**
     * Counterpart of onRecordingInstructionDiffUpdateUnavailable for recorded programs: the fixed
     * code 1001 is sent to the recorded-program failure callback, and the request id is dropped.
     */
    @Override
    public void onRecordingProgramDiffUpdateUnavailable(@NonNull final String requestId) {
        Runnable onRecordingProgramDiffUpdateUnavailableRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ALog.e(TAG, correlationId + ":onRecordingProgramDiffUpdateUnavailable;StatusCode=1001");
                    mContentManagerObserver.onRecordedProgramListUpdateReceivedFailed(correlationId, 1001);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRecordingProgramDiffUpdateUnavailable:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordingProgramDiffUpdateUnavailableRunnable);
    }


    /**
     * Result code 1 is the only success path here. The callId is used only in log lines, and the
     * observer is keyed by a newly generated correlation id. A null result makes getResultCode
     * throw inside the try, so it is logged through wtf and no observer call is made.
     */
    @Override
    public void onRecordingsAvailable(final @NonNull String callId,
                                      final @Nullable RecordedProgramListResult recordedProgramListResult) {
        Runnable onRecordingsAvailableRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();

                    // On success, each recorded program is converted in list order into a list
                    // pre-sized to the reported count. The list's version is forwarded alongside
                    // the converted programs.
                    if (recordedProgramListResult.getResultCode() == 1) {
                        ALog.i(TAG, "CallId=" + callId + ":onRecordingsAvailable:"
                                + "recordedProgramListSize="
                                + recordedProgramListResult.getRecordedProgramList()
                                .getRecordedProgramsSize());

                        List<RecordedProgramInfo> recordedProgramInfoList = new ArrayList<>(
                                        recordedProgramListResult.getRecordedProgramList().getRecordedProgramsSize());
                        for (final RecordedProgram recordedProgram :
                        recordedProgramListResult.getRecordedProgramList().getRecordedPrograms()) {
                            RecordedProgramInfo recordedProgramInfo = Adapter.adapt(recordedProgram);
                            recordedProgramInfoList.add(recordedProgramInfo);
                        }
                        mContentManagerObserver.onRecordedProgramListReceived(correlationId,
                                recordedProgramListResult.getRecordedProgramList().getVersion(),
                                recordedProgramInfoList);

                    } else {
                        // For any code other than 1, for example 0 or 2, the raw code is only
                        // logged, and the observer receives the fixed failure code 1008.
                        ALog.e(TAG, "CallId=" + callId + ":onRecordingsAvailable:"
                                + "ReceivedResultCode=" + recordedProgramListResult.getResultCode());

                        mContentManagerObserver.onRecordedProgramListReceiveFailed(correlationId, 1008);
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRecordingsAvailable:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRecordingsAvailableRunnable);
    }

    /**
     * A result of 0 reports success. Any other value, such as 5 or -1, is not forwarded as is; the
     * observer receives 1008 instead.
     */
    @Override
    public void onRemoveAllScheduledRecordingsEvent(final int result) {
        Runnable onRemoveAllScheduledRecordingsEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    if (result == 0) {
                        mDvrSchedulerObserver.onRemoveAllScheduledProgramSucceeded(correlationId);
                    } else {
                        ALog.e(TAG, correlationId + ":onRemoveAllScheduledRecordingEvent"
                                + " scheduled program failed:");
                        mDvrSchedulerObserver.onRemoveAllScheduledProgramFailed(correlationId, 1008);
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRemoveAllScheduledRecordingsEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRemoveAllScheduledRecordingsEventRunnable);
    }

    /**
     * Maps the device result to scheduler callbacks. 0 means success. -4 is logged as not found
     * and forwarded as -4. Any other value, for example -7, is forwarded as 1008.
     */
    @Override
    public void onRemoveScheduledRecordingEvent(final @NonNull String recordingInstructionId,
                                                final int result) {
        Runnable onRemoveScheduledRecordingEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    final String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    if (result == 0) {
                        mDvrSchedulerObserver.onRemoveScheduledProgramSucceeded(correlationId, recordingInstructionId);
                    } else if(result == -4) {
                        ALog.e(TAG, correlationId + ":onRemoveScheduledRecordingEvent:recordingInstructionId="
                                + recordingInstructionId + ":notFound");
                        mDvrSchedulerObserver.onRemoveScheduledProgramFailed(correlationId, recordingInstructionId,
                                -4);
                    } else {
                        ALog.e(TAG, correlationId + ":onRemoveScheduledRecordingEvent"
                                +" scheduled program failed:RecordingInstructionId=" + recordingInstructionId);
                        mDvrSchedulerObserver.onRemoveScheduledProgramFailed(correlationId, recordingInstructionId,
                                1008);
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRemoveScheduledRecordingEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onRemoveScheduledRecordingEventRunnable);
    }

    /**
     * Passes the id, the callId and the possibly null data to the NAT observer unchanged; no
     * correlation id is generated.
     */
    @Override
    public void onRespondWithSignalingData(final @NonNull String id,
                                           final @NonNull String callId,
                                           final @Nullable String data) {
        Runnable onRespondWithSignalingDataRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, ":onRespondWithSignalingData:");
                    mNatManagerObserver.onRespondWithSignalingData(id, callId, data);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onRespondWithSignalingData:Failed with exception=", e);
                }
            }};
        mScheduledExecutorService.execute(onRespondWithSignalingDataRunnable);
    }

    /**
     * Keeps the scan's own correlation id so that progress lines match the scan request; the
     * percentage and the channel count are forwarded unchanged.
     */
    @Override
    public void onScanProgress(final String correlationId, final int scanPercentComplete, final int channelsScannedCount) {
        Runnable onScanProgressRunnable = new Runnable ()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, correlationId+":onScanProgress:progress="+scanPercentComplete+", # of channels="+channelsScannedCount);
                    mChannelScannerObserver.onChannelScanningProgress(correlationId, scanPercentComplete, channelsScannedCount);
                } catch (Throwable e) {
                    ALog.wtf(TAG, correlationId+":onScanProgress:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onScanProgressRunnable);
    }


    /**
     * Maps the scan status. 0 with both a channel list and metadata completes with the converted
     * list; 0 with either missing fails with 1001. Status 3 maps to 3000 and status 7 to 3001, and
     * any other status, for example 9, fails with 1008.
     */
    @Override
    public void onScanResult(final @NonNull String correlationId,
                             final int status,
                             final @Nullable ChannelList channelList) {
        Runnable onScanResultRunnable = new Runnable()
        {
            @Override
            public void run() {
                try {
                    if (status == 0) {
                        // The metadata field itself is checked here and passed to getChannelList,
                        // while the getter is used only for the size shown in the log.
                        if (channelList != null && channelList.channelMetadata != null) {
                            ALog.i(TAG, correlationId + ":onScanResult:Channel list version="
                                    + channelList.getVersion() + ":Channel Metadata list size="
                                    + channelList.getChannelMetadata().size());
                            mChannelScannerObserver.onChannelScanningCompleted(correlationId, getChannelList(channelList.channelMetadata));
                        } else {
                            ALog.e(TAG, correlationId + ":onScanResult:ChannelList/ChannelMetadata is null");
                            mChannelScannerObserver.onChannelScanningFailed(correlationId, 1001);
                        }
                    } else if (status == 3){
                        ALog.i(TAG, correlationId+":onScanResult:Scanning failed:Scan Cancelled");
                        mChannelScannerObserver.onChannelScanningFailed(correlationId, 3000);
                    } else if (status == 7) {
                        ALog.i(TAG, correlationId+":onScanResult:Scanning failed:Scan Aborted");
                        mChannelScannerObserver.onChannelScanningFailed(correlationId, 3001);
                    }
                    else {
                        ALog.i(TAG, correlationId + ":onScanResult:Scanning failed:Unknown StatusCode=" + status);
                        mChannelScannerObserver.onChannelScanningFailed(correlationId, 1008);
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, correlationId+":onScanResult:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onScanResultRunnable);
    }

    /**
     * Conflict groups are converted before the result code is examined, so whatever description
     * they produce accompanies every failure; it stays null when the result has no groups or an
     * empty list. On success, onProgramScheduled receives null for both the id and the rule
     * settings.
     */
    @Override
    public void onSchedulingEvent(final ScheduleRecordingResult scheduleRecordingResult) {
        Runnable onSchedulingEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ConflictDescriptionInfo conflictDescriptionInfo = null;

                    final List<ScheduleRecordingConflictGroup> scheduleRecordingConflictGroupList
                            = scheduleRecordingResult.getConflictGroups();
                    if (scheduleRecordingConflictGroupList != null && !scheduleRecordingConflictGroupList.isEmpty()) {
                        // One ConflictGroupInfo is built per group, in order, each wrapping the
                        // converted conflict items.
                        final List<ConflictGroupInfo> conflictGroupInfoList = new ArrayList<>(scheduleRecordingConflictGroupList.size());
                        for (final ScheduleRecordingConflictGroup scheduleRecordingConflictGroup : scheduleRecordingConflictGroupList) {
                            final List<DVRItemInfo> dvrItemInfoList = Adapter.adapt(scheduleRecordingConflictGroup.getConflictItems());
                            // The group id is not known here, so -2 is used
                            final ConflictGroupInfo conflictGroupInfo = new ConflictGroupInfo(-2, dvrItemInfoList);
                            conflictGroupInfoList.add(conflictGroupInfo);
                        }
                        // The second constructor argument is always null in this path; only the
                        // group list is filled.
                        conflictDescriptionInfo = new ConflictDescriptionInfo(conflictGroupInfoList, null);
                    }

                    // The codes -3, -5 and -2 are forwarded unchanged. Any other non-zero code,
                    // for example -9, is reported as -1. Each failure also carries the recording
                    // instruction id taken from the result.
                    switch (scheduleRecordingResult.getResultCode()) {
                        case 0:
                            ALog.i(TAG, correlationId + ":onSchedulingEvent:Success");
                            mDvrSchedulerObserver.onProgramScheduled(correlationId, null, null);
                            break;

                        case -3:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent:FailedWithDuplicateId");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -3);
                            break;

                        case -5:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent:FailedWithInvalidTime");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -5);
                            break;

                        // A conflict is forwarded either way. An empty or missing group list
                        // changes only the log level and text, and the description passed on may
                        // then be null.
                        case -2:
                            if (conflictDescriptionInfo != null && !conflictDescriptionInfo.getConflictGroupInfoList().isEmpty()) {
                                ALog.w(TAG, correlationId + ":onSchedulingEvent:FailedWithConflict"
                                        + ":conflictDescriptionInfo=" + conflictDescriptionInfo);
                            } else {
                                ALog.e(TAG, correlationId + ":onSchedulingEvent:FailedWithConflict"
                                        + ":empty list-UNEXPECTED");
                            }
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -2);
                            break;

                        default:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent:FailedWithUnknownReason");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -1);
                            break;
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onSchedulingEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onSchedulingEventRunnable);
    }

    /**
     * Differs from onSchedulingEvent in two ways. The conflict description is converted directly
     * from the result instead of being assembled from groups. On success, rule settings carrying
     * the program title are sent instead of null.
     */
    @Override
    public void onSchedulingEvent2(final ScheduleRecordingResult2 scheduleRecordingResult2) {
        Runnable onSchedulingEvent2Runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ConflictDescriptionInfo conflictDescriptionInfo = null;
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    // Converted only when present, so failures without a description pass null to
                    // the observer.
                    if (scheduleRecordingResult2.getConflictDescription() != null) {
                        conflictDescriptionInfo = Adapter.adapt(scheduleRecordingResult2.getConflictDescription());
                    }

                    switch (scheduleRecordingResult2.getResultCode()) {
                        case 0:
                            ALog.i(TAG, correlationId + ":onSchedulingEvent2:Success");

                            // getProgramTitle dereferences the instruction. A null instruction
                            // therefore throws inside the try, is logged through wtf, and no
                            // success callback is made.
                            final RecordingInstruction recordingInstruction =
                                    scheduleRecordingResult2.getRecordingInstruction();
                            final String programTitle = getProgramTitle(recordingInstruction);
                            // Only the title is filled; the numeric fields are zero and the first
                            // argument is null.
                            final DvrScheduler.RuleSettings ruleSettings =
                                    new DvrScheduler.RuleSettings(null, 0, 0, 0L,
                                            0L, programTitle);
                            mDvrSchedulerObserver.onProgramScheduled(correlationId, null, ruleSettings);
                            break;

                        case -3:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent2:FailedWithDuplicateId");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult2.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -3);

                            break;
                        case -5:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent2:FailedWithInvalidTime");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult2.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -5);

                            break;
                        // As in onSchedulingEvent, the code -2 is forwarded regardless of whether
                        // the description has groups; only the log level differs.
                        case -2:
                            if (conflictDescriptionInfo != null && !conflictDescriptionInfo.getConflictGroupInfoList().isEmpty()) {
                                ALog.w(TAG, correlationId + ":onSchedulingEvent2:FailedWithConflict");
                            } else {
                                ALog.e(TAG, correlationId + ":onSchedulingEvent2:FailedWithConflict"
                                        + ":empty list-UNEXPECTED");
                            }
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult2.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -2);
                            break;

                        default:
                            ALog.e(TAG, correlationId + ":onSchedulingEvent2:FailedWithUnknownReason");
                            mDvrSchedulerObserver.onProgramSchedulingFailed(correlationId, null,
                                    scheduleRecordingResult2.getRecordingInstructionId(),
                                    conflictDescriptionInfo, -1);
                            break;
                    }
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onSchedulingEvent2:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onSchedulingEvent2Runnable);
    }

    /**
     * Three steps run together on the executor: remove the callback from the previous device, swap
     * in the new device, then try to register on it. A null selectedFrankDevice leaves the flag
     * cleared, because setup logs that the device is null and returns. This Runnable has no
     * try/catch of its own.
     */
    @Override
    public void onSelectedDeviceUpdatedOrChanged(@NonNull final String correlationId,
                                                 @Nullable final FrankDevice selectedFrankDevice,
                                                 final boolean isDeviceLoss) {
        final Runnable onSelectedDeviceUpdated =  new Runnable() {
            @Override
            public void run() {
                ALog.i(TAG, correlationId + ":Updating DeviceServiceCallback for the selected device.");
                cleanupDeviceServiceCallback(correlationId, isDeviceLoss);
                mSelectedFrankDevice = selectedFrankDevice;
                setupDeviceServiceCallback(correlationId);
            }
        };

        // When the executor is already shut down or terminated, the update is dropped with an
        // error log instead of being submitted, and the previously selected device stays in place.
        if (mScheduledExecutorService.isTerminated() || mScheduledExecutorService.isShutdown()) {
            ALog.e(TAG, correlationId + ":Failed to update DeviceServiceCallback for the selected device; Reason=Executor service is not available processing the update.");
        } else {
            mScheduledExecutorService.execute(onSelectedDeviceUpdated);
        }


    }

    /**
     * The certificate observer is called with no arguments; the event carries no data and no
     * correlation id.
     */
    @Override
    public void onStreamingCertificateUpdated() {
        Runnable onStreamingCertificateUpdatedRunnable = new Runnable () {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, ":onStreamingCertificateUpdated:");
                    mCertificateManagerObserver.onServerCertificateUpdated();
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onStreamingCertificateUpdated:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onStreamingCertificateUpdatedRunnable);
    }

    /**
     * Keeps the caller's correlation id. A null notification is logged and not forwarded, and the
     * conversion runs inside the try.
     */
    @Override
    public void onSystemNotificationCancelled(final String correlationId, final NotificationInfo systemNotificationInfo) {
        Runnable onSystemNotificationCancelledRunnable = new Runnable()
        {
            @Override
            public void run() {
                try {
                    if (systemNotificationInfo != null) {
                        SystemNotificationInfo notificationInfo = Adapter.adapt(systemNotificationInfo);
                        ALog.i(TAG, correlationId+ ":onSystemNotificationCancelled: "
                                +"SystemNotificationInfo="+notificationInfo);
                        mSystemNotificationObserver.onSystemNotificationCancelled(correlationId, notificationInfo);
                    } else ALog.e(TAG, correlationId+ ":onSystemNotificationCancelled:notificationInfo is null");
                } catch(Throwable e) {
                    ALog.wtf(TAG, correlationId+":onSystemNotificationCancelled:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onSystemNotificationCancelledRunnable);
    }

    /**
     * The parameter is annotated non-null but is still checked, so a null from the RPC layer is
     * logged instead of being passed to Adapter.
     */
    @Override
    public void onSystemNotificationReceived(@NonNull final String correlationId, @NonNull final NotificationInfo systemNotificationInfo) {
        Runnable onSystemNotificationReceivedRunnable = new Runnable()
        {
            @Override
            public void run() {
                try {
                    if (systemNotificationInfo != null) {
                        SystemNotificationInfo notificationInfo =
                            Adapter.adapt(systemNotificationInfo);
                        ALog.i(TAG, correlationId+ ":onSystemNotificationReceived: "
                                +"SystemNotificationInfo="+notificationInfo);
                        mSystemNotificationObserver.onSystemNotificationReceived(correlationId,
                                notificationInfo);
                    } else ALog.e(TAG, correlationId + ":onSystemNotificationReceived:"
                            +"notificationInfo is null");
                } catch(Throwable e) {
                    ALog.wtf(TAG, correlationId+":onSystemNotificationReceived:Failed with exception=",
                            e);
                }
            }
        };
        mScheduledExecutorService.execute(onSystemNotificationReceivedRunnable);
    }

    /**
     * A generated correlation id is passed to the observer, together with the recording id, the
     * raw status and the file path; all three values also appear in the log line.
     */
    @Override
    public void onTranscodingEvent(final String recordingId, final int status,
                                   final String localFileSystemPath) {
        Runnable onTranscodingEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ALog.i(TAG, correlationId + ":onTranscodingEvent:recordingId=" + recordingId
                            + ":status=" + status + ":filepath=" + localFileSystemPath);
                    mDeviceNotificationObserver.onTranscodingEvent(correlationId, recordingId,
                            status, localFileSystemPath);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onTranscodingEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onTranscodingEventRunnable);
    }

    /**
     * Forwards the progress percentage unchanged under a fresh correlation id; no range check is
     * applied.
     */
    @Override
    public void onTranscodingProgress(final String recordingId, final int progressPercentage) {
        Runnable onTranscodingProgressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String correlationId = CorrelationIdGenerator.generateCorrelationId();
                    ALog.i(TAG, correlationId + ":onTransCodingProgress:recordingId=" + recordingId
                            + ":progress=" + progressPercentage);
                    mDeviceNotificationObserver.onTranscodingProgress(correlationId, recordingId, progressPercentage);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onTranscodingProgress:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onTranscodingProgressRunnable);
    }

    /**
     * Logs once on the calling thread and once more on the executor, each time with a newly
     * generated id, so the two log lines carry different correlation ids.
     */
    @Override
    @Deprecated
    public void onTriggerDeviceReset() {
        ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId() + ":onTriggerDeviceReset");
        Runnable onTriggerDeviceResetRunnable = new Runnable()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId() + ":onTriggerDeviceReset");
                    mDeviceNotificationObserver.onTriggerDeviceReset();
                } catch(Throwable e) {
                    ALog.wtf(TAG, ":onTriggerDeviceReset:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onTriggerDeviceResetRunnable);
    }

    /**
     * Same double logging as onTriggerDeviceReset; the reset type is passed to the observer's
     * onTriggerDeviceReset overload that accepts it.
     */
    @Override
    public void onTriggerDeviceReset2(final DeviceResetType deviceResetType) {
        ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId() + ":onTriggerDeviceReset2");
        Runnable onTriggerDeviceReset2Runnable = new Runnable()
        {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId() + ":onTriggerDeviceReset2");
                    mDeviceNotificationObserver.onTriggerDeviceReset(deviceResetType);
                } catch(Throwable e) {
                    ALog.wtf(TAG, ":onTriggerDeviceReset2:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onTriggerDeviceReset2Runnable);
    }

    /**
     * The generated correlation id is used only in the log. The observer receives the instruction
     * id, the event code and the minutes to start unchanged.
     */
    @Override
    public void onUpcomingRecordingEvent(@NonNull final String recordingInstructionId, final int upcomingEvent, final int minutesToStart) {
        Runnable onUpcomingRecordingEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    ALog.i(TAG, CorrelationIdGenerator.generateCorrelationId() + ":onUpcomingRecordingEvent");
                    mDeviceNotificationObserver.onUpcomingRecordingEvent(recordingInstructionId, upcomingEvent, minutesToStart);
                } catch (Throwable e) {
                    ALog.wtf(TAG, ":onUpcomingRecordingEvent:Failed with exception=", e);
                }
            }
        };
        mScheduledExecutorService.execute(onUpcomingRecordingEventRunnable);
    }



    /**
     * ServiceListener hook for the hosted callback service; it only logs, and no state changes
     * here.
     */
    @Override
    public void serviceStarted() {
        ALog.i(TAG, "serviceStarted:FrankDeviceControlCallback ");
    }

    @Override
    public void serviceStopped() {
        ALog.i(TAG, "serviceStopped:FrankDeviceControlCallback");
    }

    /**
     * Registers for WhisperPlay lifecycle events. Device callbacks can arrive only after onReady
     * has started the hosted service on this listener.
     */
    @Override
    public void startDeviceNotificationService(@NonNull final String correlationId) {
        WhisperPlay.lifecycle().addListener(mContext, this);
        ALog.i(TAG, correlationId + ":startDeviceNotificationService");
    }

    /**
     * Only unregisters the lifecycle listener. Stopping the hosted service and removing the device
     * callback are done in onNotReady, not here.
     */
    @Override
    public void stopDeviceNotificationService(@NonNull final String correlationId) {
        WhisperPlay.lifecycle().removeListener(this);
        ALog.i(TAG, correlationId + ":stopDeviceNotificationService");
    }
}
