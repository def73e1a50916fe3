package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This class provides an empty reference implementation of the ChannelScannerObserver
 * interface, so that API users don't have to provide implementation for any part they are
 * not interested in.
 */
@SuppressWarnings("EmptyMethod")
public class SimpleChannelScannerObserver implements ChannelScanner.ChannelScannerObserver {
    /**
     * {@inheritDoc}
     */
    public void onCancelChannelScanningFailed(@NonNull final String requestId,
                                              final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    public void onCancelChannelScanningSucceeded(@NonNull final String requestId) {

    }
    /**
     * {@inheritDoc}
     */
    public void onChannelScanningCompleted(@NonNull final String requestId,
                                           @NonNull final List<ChannelInfo> channels) {
    }

    /**
     * {@inheritDoc}
     */
    public void onChannelScanningFailed(@NonNull final String requestId,
                                        final int errorCode) {
    }

    /**
     * {@inheritDoc}
     */
    public void onChannelScanningProgress(@NonNull final String requestId, final int completed,
                                          final int total) {
    }

    /**
     * {@inheritDoc}
     */
    public void onChannelScanningStarted(@NonNull final String requestId) {
    }

    /**
     * {@inheritDoc}
     */
    public void onChannelVerificationCompleted(@NonNull final String requestId,
                                               @NonNull final List<ChannelInfo> authorizedChannels,
                                               @NonNull final List<ChannelInfo> unauthorizedChannels) {
    }

    /**
     * {@inheritDoc}
     */
    public void onChannelVerificationFailed(@NonNull final String requestId,
                                            final int errorCode) {
    }
}
