/*
 * Wraps a remote device-control RPC client and turns each device call into an int status plus an
 * observer callback for the client library. Nearly every public method follows one path: cast
 * getService() to FrankDeviceControlService, make one RPC inside a try, then map the reply. A
 * thrown exception returns 1002, a device result of 1 returns 0 with a success callback, and most
 * other results return 1008 with a failure callback. Adapter converts between RPC types and
 * library types in both directions. DeviceService holds the shared state used here: the RPC
 * client, its service version, which gates the update registrations, and the callback-registered
 * flag that addCallback and removeCallback set and clear.
 */
package com.amazon.fcl.impl.proxy;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.ChannelAiringSchedule;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.ConflictGroupInfo;
import com.amazon.fcl.ContentManager;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.DeviceInfoManager;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.DvrScheduler;
import com.amazon.fcl.ExternalDiscManager;
import com.amazon.fcl.FrankClientLib;
import com.amazon.fcl.NatManager;
import com.amazon.fcl.OngoingStreamingInfo;
import com.amazon.fcl.PredictedChannel;
import com.amazon.fcl.RecordedProgramInfo;
import com.amazon.fcl.ScheduledProgramInfo;
import com.amazon.fcl.SignalStrengthManager;
import com.amazon.fcl.SimpleDvrManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.FrankClientLibFactory;
import com.amazon.fcl.impl.device.DeviceService;
import com.amazon.fcl.impl.rpc.VersionedChannelInfoList;
import com.amazon.frank.devicecontrol.rpc.ActionStatus;
import com.amazon.frank.devicecontrol.rpc.ActiveNotificationsResult;
import com.amazon.frank.devicecontrol.rpc.ChannelListResult;
import com.amazon.frank.devicecontrol.rpc.ConflictDescription;
import com.amazon.frank.devicecontrol.rpc.ConflictGroup;
import com.amazon.frank.devicecontrol.rpc.DeviceInfoResult;
import com.amazon.frank.devicecontrol.rpc.DeviceInformationResult;
import com.amazon.frank.devicecontrol.rpc.DeviceResetType;
import com.amazon.frank.devicecontrol.rpc.DeviceStatus;
import com.amazon.frank.devicecontrol.rpc.DiskFormatResult;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.FrankDeviceControlService;
import com.amazon.frank.devicecontrol.rpc.GetDVRItemsResult;
import com.amazon.frank.devicecontrol.rpc.GetNetworkInformationResult;
import com.amazon.frank.devicecontrol.rpc.GetOngoingStreamingSessionsResult;
import com.amazon.frank.devicecontrol.rpc.GetRecordingsRequest;
import com.amazon.frank.devicecontrol.rpc.GetSettingResult;
import com.amazon.frank.devicecontrol.rpc.GetSettingsResult;
import com.amazon.frank.devicecontrol.rpc.OngoingRecordingsResult;
import com.amazon.frank.devicecontrol.rpc.OngoingStreamingItem;
import com.amazon.frank.devicecontrol.rpc.RecordedProgram;
import com.amazon.frank.devicecontrol.rpc.RecordedProgramResult;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionList;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionListResult;
import com.amazon.frank.devicecontrol.rpc.RecordingInstructionResult;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.frank.devicecontrol.rpc.SignalingResult;
import com.amazon.frank.devicecontrol.rpc.StorageInfoResult;
import com.amazon.frank.devicecontrol.rpc.StreamingCertificatesResult;
import com.amazon.frank.devicecontrol.rpc.SystemUpdatesInfo;
import com.amazon.frank.devicecontrol.rpc.TranscodedCopyResult;
import com.amazon.frank.devicecontrol.rpc.TryToResolveConflictResult;
import com.amazon.whisperplay.ServiceEndpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The control service object. This objects is responsible for controlling the
 * device.
 */
public class ControlService extends DeviceService {

    /**
     * Log tag built from the class's simple name, so every entry written here carries the prefix
     * FCL_ followed by ControlService.
     */
    private static final String TAG = "FCL_" + ControlService.class.getSimpleName();

    /*
     * Constructor
     */
    ControlService(@NonNull final FrankDeviceControlService service, final short serviceVersion) {
        // Passes the service type, the RPC client and its version up to DeviceService, which
        // supplies getService() and getServiceVersion() to every method below. The constructor is
        // package-private, so instances can only be created from inside this package.
        super(ServiceType.DEVICE_CONTROL_SERVICE, service, serviceVersion);
    }

    /**
     * Builds a RecordingInstruction locally from a channel and airing pair, with no RPC involved;
     * scheduleRecording calls it before contacting the device. One millisecond timestamp is used
     * both as the instruction's first field and, after a fixed prefix, as the recording id. Two
     * calls within the same millisecond therefore yield identical ids. EPG times, program id and
     * program name come from the airing info, and channel id and padding go into
     * RecordingMetadata.
     */
    @NonNull
    public static RecordingInstruction getRecordingInstructionFrom(
            @NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo) {
        ALog.w(TAG, "getRecordingInstructionFrom:ChannelProgramInfo -> RecordingInstruction:");
        // Read once and reused, so the first constructor field and the suffix of the recording id
        // always match; if the clock reads 42000 ms, both hold the digits 42000.
        final String currentMillis = String.valueOf(System.currentTimeMillis());
        final String recordingId = "amzn1.dvr.local." + currentMillis;
        final ChannelAiringSchedule.AiringProgramInfo airingProgramInfo = channelProgramInfo.getAiringProgramInfo();
        // The last constructor argument, the extended-info slot, starts as null and is filled in
        // just below only when the airing has a show id.
        final EPGMetadata epgMetadata = new EPGMetadata(
                airingProgramInfo.getProgramStartTime(),
                airingProgramInfo.getProgramEndTime(),
                airingProgramInfo.getProgramId(),
                airingProgramInfo.getProgramName(),
                null);

        // Only a non-null show id creates the map, and the id is stored under the key series_id. A
        // program without a show therefore carries a null extendedInfo rather than an empty map,
        // and any code reading it must allow for null.
        if (airingProgramInfo.getShowId() != null) {
            epgMetadata.extendedInfo = new HashMap<>();
            epgMetadata.extendedInfo.put("series_id", airingProgramInfo.getShowId());
        }

        // Channel id and the start and end padding are copied field by field from the input; the
        // padding is fetched from the same airing info that fed the EPG metadata.
        final RecordingMetadata recordingMetadata = new RecordingMetadata();
        recordingMetadata.setChannelId(channelProgramInfo.getAmazonChannelId());
        recordingMetadata.setStartPadTime(channelProgramInfo.getAiringProgramInfo().getStartPaddingTime());
        recordingMetadata.setEndPadTime(channelProgramInfo.getAiringProgramInfo().getEndPaddingTime());

        // The false flag and the empty list are passed as fixed values, and each call gets its own
        // new ArrayList, so instructions never share that list.
        return new RecordingInstruction(
                currentMillis,
                recordingId,
                false,
                new ArrayList<>(),
                recordingMetadata,
                epgMetadata);
    }

