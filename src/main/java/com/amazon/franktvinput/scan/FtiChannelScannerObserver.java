package com.amazon.franktvinput.scan;

import com.amazon.fcl.ALog;
import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.SimpleChannelScannerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.application.IApplicationServiceBinder;

import java.util.List;

/**
 * An observer or callback class for receiving notifications from the FCL when channel scanning
 * status updates occur.
 */
public class FtiChannelScannerObserver extends SimpleChannelScannerObserver {

    private static final String TAG = "FTI_FtiChannelScannerOb";

    @NonNull
    private final IApplicationServiceBinder mApplicationServiceBinder;

    /**
     * Every callback only logs and forwards to this binder. scannerName is used just for logging
     * and is never passed on.
     */
    public FtiChannelScannerObserver(@NonNull final IApplicationServiceBinder applicationServiceBinder) {
        mApplicationServiceBinder = applicationServiceBinder;
    }

    /**
     * Indicates the error which occurred upon failure to cancel a channel scan.
     *
     * @param scannerName the name of the scanner.
     * @param errorCode   the error code indicating the reason for failure.
     */
    @Override
    public void onCancelChannelScanningFailed(@NonNull final String scannerName,
                                              final int errorCode) {
        ALog.i(TAG, scannerName + ": Failed to cancel channel scan; error code=" + errorCode);
        // The error code is passed through unchanged, so any mapping of codes to scan statuses
        // happens on the receiving side.
        mApplicationServiceBinder.onCancelChannelScanFailed(errorCode);
    }

    /**
     * Notifies success of a request to cancel channel scanning.
     *
     * @param scannerName the name of the scanner.
     */
    @Override
    public void onCancelChannelScanningSucceeded(@NonNull final String scannerName) {
        ALog.i(TAG, scannerName + ": Successfully cancelled channel scan.");
        mApplicationServiceBinder.onCancelChannelScanSucceeded();
    }

    /**
     * Indicates completion of channel scanning.
     *
     * @param scannerName the name of the scanner.
     * @param channelList the list of channels found by scanning.
     */
    @Override
    public void onChannelScanningCompleted(@NonNull final String scannerName,
                                           @NonNull final List<ChannelInfo> channelList) {
        ALog.i(TAG, scannerName + ": Receiving channel scanning completed");
        // The channel list is handed over as received, with no copy or filtering here.
        mApplicationServiceBinder.onChannelScanningCompleted(channelList);
    }

    /**
     * Indicates the error which occurred upon failure to perform channel scanning.
     *
     * @param scannerName the name of the scanner.
     * @param errorCode   the error code indicating the reason for failure.
     */
    @Override
    public void onChannelScanningFailed(@NonNull final String scannerName,
                                        final int errorCode) {
        ALog.i(TAG, scannerName + ": Channel scanning failed; error=" + errorCode);
        mApplicationServiceBinder.onChannelScanningFailed(errorCode);
    }

    /**
     * Provides channel scanning progress updates.
     *
     * @param scannerName  the name of the scanner.
     * @param progress     the scanning progress.
     * @param channelCount the number of channels found so far.
     */
    @Override
    public void onChannelScanningProgress(@NonNull final String scannerName,
                                          final int progress,
                                          final int channelCount) {
        ALog.i(TAG, scannerName + ": Receiving channel scanning progress; progress="
                + progress + "; channel count=" + channelCount);
        // Progress and channel count are forwarded as given, with no range or ordering check, so
        // out-of-order or repeated updates reach the binder unchanged.
        mApplicationServiceBinder.updateChannelScanningProgress(progress, channelCount);
    }

    /**
     * Indicates commencement of channel scanning.
     *
     * @param scannerName the name of the scanner.
     */
    @Override
    public void onChannelScanningStarted(@NonNull final String scannerName) {
        ALog.i(TAG, scannerName + ": Channel scanning started");
        // Start is forwarded without tracking state here, so a repeated start notification reaches
        // the binder again.
        mApplicationServiceBinder.onChannelScanningStarted();
    }
}
