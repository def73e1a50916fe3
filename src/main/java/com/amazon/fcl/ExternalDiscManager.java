package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Formats an external disc attached to the selected device.
 */
public interface ExternalDiscManager {

    /**
     * Receives the outcome of {@link #formatDisc(String, String)}.
     */
    interface ExternalDiscManagerObserver {

        /**
         * The device accepted the format request.
         *
         * @param correlationId The correlation id.
         * @param discUuid      The disc.
         */
        void onFormatDiskSuccess(@NonNull String correlationId, @NonNull String discUuid);

        /**
         * The format request failed.
         *
         * @param correlationId The correlation id.
         * @param discUuid      The disc.
         * @param errorCode     The error code.
         */
        void onFormatDiskFailed(@NonNull String correlationId, @NonNull String discUuid, int errorCode);

        /**
         * The device finished formatting the disc.
         *
         * @param correlationId The correlation id.
         * @param discUuid      The disc.
         * @param result        The result the device reports for the format.
         */
        void onFormatDiskFinished(@NonNull String correlationId, @NonNull String discUuid, long result);
    }

    /**
     * Adds an observer.
     *
     * @param observer The observer.
     */
    void addObserver(@NonNull ExternalDiscManagerObserver observer);

    /**
     * Removes an observer.
     *
     * @param observer The observer.
     */
    void removeObserver(@NonNull ExternalDiscManagerObserver observer);

    /**
     * Asks the selected device to format a disc.
     *
     * @param correlationId The correlation id.
     * @param discUuid      The disc.
     * @return 0 when the request was queued, 1003 when no device is selected, 1004 when the
     *         selected device is offline.
     */
    int formatDisc(@NonNull String correlationId, @NonNull String discUuid);
}