    /**
     * Registers the endpoint as a callback receiver on the device. A true RPC result sets the
     * shared callback-registered flag and returns 0. A false result returns 1008 and leaves the
     * flag unchanged. An exception returns 1002. No observer is involved, so the caller learns the
     * outcome only from the returned int.
     */
    public int addCallback(@NonNull final String tag, @NonNull final ServiceEndpoint serviceEndPoint) {
        ALog.i(TAG, tag + ":addCallback:" + serviceEndPoint);
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();

            final Map<String, String> options = new HashMap<>();

            // Registering the callback uses a longer read timeout; the default is restored afterwards.
            options.put("READ_TIMEOUT", String.valueOf(FrankClientLibFactory.CLIENT_ADD_CALLBACK_READ_TIMEOUT_MS));
            // The same options map is applied twice: first with the longer add-callback read
            // timeout so the registration RPC can wait longer, then with the default value once
            // the RPC returns, so later calls through this client use the normal timeout.
            serviceEndPoint.updateClientOptions(deviceService, options);
            final boolean result = deviceService.addCallback(serviceEndPoint);
            options.put("READ_TIMEOUT", String.valueOf(FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS));
            serviceEndPoint.updateClientOptions(deviceService, options);

            // A false reply from the device returns before the flag is set, so the registered
            // state only ever changes on a true reply.
            if (result == false) {
                return 1008;
            }
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":addCallback:Failed with Exception= " + e.getMessage());
            return 1002;
        }
        // Reached only when the RPC neither threw nor returned false; removeCallback resets the
        // same flag.
        setCallbackRegistered(true);
        return 0;
    }

    /**
     * Asks the device to cache the time-shift buffer for a channel through the cacheTsb RPC; the
     * channel id appears in the log under the label sessionId. A device status of 1 calls
     * onCacheTsbSucceeded and returns 0. Any other status calls onCacheTsbFailed with 1008 and
     * returns it. An exception returns 1002 without notifying the observer.
     */
    public int cacheTsb(final String tag, final int channelId, final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG, tag + ":cacheTsb:sessionId=" + channelId);
        int rpcStatus;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            rpcStatus = deviceService.cacheTsb(tag, channelId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":cacheTsb:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        // The device signals success with the int 1, and this method maps it to the library's 0.
        // For example, a device status of 0 or 2 becomes 1008 both in the failure callback and in
        // the return value.
        if (rpcStatus != 1) {
            ALog.e(TAG, tag + ":cacheTsb:Failed:StatusCode=" + rpcStatus);
            observer.onCacheTsbFailed(tag, channelId, 1008);
            return 1008;
        }

        observer.onCacheTsbSucceeded(tag, channelId);

        return 0;
    }

    /**
     * Stops a running channel scan on the device. Device status 1 calls
     * onCancelChannelScanningSucceeded and returns 0. Any other status calls the failure callback
     * with 1008. An exception returns 1002 and the observer hears nothing, so callers must check
     * the returned value as well as waiting for a callback.
     */
    public int cancelChannelScan(@NonNull final String tag,
            @NonNull final ChannelScanner.ChannelScannerObserver observer) {
        ALog.i(TAG, tag + ":cancelChannelScan");
        int statusCode;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            statusCode = deviceService.cancelChannelScan(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":cancelChannelScan:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":cancelChannelScan:Failed:StatusCode=" + statusCode);
            observer.onCancelChannelScanningFailed(tag, 1008);
            return 1008;
        }

        observer.onCancelChannelScanningSucceeded(tag);
        return 0;
    }

    /**
     * Clears the keep-forever mark on one recording. The recording id is forwarded with the tag
     * and echoed back in either callback so the observer can match the reply to its request.
     * Device status 1 maps to 0, any other status to 1008, and an exception to 1002.
     */
    public int clearKeepRecordForever(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":clearKeepRecordForever:recordingId=" + recordingId);
        int statusCode;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            statusCode = deviceService.clearKeepRecordForever(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":clearKeepRecordForever:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":clearKeepRecordForever:Failed:StatusCode=" + statusCode);
            observer.onClearKeepRecordForeverFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onClearKeepRecordForeverSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Clears a keep-until retention on one recording, using the same status mapping as
     * clearKeepRecordForever: device 1 gives 0 and the success callback, any other status gives
     * 1008 and the failure callback, and an exception gives 1002 with no callback.
     */
    public int clearKeepRecordUntil(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":clearKeepRecordUntil:recordingId=" + recordingId);
        int statusCode;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            statusCode = deviceService.clearKeepRecordUntil(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":clearKeepRecordUntil:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":clearKeepRecordUntil:Failed:StatusCode=" + statusCode);
            observer.onClearKeepRecordUntilFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onClearKeepRecordUntilSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Deletes one recording on the device and reports through the given observer. deleteRecordings
     * calls this once per id with its own observer, so any change here also changes each item of a
     * batch delete.
     */
    public int deleteRecording(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":deleteRecording:recordingId=" + recordingId);
        int statusCode;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            statusCode = deviceService.deleteRecording(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":deleteRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":deleteRecording:Failed:StatusCode=" + statusCode);
            observer.onDeleteRecordingFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onDeleteRecordingSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Deletes a list by calling deleteRecording for each id. It passes a separate
     * SimpleDvrManagerObserver, so per-item callbacks go there instead of to the caller's
     * observer, which gets one combined callback. Any non-zero per-item status, 1002 or 1008,
     * turns the whole batch into 1008, and the failure callback carries the full input list, not
     * just the failed ids. An empty list makes no RPC and reports success.
     */
    public int deleteRecordings(@NonNull final String tag, @NonNull final List<String> recordingIdList,
            @NonNull final DvrManager.DvrManagerObserver observer) {

        ALog.i(TAG, tag + ":deleteRecordings:recordingId=" + recordingIdList);

        boolean isSucceeded = true;
        final DvrManager.DvrManagerObserver dMObserver = new SimpleDvrManagerObserver();
        // Every recording is attempted, even after an earlier one failed.
        for (final String recordingId : recordingIdList) {
            final int statusCode = deleteRecording(tag, recordingId, dMObserver);
            // The delete call sits on its own line before this assignment, so every id is still
            // attempted after an earlier failure. For statuses 0, 1008, 0 the flag goes true,
            // false, false, and it stays false once cleared.
            isSucceeded = isSucceeded && statusCode == 0;
        }

        if (isSucceeded) {
            ALog.i(TAG, tag + ":deleteRecordings:Succeeded");
            observer.onDeleteRecordingsSucceeded(tag, recordingIdList);
            return 0;
        } else {
            ALog.e(TAG, tag + ":deleteRecordings:Failed:StatusCode=" + 1008);
            observer.onDeleteRecordingsFailed(tag, recordingIdList, 1008);
            return 1008;
        }
    }

    /**
     * Cancels the device's recorded-program update notifications. The RPC returns a boolean rather
     * than a status code: true maps to 0 with the deregistration success callback, false maps to
     * 1008 with the failure callback, and an exception maps to 1002 with no callback.
     */
    public int deregisterFromRecordedProgramUpdates(@NonNull final String tag,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":deregisterFromRecordedProgramUpdates");
        boolean result;
        try {
            result = ((FrankDeviceControlService) getService()).deregisterForRPUpdates();
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":deregisterFromRecordedProgramUpdates:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        if (result == true) {
            observer.onDeviceRecordedProgramListUpdateDeregistrationSucceeded(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + "deregisterFromRecordedProgramUpdates:RPCCallFailed");
            observer.onDeviceRecordedProgramListUpdateDeregistrationFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Counterpart of the recorded-program deregistration for scheduled programs, calling
     * deregisterForRIUpdates. The mapping is the same: true gives 0, false gives 1008, and an
     * exception gives 1002 without an observer call.
     */
    public int deregisterFromScheduledProgramUpdates(@NonNull final String tag,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":deregisterFromScheduledProgramUpdates");
        boolean result;
        try {
            result = ((FrankDeviceControlService) getService()).deregisterForRIUpdates();
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":deregisterFromScheduledProgramUpdates:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        if (result == true) {
            observer.onDeviceScheduledProgramListUpdateDeregistrationSucceeded(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + "deregisterFromScheduledProgramUpdates:RPCCallFailed");
            observer.onDeviceScheduledProgramListUpdateDeregistrationFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Sends the client certificates and receives the device's server certificates. There are three
     * outcomes. A result code other than 1 gives 1008. A code of 1 with any null or empty server
     * certificate gives 1001. Otherwise the list goes to onCertificateExchangeSucceeded and 0 is
     * returned. For example, the reply ["A", ""] gives 1001 even though the RPC itself succeeded.
     */
    public int exchangeCertificates(@NonNull final String tag, @NonNull final List<String> clientCertificates,
            @NonNull final CertificateManager.CertificateManagerObserver observer) {
        ALog.i(TAG, tag + ":exchangeCertificates");
        StreamingCertificatesResult result;
        try {
            result = ((FrankDeviceControlService) getService())
                    .exchangeStreamingCertificates(tag, clientCertificates);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":exchangeCertificates:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        // Starts at 0 and is changed only on a failure branch, so the returned value is always the
        // one handed to the failure callback, or 0 on success.
        int statusCode = 0;
        if (result.getResultCode() == 1) {
            final List<String> serverCertificates = result.getServerCertificates();
            // One blank entry rejects the whole list; the observer is never given a partial set of
            // certificates.
            if (serverCertificates.contains(null) || serverCertificates.contains("")) {
                statusCode = 1001;
                ALog.e(TAG, tag + ":exchangeCertificates:Failed:StatusCode= " + statusCode);
                observer.onCertificateExchangeFailed(tag, statusCode);
            } else {
                observer.onCertificateExchangeSucceeded(tag, serverCertificates);
            }
        } else {
            statusCode = 1008;
            ALog.e(TAG, tag + ":exchangeCertificates:Failed:StatusCode= " + result.getResultCode());
            observer.onCertificateExchangeFailed(tag, statusCode);
        }
        return statusCode;
    }

    /**
     * This method formats disk on device.
     *
     * @param tag       The tag with which to associate the request.
     * @param discId    The disk id of external disk to be formatted
     * @param observer The observer to receive results asynchronously.
     * @return The status code.
     */
    public int formatDisc(@NonNull final String tag, @NonNull final String discId,
            @NonNull final ExternalDiscManager.ExternalDiscManagerObserver observer) {
        // Unlike most methods here, the exception path also notifies the observer, with
        // onFormatDiskFailed and 1002, before returning. The disc id is echoed in every callback.
        ALog.i(TAG, tag + ":formatDisc");
        DiskFormatResult result;
        try {
            result = ((FrankDeviceControlService) getService()).formatDisk(tag, discId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":formatDisc:Failed with Exception= " + e.getMessage());
            observer.onFormatDiskFailed(tag, discId, 1002);
            return 1002;
        }

        int statusCode = 0;
        // Success needs two checks: RPC result code 1 and execution result 0. For example, code 1
        // with execution result 5 is reported as 1008, and both values are logged.
        if (result.getResultCode() == 1 && result.getExecutionResult() == 0) {
            observer.onFormatDiskSuccess(tag, discId);
        } else {
            statusCode = 1008;
            ALog.e(TAG, tag + ":formatDisc:Failed:StatusCode= " + result.getResultCode() + ";ExecutionResult= "
                    + result.getExecutionResult());
            observer.onFormatDiskFailed(tag, discId, statusCode);
        }
        return statusCode;
    }

    /**
     * Fetches the notifications currently active on the device. On result code 1 the RPC's list is
     * converted by Adapter.adaptListOfNotification and delivered; any other code gives
     * onActiveSystemNotificationFailed with 1008. An exception returns 1002 without a callback.
     */
    public int getActiveNotifications(final String tag, final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getActiveNotifications");

        ActiveNotificationsResult activeNotificationResult;
        try {
            activeNotificationResult = ((FrankDeviceControlService) getService()).getActiveNotifications();
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getActiveNotifications:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (activeNotificationResult.getResultCode() == 1) {
            observer.onActiveSystemNotificationReceived(tag,
                    Adapter.adaptListOfNotification(activeNotificationResult.getNotifications()));
            return 0;
        } else {
            ALog.e(TAG, tag + ":getActiveNotifications:RPCCallFailed");
            observer.onActiveSystemNotificationFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Reads free-storage data from the device. The storage info is passed to Adapter only after
     * the result code check, so a failed reply never reaches the conversion. On failure the
     * observer is called before the log line; the order has no effect on the result.
     */
    public int getAvailableStorageInfo(@NonNull final String tag,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        ALog.i(TAG, tag + ":getAvailableStorageInfo");
        StorageInfoResult returnResult;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            returnResult = deviceService.getAvailableStorageInfo(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getAvailableStorageInfo:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            observer.onDiskInfoReceiveFailed(tag, 1008);
            ALog.e(TAG, tag + ": getAvailableStorageInfo:RPCCallFailed:ResultCode" + returnResult.getResultCode());
            return 1008;
        }

        observer.onDiskInfoReceived(tag, Adapter.adapt(returnResult.getStorageInfo()));

        return 0;
    }

    /**
     * Retrieves the device's channel list. Adapter turns the RPC list into a
     * VersionedChannelInfoList, and its version and channel list are unpacked into separate
     * arguments of onChannelListReceived. A result code other than 1 skips the conversion and
     * reports 1008.
     */
    public int getChannelList(@NonNull final String tag,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getChannelList");
        ChannelListResult returnResult;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            returnResult = deviceService.getChannelList(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getChannelList:Failed With Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, "getChannelList:RPCCallFailed:ResultCode" + returnResult.getResultCode());
            observer.onChannelListReceiveFailed(tag, 1008);
            return 1008;
        }

        final VersionedChannelInfoList versionedChannelInfoList = Adapter
                .adapt(returnResult.getChannelList());
        observer.onChannelListReceived(tag, versionedChannelInfoList.getVersion(),
                versionedChannelInfoList.getChannelInfoList());

        return 0;
    }

    /**
     * Queries the device's current system version. Success here is not a numeric result code: it
     * is judged by the build-version-name status being ActionStatus.SUCCEEDED. Only then is the
     * whole SystemUpdatesInfo object adapted and delivered. Any other status reports 1008, and an
     * exception returns 1002.
     */
    public int getCurrentSystemUpdatesInfo(final String tag,
            final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        ALog.i(TAG, tag + ":getCurrentSystemUpdatesInfo");
        SystemUpdatesInfo returnResult;

        try {
            returnResult = ((FrankDeviceControlService) getService()).getCurrentSystemVersion(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getCurrentSystemUpdatesInfo:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getRoBuildVersionNameStatus() != ActionStatus.SUCCEEDED) {
            ALog.e(TAG, tag + ":getCurrentSystemUpdatesInfos:RPCCallFailed");
            observer.onSystemUpdatesInfoReceiveFailed(tag, 1008);
            return 1008;
        }

        observer.onSystemUpdatesInfoReceived(tag, Adapter.adapt(returnResult));
        return 0;
    }

    /**
     * Fetches DVR items, passing timeOrder unchanged to the RPC. On result code 1 the item list is
     * adapted in one call and delivered through onGetDVRItemsSucceeded; otherwise
     * onGetDVRItemsFailed gets 1008.
     */
    public int getDVRItems(@NonNull final String tag, final long timeOrder,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getDVRItems");
        GetDVRItemsResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getDVRItems(tag, timeOrder);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getDVRItems:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getDVRItems:RPCCallFailed");
            observer.onGetDVRItemsFailed(tag, 1008);
            return 1008;
        }

        observer.onGetDVRItemsSucceeded(tag, Adapter.adapt(returnResult.getItems()));
        return 0;
    }

    /**
     * Fetches extended device info. A result code of 1 is required before the nested device info
     * is read and adapted; any other code goes to onGetExtendedFrankDeviceInfoFailed with 1008. An
     * exception returns 1002.
     */
    public int getDeviceInfo(@NonNull final String tag,
            @NonNull final DeviceInfoManager.DeviceInfoManagerObserver observer) {
        ALog.i(TAG, tag + ":getDeviceInfo");

        DeviceInfoResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getDeviceInfo(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getDeviceInfo::Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getDeviceInfo:DeviceInfo=null");
            observer.onGetExtendedFrankDeviceInfoFailed(tag, 1008);
            return 1008;
        }

        observer.onGetExtendedFrankDeviceInfoSucceeded(tag, Adapter.adapt(returnResult.getDeviceInfo()));
        return 0;
    }

    /**
     * This method retrieves the information of the device.
     *
     * @param tag       The tag with which to associate the request.
     * @param observer The observer to receive results asynchronously.
     * @return The status code.
     */
    public int getDeviceInformation(@NonNull final String tag,
            @NonNull final DeviceInformationManager.DeviceInformationManagerObserver observer) {
        // The whole DeviceInformationResult is handed to Adapter.adapt, not a field pulled out of
        // it, and the converted value goes to onGetFrankDeviceInformationSucceeded.
        ALog.i(TAG, tag + ":getDeviceInformation");
        DeviceInformationResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getDeviceInformation(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getDeviceInformation::Failed with Exception=" + e.getMessage());
            return 1002;
        }

        observer.onGetFrankDeviceInformationSucceeded(tag,
                Adapter.adapt(returnResult));
        return 0;
    }

    /**
     * Uses a DeviceContentVersionsCallback instead of an observer, and judges the reply by null
     * rather than a result code. A null DeviceStatus returns 1008 without calling the callback;
     * otherwise the adapted status is delivered and 0 returned. The callback has no failure
     * method, so failures show only in the returned value.
     */
    public int getDeviceStatus(@NonNull final String tag,
            @NonNull final FrankClientLib.DeviceContentVersionsCallback callback) {
        ALog.i(TAG, tag + ":getDeviceContentVersions");
        DeviceStatus deviceStatus;
        try {
            deviceStatus = ((FrankDeviceControlService) getService()).getDeviceStatus(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getDeviceStatus:Failed with TExcepetion=" + e.getMessage());
            return 1002;
        }

        if (deviceStatus == null) {
            ALog.e(TAG, tag + ":getDeviceContentVersions:DeviceStatus=null");
            return 1008;
        } else {
            callback.onDeviceContentVersionsReceived(Adapter.adapt(deviceStatus));
            return 0;
        }
    }

    /**
     * Both failure paths call the same onGetHistoricalWeakSignalFailed, which carries no code. An
     * exception returns 1002 and a false result returns 1008, so only the returned value tells the
     * two apart. A true result calls the success callback with the tag and channel id.
     */
    public int getHistoricalSignalStrength(@NonNull final String tag, @NonNull final String channelId,
            @NonNull final SignalStrengthManager.SignalStrengthManagerObserver observer) {
        ALog.i(TAG, tag + ":getHistoricalSignalStrength");

        boolean returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getHistoricalSignalStrength(tag,
                    channelId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getHistoricalSignalStrength:Failed with Exception= " + e.getMessage());
            observer.onGetHistoricalWeakSignalFailed(tag, channelId);
            return 1002;
        }

        if (returnResult == true) {
            observer.onGetHistoricalWeakSignalSucceeded(tag, channelId);
            return 0;
        } else {
            observer.onGetHistoricalWeakSignalFailed(tag, channelId);
            return 1008;
        }
    }

    /**
     * Only the recording id is sent to the RPC; the tag stays local and is used for logs and
     * callbacks. On result code 1 the file path from the reply goes to onGetMobileCopySucceeded;
     * any other code gives 1008.
     */
    public int getMobileCopy(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":getMobileCopy:recordingId=" + recordingId);
        TranscodedCopyResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getMobileCopy(recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getMobileCopy:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getMobileCopy:Failed:StatusCode=" + returnResult.getResultCode());
            observer.onGetMobileCopyFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onGetMobileCopySucceeded(tag, recordingId, returnResult.getFilepath());

        return 0;
    }

    /**
     * Reads the device's network information. Result code 1 delivers the adapted information
     * through onNetworkInformationReceived and returns 0; any other code calls
     * onNetworkInformationUpdateReceiveFailed with 1008. An exception returns 1002 without a
     * callback.
     */
    public int getNetworkInformation(final String tag,
            final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        ALog.i(TAG, tag + ":getNetworkInformation");

        GetNetworkInformationResult networkInformationResult;
        try {
            networkInformationResult = ((FrankDeviceControlService) getService()).getNetworkInformation(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getActiveNotifications:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (networkInformationResult.getResultCode() == 1) {
            observer.onNetworkInformationReceived(tag,
                    Adapter.adapt(networkInformationResult.getNetworkInformation()));
            return 0;
        } else {
            ALog.e(TAG, tag + ":getActiveNotifications:RPCCallFailed");
            observer.onNetworkInformationUpdateReceiveFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Lists the recordings currently in progress. After a result code of 1, each RecordedProgram
     * is adapted one by one into a new list in the device's order. An empty device list is still
     * delivered as success, with an empty list.
     */
    public int getOngoingRecordings(@NonNull final String tag,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getOngoingRecordings");
        OngoingRecordingsResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getOngoingRecordings(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getOngoingRecordings:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getOngoingRecordings:RPCCallFailed");
            observer.onGetOngoingRecordingListReceiveFailed(tag, 1008);
            return 1008;
        }

        final List<RecordedProgramInfo> recordedProgramInfoList = new ArrayList<>();
        final List<RecordedProgram> recordList = returnResult.getOngoingRecordings();
        for (final RecordedProgram recordedProgram : recordList) {
            recordedProgramInfoList.add(Adapter.adapt(recordedProgram));
        }

        observer.onGetOngoingRecordingListReceived(tag, recordedProgramInfoList);
        return 0;
    }

    /**
     * Lists the streaming sessions currently running on the device, following the same pattern as
     * getOngoingRecordings: check the result code, adapt each OngoingStreamingItem into a new list
     * in order, then call onGetOngoingStreamingsSucceeded once with the whole list.
     */
    public int getOngoingStreaming(@NonNull final String tag,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getOngoingStreaming");

        GetOngoingStreamingSessionsResult returnResult;
        try {
            returnResult = ((FrankDeviceControlService) getService()).getOngoingStreamingSessions(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getOngoingStreaming:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getOngoingStreaming:RPCCallFailed");
            observer.onGetOngoingStreamingsFailed(tag, 1008);
            return 1008;
        }

        final List<OngoingStreamingInfo> ongoingStreamingInfoList = new ArrayList<>();
        final List<OngoingStreamingItem> streamList = returnResult.getItems();
        for (final OngoingStreamingItem ongoingStreamingItem : streamList) {
            ongoingStreamingInfoList.add(Adapter.adapt(ongoingStreamingItem));
        }

        observer.onGetOngoingStreamingsSucceeded(tag, ongoingStreamingInfoList);

        return 0;
    }

    /**
     * Fetches a single recorded program by id through the getRecording RPC. The recording id is
     * echoed in both callbacks, and the nested RecordedProgram is adapted only after result code 1
     * is seen.
     */
    public int getRecordedProgram(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        ALog.i(TAG, tag + ":getRecording:recordingId=" + recordingId);
        RecordedProgramResult returnCallResult;
        try {
            returnCallResult = ((FrankDeviceControlService) getService()).getRecording(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnCallResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getRecording:RPCCallFailed");
            observer.onRecordedProgramReceiveFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onRecordedProgramReceived(tag, recordingId,
                Adapter.adapt(returnCallResult.getRecordedProgram()));
        return 0;
    }

    /**
     * Starts a recording-list request, sending the current time in millis as the call id along
     * with the wanted count, and logs the call id the device echoes back. The status is kept in
     * one variable and returned once at the end: 0 for result code 1, 1008 for any other code,
     * 1002 for an exception.
     */
    public int getRecordingList(@NonNull final String tag, @NonNull final int numberOfRecordings,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        int statusCode = 0;
        // A millisecond timestamp serves as the call id, so two requests made within the same
        // millisecond carry the same id.
        final String callId = String.valueOf(System.currentTimeMillis());
        GetRecordingsRequest result;
        try {
            ALog.i(TAG, tag + ":getRecordingList");
            result = ((FrankDeviceControlService) getService()).getRecordingList(tag, numberOfRecordings, callId);
            if (result.getResultCode() == 1) {
                ALog.i(TAG, tag + ":getRecordingList:CallId:" + result.getCallId());
            } else {
                statusCode = 1008;
                ALog.e(TAG, tag + ":getRecordingList:RPCCallFailed");
            }
        } catch (final Exception e) {
            statusCode = 1002;
            ALog.e(TAG, tag + ":getRecordingList:Failed with Exception=" + e.getMessage());
        }

        return statusCode;
    }

    /**
     * Fetches one scheduled recording by instruction id. On result code 1 the returned
     * RecordingInstruction is adapted and delivered with the id; otherwise
     * onGetScheduleRecordingFailed gets 1008. An exception returns 1002.
     */
    public int getScheduledRecording(@NonNull final String tag, @NonNull final String recordingInstructionId,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        RecordingInstructionResult returnResult;
        try {
            ALog.i(TAG, tag + ":getScheduledRecording:recordingInstructionId=" + recordingInstructionId);
            returnResult = ((FrankDeviceControlService) getService())
                    .getScheduledRecording(tag, recordingInstructionId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getScheduledRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() == 1) {
            ALog.i(TAG, tag + ":getScheduledRecording:RPCCallSubmitted");
            observer.onGetScheduleRecordingSucceeded(tag, recordingInstructionId,
                    Adapter.adapt(returnResult.getRecordingInstruction()));
            return 0;
        } else {
            ALog.e(TAG, tag + ":getScheduledRecording:RPCCallFailed");
            observer.onGetScheduleRecordingFailed(tag, recordingInstructionId, 1008);
            return 1008;
        }
    }

    /**
     * Reads one device setting. Namespace and key are echoed in both callbacks, and on success the
     * value from the reply is passed to onDeviceSettingReceived without conversion. A non-1 result
     * code is logged and reported as 1008.
     */
    public int getSetting(@NonNull final String tag, @NonNull final String namespace, @NonNull final String key,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        GetSettingResult returnResult;
        try {
            ALog.i(TAG, tag + ":getSetting:namespace=" + namespace + ":key=" + key);
            returnResult = ((FrankDeviceControlService) getService()).getSetting(tag, namespace, key);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getSetting:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() == 1) {
            observer.onDeviceSettingReceived(tag, namespace, key, returnResult.getValue());
            return 0;
        } else {
            ALog.e(TAG, tag + ":getSetting:RPCCallFailed:ResultCode" + returnResult.getResultCode());
            observer.onDeviceSettingReceiveFailed(tag, namespace, key, 1008);
            return 1008;
        }
    }

    /**
     * Reads several keys from one namespace in a single RPC. On success the map from the reply
     * goes straight to the observer. On failure the requested keys are handed back, so the
     * observer can tell which lookup failed.
     */
    public int getSettings(@NonNull final String tag, @NonNull final String namespace, @NonNull final List<String> keys,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        GetSettingsResult returnResult;
        try {
            ALog.i(TAG, tag + ":getSettings:settingsNamespace=" + namespace);
            returnResult = ((FrankDeviceControlService) getService()).getSettings(tag, namespace, keys);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getSettings:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() == 1) {
            final Map<String, String> settingsList = returnResult.getSettings();
            observer.onDeviceSettingsReceived(tag, namespace, settingsList);
            return 0;
        } else {
            ALog.e(TAG, tag + ":getSettings:RPCCallFailed:ResultCode:" + returnResult.getResultCode());
            observer.onDeviceSettingsReceiveFailed(tag, namespace, keys, 1008);
            return 1008;
        }
    }

    /**
     * Fetches the recording schedule between fromWhen and toWhen, both passed through unchanged.
     * The reply's RecordingInstructionList supplies a version and a list of instructions. Each
     * instruction is adapted into a ScheduledProgramInfo in order, and the version travels with
     * the list in one callback.
     */
    public int getUpcomingSchedule(@NonNull final String tag, final long fromWhen, final long toWhen,
            @NonNull final ContentManager.ContentManagerObserver observer) {
        RecordingInstructionListResult returnResult;
        try {
            ALog.i(TAG, tag + ":getUpcomingSchedule:startTime=" + fromWhen + ":endTime=" + toWhen);
            returnResult = ((FrankDeviceControlService) getService()).getUpcomingSchedule(tag, fromWhen,
                    toWhen);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":getUpcomingSchedule:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (returnResult.getResultCode() != 1) {
            ALog.e(TAG, tag + ":getUpcomingSchedule:RPCCallFailed:ResultCode:" + returnResult.getResultCode());
            observer.onScheduledRecordingsListReceiveFailed(tag, 1008);
            return 1008;
        }

        final RecordingInstructionList recordingInstructionList = returnResult.getRecordingInstructionList();
        final List<RecordingInstruction> scheduledRecordingList = recordingInstructionList.getRecordingInstructions();
        final List<ScheduledProgramInfo> scheduledProgramInfoList = new ArrayList<>();

        for (final RecordingInstruction recordingInstruction : scheduledRecordingList) {
            scheduledProgramInfoList.add(Adapter.adapt(recordingInstruction));
        }

        observer.onScheduledRecordingsListReceived(tag, recordingInstructionList.getVersion(),
                scheduledProgramInfoList);

        return 0;
    }

    /**
     * Asks the device to invoke its registered callback; no observer or arguments are involved.
     * Throwable is caught after Exception, so non-Exception throwables such as Error subclasses
     * also return 1002 instead of reaching the caller; that branch logs the full throwable, while
     * the Exception branch logs only its message.
     */
    public int invokeCallback(@NonNull final String tag) {
        ALog.i(TAG, tag + ":invokeCallback");
        try {
            ((FrankDeviceControlService) getService()).invokeCallback();
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":invokeCallback:Failed with Exception= " + e.getMessage());
            return 1002;
        } catch (final Throwable e) {
            ALog.e(TAG, ":invokeCallback: Exception occurred while invoking callback", e);
            return 1002;
        }

        return 0;
    }

    /**
     * Marks a recording to be kept forever. Device status 1 calls onKeepRecordForeverSucceeded and
     * returns 0; any other status calls the failure callback with 1008; an exception returns 1002
     * without a callback.
     */
    public int keepRecordForever(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":keepRecordForever:recordingId=" + recordingId);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).keepRecordForever(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":keepRecordForever::Failed with Exception:" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":keepRecordForever:Failed:StatusCode=" + statusCode);
            observer.onKeepRecordForeverFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onKeepRecordForeverSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Keeps a recording until the given time, passing until unchanged to the RPC; the log labels
     * it minimumTimeForDeletion. The status mapping is the same as for keepRecordForever.
     */
    public int keepRecordUntil(@NonNull final String tag, @NonNull final String recordingId, final long until,
            @NonNull final DvrManager.DvrManagerObserver observer) {

        ALog.i(TAG, tag + ":keepRecordUntil:recordingId=" + recordingId + ":minimumTimeForDeletion=" + until);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).keepRecordUntil(tag, recordingId, until);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":keepRecordUntil:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":keepRecordUntil:Failed:StatusCode=" + statusCode);
            observer.onKeepRecordUntilFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onKeepRecordUntilSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Asks the device to transcode a recording into a mobile copy. The enum quality is turned into
     * the string the RPC expects, and codec info, maximum width and height, audio language and the
     * quality string are forwarded. Device status 1 gives 0 and the success callback; anything
     * else gives 1008.
     */
    public int prepareMobileCopy(@NonNull final String tag, @NonNull final DvrManager.MobileCopyDetail mobileCopyDetail,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":prepareMobileCopy:recordingId=" + mobileCopyDetail.getRecordingId());
        int rpcStatusCode;
        try {
            final String transcodeQuality;
            // The switch sits inside the try, so a null quality makes the switch throw
            // NullPointerException, which the catch turns into 1002 before any RPC is made.
            switch (mobileCopyDetail.getTranscodeQuality()) {
            case GOOD:
                transcodeQuality = "GOOD";
                break;
            case BETTER:
                transcodeQuality = "BETTER";
                break;
            case BEST:
                transcodeQuality = "BEST";
                break;
            // Any other constant falls back to GOOD, so the RPC is still sent; only the error log
            // records that the value was not one of the three known ones.
            default:
                transcodeQuality = "GOOD";
                ALog.e(TAG, tag + ":prepareMobileCopy:InvalidTranscodeQuality");
                break;
            }

            // The tag is not sent to the device; the recording id taken from the detail object
            // identifies the request.
            rpcStatusCode = ((FrankDeviceControlService) getService()).prepareMobileCopy(
                    mobileCopyDetail.getRecordingId(), mobileCopyDetail.getSupportedCodecInfo(),
                    mobileCopyDetail.getMaxWidth(), mobileCopyDetail.getMaxHeight(), mobileCopyDetail.getAudioLanguage(),
                    transcodeQuality);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":prepareMobileCopy:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (rpcStatusCode == 1) {
            ALog.i(TAG, tag + ":prepareMobileCopy:RPCCallSuccess:" + rpcStatusCode);
            observer.onPrepareMobileCopySucceeded(tag, mobileCopyDetail.getRecordingId());
            return 0;
        } else {
            ALog.e(TAG, tag + ":prepareMobileCopy:RPCCallFailed:" + rpcStatusCode);
            observer.onPrepareMobileCopyFailed(tag, mobileCopyDetail.getRecordingId(),
                    1008);
            return 1008;
        }
    }

    /**
     * Writes one setting and reports only through the returned value, since there is no observer:
     * 0 when the device returns 1, 1008 for any other status, 1002 on exception. Both returns
     * happen inside the try, so the initial value of statusCode is never returned.
     */
    public int putSetting(@NonNull final String tag, @NonNull final String namespace, @NonNull final String key,
            @NonNull final String value) {
        ALog.i(TAG, tag + ":putSetting:key=" + key + ":value=" + value);
        int statusCode = 0;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();
            statusCode = deviceService.putSetting(tag, namespace, key, value);
            if (statusCode == 1) {
                return 0;
            } else {
                ALog.e(TAG, tag + ":putSetting:Failed:StatusCode=" + statusCode);
                return 1008;
            }
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":putSetting:Failed with Exception=" + e.getMessage());
            return 1002;
        }

    }

    /**
     * Writes several settings in one putSettings2 RPC. Each value is passed through
     * Adapter.adaptOptionalString while keys are kept as given. The raw Map type lets the map hold
     * whatever type that adapter returns. An empty input sends an empty map.
     */
    public int putSettings(@NonNull final String tag, @NonNull final String namespace,
            @NonNull final Map<String, String> entries) {
        ALog.i(TAG, tag + ":putSettings:settingsNamespace=" + namespace);
        int statusCode;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();

            final Map convertedEntries = new HashMap<>();
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                convertedEntries.put(entry.getKey(), Adapter.adaptOptionalString(entry.getValue()));
            }

            statusCode = deviceService.putSettings2(tag, namespace, convertedEntries);
            if (statusCode == 1) {
                return 0;
            } else {
                ALog.i(TAG, tag + ":putSettings:Failed:StatusCode=" + statusCode);
                return 1008;
            }
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":putSettings:Failed with Exception=" + e.getMessage());
            return 1002;
        }

    }

    /**
     * Deletes all recordings on the device through a single RPC. Device status 1 calls
     * onReallyDeleteAllRecordingsSucceeded and returns 0; any other status calls the failure
     * callback with 1008; an exception returns 1002.
     */
    public int reallyDeleteAllRecordings(@NonNull final String tag,
            @NonNull final DvrManager.DvrManagerObserver observer) {
        ALog.i(TAG, tag + ":reallyDeleteAllRecordings");
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).reallyDeleteAllRecordings(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":reallyDeleteAllRecordings:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":reallyDeleteAllRecordings:Failed:StatusCode=" + statusCode);
            observer.onReallyDeleteAllRecordingsFailed(tag, 1008);
            return 1008;
        }

        observer.onReallyDeleteAllRecordingsSucceeded(tag);

        return 0;
    }

    /**
     * The single-item call used by reallyDeleteRecordings for each id. The recording id is sent
     * with the tag, and the same 1, 1008 and 1002 mapping applies as in deleteRecording.
     */
    public int reallyDeleteRecording(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {

        ALog.i(TAG, tag + ":reallyDeleteRecording:recordingId=" + recordingId);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).reallyDeleteRecording(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":reallyDeleteRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":reallyDeleteRecording:Failed:StatusCode=" + statusCode);
            observer.onReallyDeleteRecordingFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onReallyDeleteRecordingSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Batch form of reallyDeleteRecording, with the same rules as deleteRecordings. Per-item
     * callbacks go to a separate SimpleDvrManagerObserver. Every id is tried. Any non-zero item
     * status makes the batch report 1008 with the full id list. An empty list reports success
     * without any RPC.
     */
    public int reallyDeleteRecordings(@NonNull final String tag, @NonNull final List<String> recordingIdList,
            @NonNull final DvrManager.DvrManagerObserver observer) {

        ALog.i(TAG, tag + ":reallyDeleteRecordings:recordingId=" + recordingIdList);

        boolean isSucceeded = true;
        final DvrManager.DvrManagerObserver dMObserver = new SimpleDvrManagerObserver();
        // Every recording is attempted, even after an earlier one failed.
        for (final String recordingId : recordingIdList) {
            final int statusCode = reallyDeleteRecording(tag, recordingId, dMObserver);
            isSucceeded = isSucceeded && statusCode == 0;
        }

        if (isSucceeded) {
            ALog.i(TAG, tag + ":reallyDeleteRecordings:Succeeded");
            observer.onReallyDeleteRecordingsSucceeded(tag, recordingIdList);
            return 0;
        } else {
            ALog.e(TAG, tag + ":reallyDeleteRecordings:Failed:StatusCode=" + 1008);
            observer.onReallyDeleteRecordingsFailed(tag, recordingIdList, 1008);
            return 1008;
        }
    }

    /**
     * Starts an immediate recording. The ScheduledProgramInfo is adapted to a RecordingInstruction
     * before the try, so an exception from Adapter.adapt reaches the caller instead of becoming
     * 1002. ps is sent with the instruction and echoed in both callbacks, and only the result code
     * of the reply is kept.
     */
    public int recordNow(String tag, int ps, @NonNull final ScheduledProgramInfo scheduledProgramInfo,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final RecordingInstruction recordingInstruction = Adapter.adapt(scheduledProgramInfo);

        final int resultCode;
        try {
            resultCode = ((FrankDeviceControlService) getService()).recordNow(ps, recordingInstruction)
                    .getResultCode();
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":recordNow:FailedWithException=", e);
            return 1002;
        }

        if (resultCode == 1) {
            ALog.i(TAG, tag + ":recordNow:Succeeded");
            observer.onRecordNowSucceeded(tag, ps, scheduledProgramInfo);
            return 0;
        }
        ALog.e(TAG, tag + ":recordNow:Failed:StatusCode=" + resultCode);
        observer.onRecordNowFailed(tag, ps, scheduledProgramInfo, 1008);
        return 1008;
    }

    /**
     * Registers for recorded-program update notifications. A service version below 11 returns 1011
     * and notifies the observer without any RPC. Otherwise the client version string must parse as
     * a long: for example "42" sends 42, while "v42" throws NumberFormatException, which returns
     * 1002 with no callback. True maps to 0 and false to 1008.
     */
    public int registerForRecordedProgramUpdates(@NonNull final String tag,
            @NonNull final String currentClientVersion, @NonNull final ContentManager.ContentManagerObserver observer) {
        // The registration RPC is only available from service version 11 on.
        if (getServiceVersion() < 11) {
            ALog.e(TAG, tag
                    + ":registerForRecordedProgramUpdates:;Failed because the DeviceService does not have the requested method");
            observer.onDeviceRecordedProgramListUpdateRegistrationFailed(tag, 1011);
            return 1011;
        }

        boolean result;
        // A fresh call id is taken from the clock in millis on every registration attempt and
        // logged together with the parsed version.
        final String callId = String.valueOf(System.currentTimeMillis());
        long clientVersion;
        try {
            // The parse happens inside the try before the RPC, so a non-numeric version never
            // reaches the device.
            clientVersion = Long.parseLong(currentClientVersion);
            ALog.i(TAG, tag + ":registerForRecordedProgramUpdates; version=" + clientVersion + "; callId=" + callId);
            result = ((FrankDeviceControlService) getService()).registerForRPUpdates(
                    tag, callId, clientVersion, null);
        } catch (final NumberFormatException nfe) {
            ALog.e(TAG, tag + ":registerForRecordedProgramUpdates:currentClientVersion is not a number; " +
                    "currentClientVersion = " + currentClientVersion + ";Failed with NumberFormatException=" +
                    nfe.getMessage());
            return 1002;
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":registerForRecordedProgramUpdates:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        if (result == true) {
            observer.onDeviceRecordedProgramListUpdateRegistrationSucceeded(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + "registerForRecordedProgramUpdates:RPCCallFailed");
            observer.onDeviceRecordedProgramListUpdateRegistrationFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Scheduled-program counterpart of registerForRecordedProgramUpdates, calling
     * registerForRIUpdates with the same version gate below 11 (returning 1011), the same long
     * parse of the client version, a millisecond call id, and a null last argument.
     */
    public int registerForScheduledProgramUpdates(@NonNull String tag,
            @NonNull String currentClientVersion, @NonNull ContentManager.ContentManagerObserver observer) {
        // The registration RPC is only available from service version 11 on.
        if (getServiceVersion() < 11) {
            ALog.e(TAG, tag
                    + ":registerForScheduledProgramUpdates:;Failed because the DeviceService does not have the requested method");
            observer.onDeviceScheduledProgramListUpdateRegistrationFailed(tag, 1011);
            return 1011;
        }

        boolean result;
        final String callId = String.valueOf(System.currentTimeMillis());
        long clientVersion;
        try {
            // Long.parseLong rejects empty or signless-overflow strings such as one beyond the
            // long range; both raise NumberFormatException and end in 1002.
            clientVersion = Long.parseLong(currentClientVersion);
            ALog.i(TAG, tag + ":registerForScheduledProgramUpdates; version=" + clientVersion + "; callId=" + callId);
            result = ((FrankDeviceControlService) getService()).registerForRIUpdates(
                    tag, callId, clientVersion, null);
        } catch (final NumberFormatException nfe) {
            ALog.e(TAG, tag + ":registerForScheduledProgramUpdates:currentClientVersion is not a number; " +
                    "currentClientVersion = " + currentClientVersion + ";Failed with NumberFormatException=" +
                    nfe.getMessage());
            return 1002;
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":registerForScheduledProgramUpdates:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        if (result == true) {
            observer.onDeviceScheduledProgramListUpdateRegistrationSucceeded(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + "registerForScheduledProgramUpdates:RPCCallFailed");
            observer.onDeviceScheduledProgramListUpdateRegistrationFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Removes every scheduled recording through one RPC. Device status 1 logs that the call was
     * submitted and returns 0; only the failure path calls the observer, with
     * onRemoveAllScheduledProgramFailed and 1008. An exception returns 1002.
     */
    public int removeAllScheduledRecording(@NonNull final String tag,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG, tag + ":removeAllScheduledRecording");
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).removeAllScheduledRecordings(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":removeAllScheduledRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            ALog.i(TAG, tag + ":removeAllScheduledRecording:RPCCallSubmitted");
            return 0;
        } else {
            ALog.e(TAG, tag + ":removeAllScheduledRecording:RPCCallFailed");
            observer.onRemoveAllScheduledProgramFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Reverses addCallback with the same read-timeout swap around the RPC. The callback-registered
     * flag is cleared whenever the RPC returns, whether it returned true or false, and the result
     * is 0 for true and 1008 for false. An exception returns 1002 and leaves the flag unchanged.
     */
    public int removeCallback(@NonNull final String tag, @NonNull final ServiceEndpoint serviceEndPoint) {
        ALog.i(TAG, tag + ":removeCallback:" + serviceEndPoint);
        boolean result;
        try {
            final FrankDeviceControlService deviceService = (FrankDeviceControlService) getService();

            final Map<String, String> options = new HashMap<>();

            options.put("READ_TIMEOUT", String.valueOf(FrankClientLibFactory.CLIENT_ADD_CALLBACK_READ_TIMEOUT_MS));
            serviceEndPoint.updateClientOptions(deviceService, options);
            result = deviceService.removeCallback(serviceEndPoint);
            options.put("READ_TIMEOUT", String.valueOf(FrankClientLibFactory.CLIENT_DEFAULT_READ_TIMEOUT_MS));
            serviceEndPoint.updateClientOptions(deviceService, options);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":removeCallback:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        setCallbackRegistered(false);
        return result ? 0 : 1008;
    }

    /**
     * Removes one scheduled recording; only the instruction id is sent to the RPC. Device status 1
     * returns 0 after logging that the call was submitted, and only the failure path calls the
     * observer, with the instruction id and 1008.
     */
    public int removeScheduledRecording(@NonNull final String tag,
            @NonNull final String recordingInstructionId, @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG, tag + ":removeScheduledRecording:recordingInstructionId=" + recordingInstructionId);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService())
                    .removeScheduledRecording(recordingInstructionId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":removeScheduledRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            ALog.i(TAG, tag + ":removeScheduledRecording:RPCCallSubmitted");
            return 0;
        } else {
            ALog.e(TAG, tag + ":removeScheduledRecording:RPCCallFailed");
            observer.onRemoveScheduledProgramFailed(tag, recordingInstructionId, 1008);
            return 1008;
        }
    }

    /**
     * Asks the device to resolve a playback conflict. The session type is adapted to an int and
     * the optional conflict group to a ConflictGroup inside the try, so adapter exceptions also
     * return 1002. A reply with result code 1 always returns 0, even when the device reports the
     * conflict as unresolved.
     */
    public int resolvePlaybackConflict(@NonNull final String tag,
            @com.amazon.fcl.annotation.NonNull final DvrScheduler.PlaybackSessionType playbackSessionType,
            @com.amazon.fcl.annotation.Nullable final String playbackSessionId,
            @com.amazon.fcl.annotation.Nullable final ConflictGroupInfo conflictGroupInfo,
            @com.amazon.fcl.annotation.NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG, tag + ":resolvePlaybackConflict: playbackSessionId=" + playbackSessionId
                + "; resolution=" + conflictGroupInfo);

        TryToResolveConflictResult tryToResolveConflictResult;
        try {
            final int adaptedSessionType = Adapter.adaptConflictedSessionType(playbackSessionType);
            final ConflictGroup conflictGroup = Adapter.adapt(conflictGroupInfo);

            tryToResolveConflictResult = ((FrankDeviceControlService) getService()).tryToResolveConflict(
                    adaptedSessionType,
                    playbackSessionId,
                    conflictGroup);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":resolvePlaybackConflict:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        // With result code 1, a null ConflictDescription means resolved and gives the success
        // callback. A non-null description gives the failure callback with the adapted description
        // and 2000. A code other than 1 gives the failure callback with a null description and
        // 1008, and returns 1008.
        if (tryToResolveConflictResult.getResultCode() == 1) {
            final ConflictDescription conflictDescription = tryToResolveConflictResult.getConflictResolution();
            if (conflictDescription == null) {
                ALog.e(TAG, tag + ":resolvePlaybackConflict:Conflict resolution success; playbackSessionId="
                        + playbackSessionId);
                observer.onResolvePlaybackConflictSucceeded(tag, playbackSessionType, playbackSessionId);
            } else {
                ALog.e(TAG, tag + ":resolvePlaybackConflict:Conflict resolution failure; playbackSessionId="
                        + playbackSessionId + "; conflictDescription=" + conflictDescription);
                observer.onResolvePlaybackConflictFailed(tag, playbackSessionType, playbackSessionId,
                        Adapter.adapt(conflictDescription), 2000);
            }

            return 0;
        } else {
            ALog.e(TAG, tag + ":resolvePlaybackConflict:RPCCallFailed");
            observer.onResolvePlaybackConflictFailed(tag, playbackSessionType, playbackSessionId,
                    null,
                    1008);
            return 1008;
        }
    }

    /**
     * Restores a recording by id. Device status 1 calls onRestoreRecordingSucceeded and returns 0;
     * any other status calls onRestoreRecordingFailed with 1008; an exception returns 1002 without
     * a callback.
     */
    public int restoreRecording(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrManager.DvrManagerObserver observer) {

        ALog.i(TAG, tag + ":restoreRecording:recordingId=" + recordingId);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).restoreRecording(tag, recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":restoreRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode != 1) {
            ALog.e(TAG, tag + ":restoreRecording:Failed:StatusCode=" + statusCode);
            observer.onRestoreRecordingFailed(tag, recordingId, 1008);
            return 1008;
        }

        observer.onRestoreRecordingSucceeded(tag, recordingId);

        return 0;
    }

    /**
     * Schedules a recording from a channel and airing pair. The instruction is built with
     * getRecordingInstructionFrom and the conflict group is adapted before the try, so exceptions
     * there reach the caller. The RPC scheduleRecording2 gets the instruction, the conflict group
     * and the playback session id. Status 1 returns 0 without a callback; any other status calls
     * onProgramSchedulingFailed with two nulls and 1008.
     */
    public int scheduleRecording(final String tag, @NonNull final DvrScheduler.ChannelProgramInfo channelProgramInfo,
            @Nullable final String playbackSessionId,
            @Nullable final ConflictGroupInfo conflictGroupInfo,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        final RecordingInstruction recordingInstruction = getRecordingInstructionFrom(channelProgramInfo);
        final ConflictGroup conflictGroup = Adapter.adapt(conflictGroupInfo);

        int statusCode;

        try {
            ALog.i(TAG,
                    tag + ":scheduleRecording:programId=" + channelProgramInfo.getAiringProgramInfo().getProgramId() +
                    "showId=" + channelProgramInfo.getAiringProgramInfo().getShowId());
            statusCode = ((FrankDeviceControlService) getService()).scheduleRecording2(
                    recordingInstruction, conflictGroup, playbackSessionId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":scheduleRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        // The raw device status is logged before it is mapped, so the log shows the original value
        // even when 1008 is returned.
        ALog.i(TAG, "scheduleRecording:StatusCodeFromDevice=" + statusCode);

        if (statusCode == 1) {
            return 0;
        } else {
            ALog.e(TAG, tag + ":scheduleRecording:RPCCallFailed");
            observer.onProgramSchedulingFailed(tag, channelProgramInfo, null, null,
                    1008);
            return 1008;
        }

    }

    /**
     * Relays signaling data to a peer through the device and returns the device's reply data. On
     * result code 1 that reply goes to onSignalingDataTransferSucceeded; otherwise
     * onSignalingDataTransferFailed gets 1008. An exception returns 1002.
     */
    public int sendSignalingData(@NonNull final String tag, @NonNull final String peerId,
            @NonNull final String signalData, @NonNull final NatManager.NatManagerObserver observer) {
        ALog.i(TAG, tag + ":sendSignalingData");
        SignalingResult response;
        try {
            response = ((FrankDeviceControlService) getService()).sendSignalingData(
                    tag, peerId, signalData);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":sendSignalingData:Failed with Exception= " + e.getMessage());
            return 1002;
        }

        if (response.getResultCode() == 1) {
            observer.onSignalingDataTransferSucceeded(tag, response.getSignalingData());
            return 0;
        } else {
            ALog.e(TAG, tag + ":sendSignalingData:Failed:StatusCode= " + response.getResultCode());
            observer.onSignalingDataTransferFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Starts a full channel scan. Failures are not a fixed 1008: a device status other than 1 is
     * translated by Adapter.adaptChannelScanStatusCode, and that same value goes to
     * onChannelScanningFailed and to the caller. Success calls onChannelScanningStarted and
     * returns 0.
     */
    public int startChannelScan(@NonNull final String tag,
            @NonNull final ChannelScanner.ChannelScannerObserver observer) {
        ALog.i(TAG, tag + ":startChannelScan");
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).startChannelScan(tag);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":startChannelScan:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            ALog.i(TAG, tag + ":startChannelScan:Success:StatusCode=" + statusCode);
            observer.onChannelScanningStarted(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + ":startChannelScan:Failed:StatusCode=" + statusCode);
            final int failureCode = Adapter.adaptChannelScanStatusCode(statusCode);
            observer.onChannelScanningFailed(tag, failureCode);
            return failureCode;
        }
    }

    /**
     * Starts a scan limited to predicted channels, sending only each channel's RF channel id in
     * list order. Outcomes match startChannelScan: status 1 calls onChannelScanningStarted, and
     * any other status is translated by Adapter.adaptChannelScanStatusCode before it reaches the
     * observer and the caller.
     */
    public int startQuickChannelScan(@NonNull final String tag,
            @NonNull final List<PredictedChannel> predictedChannelList,
            @NonNull final ChannelScanner.ChannelScannerObserver observer) {
        ALog.i(TAG, tag + ":startQuickChannelScan:PredictedChannelSize=" + predictedChannelList.size());
        int statusCode;
        try {
            // The id list is built inside the try, so an exception while reading a predicted
            // channel also returns 1002 before any RPC is made.
            final List<Integer> rfChannelIdList = new ArrayList<Integer>();
            for (final PredictedChannel channel : predictedChannelList) {
                rfChannelIdList.add(channel.getRfChannelId());
            }
            statusCode = ((FrankDeviceControlService) getService()).startQuickChannelScan(tag,
                    rfChannelIdList);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":startQuickChannelScan:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            ALog.i(TAG, tag + ":startQuickChannelScan:Success:StatusCode=" + statusCode);
            observer.onChannelScanningStarted(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + ":startQuickChannelScan:Failed:StatusCode=" + statusCode);
            final int failureCode = Adapter.adaptChannelScanStatusCode(statusCode);
            observer.onChannelScanningFailed(tag, failureCode);
            return failureCode;
        }
    }

    /**
     * Stops an ongoing recording; only the recording id is sent to the RPC. Device status 1 calls
     * onStopRecordingSucceeded and returns 0; any other status calls onStopRecordingFailed with
     * 1008; an exception returns 1002.
     */
    public int stopRecording(@NonNull final String tag, @NonNull final String recordingId,
            @NonNull final DvrScheduler.DvrSchedulerObserver observer) {
        ALog.i(TAG, tag + ":stopRecording:recordingId=" + recordingId);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).stopRecording(recordingId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":stopRecording:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            observer.onStopRecordingSucceeded(tag, recordingId);
            return 0;
        } else {
            observer.onStopRecordingFailed(tag, recordingId, 1008);
            return 1008;
        }
    }

    /**
     * Triggers a device reset of the given DeviceResetType, which is passed to the RPC unchanged.
     * Device status 1 calls onDeviceResetTriggered and returns 0; any other status logs the reset
     * type and calls onDeviceResetTriggerFailed with 1008.
     */
    public int triggerDeviceReset(@NonNull final String tag, @NonNull final DeviceResetType resetType,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        ALog.i(TAG, tag + ":triggerDeviceReset:deviceResetType=" + resetType);
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).triggerDeviceReset(tag, resetType);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":triggerDeviceReset:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            observer.onDeviceResetTriggered(tag);
            return 0;
        } else {
            ALog.e(TAG, tag + ":triggerDeviceReset:Failed:deviceResetType=" + resetType);
            observer.onDeviceResetTriggerFailed(tag, 1008);
            return 1008;
        }
    }

    /**
     * Triggers a log upload identified by uploadId. The id is sent to the device and echoed in the
     * success callback, while the failure callback carries only the tag and 1008. An exception
     * returns 1002 without a callback.
     */
    public int triggerLogUpload(@NonNull final String tag, @NonNull final String uploadId,
            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        ALog.i(TAG, tag + ":triggerLogUpload");
        int statusCode;
        try {
            statusCode = ((FrankDeviceControlService) getService()).triggerLogUpload(tag, uploadId);
        } catch (final Exception e) {
            ALog.e(TAG, tag + ":triggerLogUpload:Failed with Exception=" + e.getMessage());
            return 1002;
        }

        if (statusCode == 1) {
            observer.onLogUploadTriggered(tag, uploadId);
            return 0;
        } else {
            ALog.e(TAG, tag + ":triggerLogUpload:RPCCallFailed:ResultCode" + statusCode);
            observer.onLogUploadTriggerFailed(tag, 1008);
            return 1008;
        }
    }
}
