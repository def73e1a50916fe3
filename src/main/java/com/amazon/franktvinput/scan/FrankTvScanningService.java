/*
 * Connects the platform's channel-scanner service to an ApplicationService that it binds in
 * onCreate; once bound, it registers a ScannerCallback through which scan outcomes come back.
 * Start and cancel requests that arrive before the connection exists are kept in one pending slot
 * (a later request overwrites an earlier one) and replayed from onServiceConnected. The callbacks
 * turn each outcome into ScanStatusType values reported through updateStatus, and each completion,
 * failure or cancel callback ends with resetStates. The connection object is also the lock that
 * guards mApplicationService and the pending slot.
 */
package com.amazon.franktvinput.scan;

import amazon.media.tv.BaseScannerService;
import amazon.media.tv.ChannelType;
import amazon.media.tv.ScanProtocol;
import amazon.media.tv.ScanStatus;
import amazon.media.tv.ScanStatusType;
import amazon.media.tv.ScanType;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.franktvinput.application.ApplicationService;
import com.amazon.franktvinput.application.IApplicationService;

import java.util.List;
import java.util.TreeMap;

/**
 * Implementation of the channel scanner for the 'frank' service.
 */
public class FrankTvScanningService extends BaseScannerService {

    /**
     * Class representing the service connection to the FTI ApplicationService.
     */
    private class ApplicationServiceConnection implements ServiceConnection {
        /**
         * Operations performed when the connection to the ApplicationService is established.
         *
         * @param name    ignored.
         * @param service the IBinder instance representing the connection.
         */
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // Registering and replaying under this lock means a concurrent start or cancel call
            // either sees the new service or has already saved its request before the replay.
            synchronized (mApplicationServiceConnection) {
                ALog.i(TAG, "Connected to application service.");
                mApplicationService = (IApplicationService) service;
                mApplicationService.registerScannerCallback(mScannerCallback);
                if (mSavedRequest != NO_OP) {
                    // The replayed startAutoScan or cancelScan takes this same lock again, which
                    // works because Java monitors are reentrant; mApplicationService is now
                    // non-null, so the request goes straight to the service instead of being saved
                    // again.
                    executeSavedRequest();
                }
            }
        }

