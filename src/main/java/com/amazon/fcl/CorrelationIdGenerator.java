package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Provides a helper function for creating correlation IDs for use with {@link
 * ContentManager#getRecordedProgramList(String, ContentManager.RecordingType)}
 * and {@link ContentManager#getChannelList(String)}.
 */
public final class CorrelationIdGenerator {

    private CorrelationIdGenerator() {
    }

    /**
     * Creates a correlation ID in the format FC_{timestamp}.
     */
    @NonNull
    public static String generateCorrelationId() {
        // Two calls within the same millisecond return the same ID.
        return "FC_" + System.currentTimeMillis();
    }
}
