/*
 * Immutable holder for one RF channel number to scan: the constructor fixes the value and the
 * getter returns it unchanged, with any int, including zero or a negative, accepted as given.
 */
package com.amazon.fcl;

/**
 * A channel expected to be receivable at the device's location, used to scan only the RF
 * channels that are likely to carry something.
 */
public final class PredictedChannel {

    /**
     * The RF channel to scan.
     */
    private final int mRfChannelId;

    /**
     * Creates an instance of this class.
     *
     * @param rfChannelId The RF channel to scan.
     */
    public PredictedChannel(final int rfChannelId) {
        mRfChannelId = rfChannelId;
    }

    /**
     * @return The RF channel to scan.
     */
    public int getRfChannelId() {
        return mRfChannelId;
    }
}