        /**
         * Operations performed when the connection to the ApplicationService is lost.
         *
         * @param name ignored.
         */
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            synchronized (mApplicationServiceConnection) {
                ALog.i(TAG, "Connection to application service lost.");

                // With the reference cleared, later start or cancel requests are saved until a
                // reconnection instead of reaching a lost service.
                mApplicationService = null;
                // Any scan in progress counts as failed: INTERNAL_ERROR is reported first, and
                // then resetStates reports NO_SCAN.
                notifyStatus(ScanStatusType.INTERNAL_ERROR);
                resetStates();
            }
        }
    }

    /**
     * Class for receiving notifications from the ApplicationService regarding channel scanning
     * status updates.
     */
    private class ScannerCallback implements IApplicationService.IScannerCallback {
        @Override
        public void onCancelChannelScanFailed(final int errorCode) {
            ALog.e(TAG, "Cancel channel scanning failed; error=" + errorCode);

            notifyStatus(ScanStatusType.INTERNAL_ERROR);
            resetStates();
        }

        @Override
        public void onCancelChannelScanSucceeded() {
            ALog.i(TAG, "Cancel channel scanning succeeded");

            // A successful cancel reports both abort statuses, the tunable one first, before
            // resetting to NO_SCAN.
            notifyStatus(ScanStatusType.USER_ABORT_TUNABLE);
            notifyStatus(ScanStatusType.USER_ABORT);

            resetStates();
        }

        @Override
        public void onChannelScanningCompleted(@NonNull final List<ChannelInfo> channelInfoList) {
            ALog.i(TAG, "Channel scanning completed");

            notifyStatus(ScanStatusType.COMPLETE);
            resetStates();
        }

        @Override
        public void onChannelScanningFailed(final int errorCode) {
            ALog.e(TAG, "Channel scanning failed; error=" + errorCode);

            // Codes 3001 and 3005 map to ABORT_NO_RESOURCES_AVAILABLE, 3002 maps to IN_PROG, 3000
            // reports the same pair as a successful cancel, and any other code maps to
            // INTERNAL_ERROR. Every branch is followed by a reset, so code 3002, for example,
            // reports IN_PROG and then NO_SCAN straight away.
            switch (errorCode) {
                case 3001:
                case 3005:
                    notifyStatus(ScanStatusType.ABORT_NO_RESOURCES_AVAILABLE);
                    break;
                case 3002:
                    notifyStatus(ScanStatusType.IN_PROG);
                    break;
                // This branch resets and returns on its own, so resetStates still runs only once,
                // as in the other branches.
                case 3000:
                    notifyStatus(ScanStatusType.USER_ABORT_TUNABLE);
                    notifyStatus(ScanStatusType.USER_ABORT);
                    resetStates();
                    return;
                default:
                    notifyStatus(ScanStatusType.INTERNAL_ERROR);
                    break;
            }

            resetStates();
        }

        @Override
        public void onChannelScanningStarted() {
            ALog.i(TAG, "Channel scanning started.");

            // No reset here; the status stays IN_PROG until one of the terminal callbacks arrives.
            notifyStatus(ScanStatusType.IN_PROG);
        }

        @Override
        public void updateChannelScanningProgress(final int progress, final int channelCount) {
            ALog.i(TAG, "Received channel scanning progress update; progress=" + progress
                    + "; channel count=" + channelCount);

            // Both values are also stored in fields so that getScanStatus can return them later.
            notifyProgress(progress);
            notifyChannelCount(channelCount);
        }
    }

    private static final String TAG = "FTI_FrankTvScanningSer";

    private static final ScanProtocol FRANK_SCAN_PROTOCOL = ScanProtocol.CABLE;

    private static final ScanType FRANK_SCAN_TYPE = ScanType.DTV;

    private static final ChannelType FRANK_CHANNEL_TYPE = ChannelType.DTV;

    /**
     * Values for mSavedRequest, where NO_OP means nothing is pending; only one request can be held
     * at a time.
     */
    private static final int NO_OP = 0;
    private static final int START_SCAN_REQUEST = 1;
    private static final int CANCEL_SCAN_REQUEST = 2;

    @Nullable
    private IApplicationService mApplicationService;

    @NonNull
    private final ServiceConnection mApplicationServiceConnection = new ApplicationServiceConnection();

    @NonNull
    private final IApplicationService.IScannerCallback mScannerCallback = new ScannerCallback();

    /**
     * Starts at 0, which equals NO_OP, so a fresh service has no pending request.
     */
    private int mSavedRequest = 0;

    @NonNull
    private ScanStatusType mStatus = ScanStatusType.NO_SCAN;

    private int mChannelCount;

    private int mProgress;

    /**
     * Executes an incoming start/cancel scan request which was received prior to the
     * ApplicationService connection being established.
     */
    private void executeSavedRequest() {
        ALog.i(TAG, "Executing saved request");

        // The local copy shadows the field. Clearing the field before dispatching means anything
        // saved during the replayed call would stay in the slot rather than be wiped afterwards.
        final int mSavedRequest = this.mSavedRequest;

        // Clear the saved request
        this.mSavedRequest = NO_OP;

        switch (mSavedRequest) {
            case START_SCAN_REQUEST:
                startAutoScan(FRANK_SCAN_PROTOCOL, FRANK_SCAN_TYPE);
                break;

            case CANCEL_SCAN_REQUEST:
                cancelScan();
                break;

            default:
                break;
        }
    }

    /**
     * Updates the channel count.
     *
     * @param newChannelCount the new channel count.
     */
    private void notifyChannelCount(@NonNull final int newChannelCount) {
        mChannelCount = newChannelCount;
        updateChannelCount(FRANK_CHANNEL_TYPE, mChannelCount);
    }

    /**
     * Updates the scanning progress.
     *
     * @param newProgress the new scan progress.
     */
    private void notifyProgress(@NonNull final int newProgress) {
        mProgress = newProgress;
        updateProgress(mProgress);
    }

    /**
     * Updates the channel scanning status.
     *
     * @param newStatus the new channel scanning status.
     */
    private void notifyStatus(@NonNull final ScanStatusType newStatus) {
        mStatus = newStatus;
        updateStatus(mStatus);
    }

    /**
     * Resets the states to their default values.
     */
    private void resetStates() {
        // NO_SCAN is pushed to the platform through updateStatus, but progress and channel count
        // are only zeroed locally, with no update calls.
        notifyStatus(ScanStatusType.NO_SCAN);
        mProgress = 0;
        mChannelCount = 0;
    }

    //----------------------------------------------------------------------------------------------
    // Service Callback Methods
    //----------------------------------------------------------------------------------------------

    /**
     * Cancels channel scanning.
     */
    @Override
    public void cancelScan() {
        synchronized (mApplicationServiceConnection) {
            ALog.i(TAG, "Received request to cancel channel scan");

            if (mApplicationService == null) {
                ALog.i(TAG, "ApplicationService not yet initialised, saving cancel scan request");
                mSavedRequest = CANCEL_SCAN_REQUEST;
            } else {
                mApplicationService.cancelChannelScan();
            }
        }
    }

    /**
     * Returns the channel scanning status
     *
     * @return the channel scanning status.
     */
    @Override
    public ScanStatus getScanStatus() {
        ALog.i(TAG, "Received request to get channel scanning status");
        // Builds a one-entry map keyed by the DTV channel type and holding the last reported
        // count; after a reset, the result is progress 0, NO_SCAN and a count of 0.
        final TreeMap<ChannelType, Integer> channelCount = new TreeMap<>();
        channelCount.put(FRANK_CHANNEL_TYPE, mChannelCount);

        return new ScanStatus(mProgress, mStatus, channelCount);
    }

    /**
     * Establishes a connection with the ApplicationService.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Binding completes asynchronously, so mApplicationService stays null until
        // onServiceConnected runs; requests made before then are saved rather than lost.
        final boolean isApplicationServiceBound
                = bindService(new Intent(FrankTvScanningService.this, ApplicationService.class),
                mApplicationServiceConnection, Context.BIND_AUTO_CREATE);

        if (isApplicationServiceBound) {
            ALog.i(TAG, "Successfully bound to application service");
        } else {
            ALog.e(TAG, "Error occurred in binding with application service");
        }
    }

    /**
     * Removes the connection with the ApplicationService.
     */
    @Override
    public void onDestroy() {
        // The callback is unregistered under the lock before unbinding; if the connection never
        // happened, only the unbind takes place.
        synchronized (mApplicationServiceConnection) {
            if (mApplicationService != null) {
                mApplicationService.unregisterScannerCallback();
            }
        }
        unbindService(mApplicationServiceConnection);
    }

    /**
     * Initiates channel scanning.
     *
     * @param protocol  the scan protocol; ignored.
     * @param scantype  the scan type; ignored.
     */
    @Override
    public void startAutoScan(final ScanProtocol protocol, final ScanType scantype) {
        // The protocol and scantype arguments are not used; the service's startChannelScan takes
        // no parameters.
        synchronized (mApplicationServiceConnection) {
            ALog.i(TAG, "Received request to start channel scanning");
            if (mApplicationService == null) {
                ALog.i(TAG, "ApplicationService not yet initialised, saving start scan request");
                mSavedRequest = START_SCAN_REQUEST;
            } else {
                // NO_SCAN is reported before the scan starts, and IN_PROG follows once
                // onChannelScanningStarted arrives from the service.
                notifyStatus(ScanStatusType.NO_SCAN);
                mApplicationService.startChannelScan();
            }
        }
    }
}
