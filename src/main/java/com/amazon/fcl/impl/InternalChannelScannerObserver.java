/*
 * Relays channel-scan events from one source to a bounded set of registered
 * ChannelScannerObservers. The factory creates one instance per library and passes it both to the
 * device notification proxy, as the receiver of scan events, and to the ChannelScannerImpl
 * constructor. Each of the eight callbacks takes the lock on the observer holder, then forwards
 * its arguments unchanged to each observer in the order the holder returns them. addObserver and
 * removeObserver take the same lock.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ChannelInfo;
import com.amazon.fcl.ChannelScanner;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

class InternalChannelScannerObserver implements ChannelScanner.ChannelScannerObserver
{
    /**
     * Capacity limit of five handed to ObserversHolder, unlike the certificate observer holder,
     * which uses the no-argument constructor.
     */
    private static final int CHANNEL_SCAN_OBSERVERS_MAX_CAPACITY = 5;

    @NonNull
    private final ObserversHolder<ChannelScanner.ChannelScannerObserver> mChannelScannerObservers = new ObserversHolder<>(CHANNEL_SCAN_OBSERVERS_MAX_CAPACITY);

    @Override
    public void onCancelChannelScanningFailed(@NonNull String requestId, int errorCode)
    {
        // Holding the lock across the loop means an observer that blocks here also blocks
        // registration and every other scan callback coming from other threads.
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onCancelChannelScanningFailed(requestId, errorCode);
            }
        }
    }

    @Override
    public void onCancelChannelScanningSucceeded(@NonNull String requestId)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onCancelChannelScanningSucceeded(requestId);
            }
        }
    }

    @Override
    public void onChannelScanningCompleted(@NonNull String requestId, @NonNull List<ChannelInfo> channelInfos)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelScanningCompleted(requestId, channelInfos);
            }
        }
    }

    @Override
    public void onChannelScanningFailed(@NonNull String requestId, int errorCode)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelScanningFailed(requestId, errorCode);
            }
        }
    }

    /**
     * The physical channel and progress value pass straight through; no range check or rescaling
     * happens here, so observers see exactly what the source reported.
     */
    @Override
    public void onChannelScanningProgress(@NonNull String requestId, int physicalChannel, int progress)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelScanningProgress(requestId, physicalChannel, progress);
            }
        }
    }

    @Override
    public void onChannelScanningStarted(@NonNull String requestId)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelScanningStarted(requestId);
            }
        }
    }

    /**
     * Both lists are passed as the same objects to every observer rather than as per-observer
     * copies.
     */
    @Override
    public void onChannelVerificationCompleted(@NonNull String requestId, @NonNull List<ChannelInfo> verifiedChannels, @NonNull List<ChannelInfo> newChannels)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelVerificationCompleted(requestId, verifiedChannels, newChannels);
            }
        }
    }

    @Override
    public void onChannelVerificationFailed(@NonNull String requestId, int errorCode)
    {
        synchronized(mChannelScannerObservers)
        {
            for (ChannelScanner.ChannelScannerObserver observer : mChannelScannerObservers.getObservers())
            {
                observer.onChannelVerificationFailed(requestId, errorCode);
            }
        }
    }

    /**
     * Unlike the certificate observer, registration changes here are not logged.
     */
    public void addObserver(@NonNull ChannelScanner.ChannelScannerObserver observer)
    {
        synchronized(mChannelScannerObservers)
        {
            mChannelScannerObservers.add(observer);
        }
    }

    public void removeObserver(@NonNull ChannelScanner.ChannelScannerObserver observer)
    {
        synchronized(mChannelScannerObservers)
        {
            mChannelScannerObservers.remove(observer);
        }
    }
}
