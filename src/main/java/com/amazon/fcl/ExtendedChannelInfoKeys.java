package com.amazon.fcl;

/**
 * Holds string keys for extended channel info values. Refer to these constants rather than
 * repeating the literals.
 */
public final class ExtendedChannelInfoKeys {
    /**
     * Key for the bit error rate.
     */
    public static final String CHANNEL_INFO_BIT_ERROR_RATE = "ber";

    /**
     * Key for the packet error rate.
     */
    public static final String CHANNEL_INFO_PACKET_ERROR_RATE = "per";

    // Prevents instantiation.
    private ExtendedChannelInfoKeys() {
    }
}
