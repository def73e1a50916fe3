package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * Provides channel scanning interface.
 *
 */
public interface ChannelScanner {

    void addObserver(@NonNull ChannelScannerObserver observer);

    /**
     * The outcome arrives in onCancelChannelScanningSucceeded or onCancelChannelScanningFailed
     * with this correlation ID.
     */
    int cancelChannelScan(@NonNull String correlationId);

    /**
     * Start, progress, completion and failure are reported to observers under this correlation ID.
     */
    int doChannelScan(@NonNull String correlationId, @NonNull List<PredictedChannel> channelList, boolean isDomainSpecific);

    void removeObserver(@NonNull ChannelScannerObserver observer);

    /**
     * The given channels come back split into good and bad lists in
     * onChannelVerificationCompleted.
     */
    int verifyChannelList(@NonNull String correlationId, @NonNull List<ChannelInfo> channelList);

    /**
     * Receives notifications about channel scanning and channel verification.
     */
    interface ChannelScannerObserver {
        void onCancelChannelScanningFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        void onCancelChannelScanningSucceeded(@NonNull String correlationId);

        void onChannelScanningCompleted(@NonNull String correlationId, @NonNull List<ChannelInfo> channelList);

        void onChannelScanningFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        /**
         * Reports how many channels have been scanned out of the total.
         */
        void onChannelScanningProgress(@NonNull String correlationId, int currentChannelNumber, int totalNumberChannels);

        /**
         * Informs that the scan has started.
         *
         * @param correlationId The CID that was provided when the call to the doChannelScan() method was made.
         */
        void onChannelScanningStarted(@NonNull String correlationId);

        void onChannelVerificationCompleted(@NonNull String correlationId,
                                            @NonNull List<ChannelInfo> goodChannels,
                                            @NonNull List<ChannelInfo> badChannels);

        void onChannelVerificationFailed(@NonNull String correlationId, @CommonReturnCodes int rc);
    }
}
