// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.HttpDataSource (repackaged
// under com.amazon.android.frankexoplayer2).
package com.amazon.android.frankexoplayer2.upstream;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP source of data.
 */
public interface HttpDataSource {

    /**
     * Opens the source to read the specified data.
     *
     * @return the number of bytes that can be read, or -1 if unknown
     */
    long open(DataSpec dataSpec) throws HttpDataSourceException;

    /**
     * Reads up to length bytes into buffer at offset.
     *
     * @return the number of bytes read, or -1 at the end of the input
     */
    int read(byte[] buffer, int offset, int length) throws HttpDataSourceException;

    /**
     * Closes the source.
     */
    void close() throws HttpDataSourceException;

    /**
     * Request headers sent with each request.
     */
    final class RequestProperties {
        private final Map<String, String> requestProperties = new HashMap<>();

        /**
         * Sets the value of a request header.
         */
        public synchronized void set(String name, String value) {
            requestProperties.put(name, value);
        }

        /**
         * Returns a copy of the current headers.
         */
        public synchronized Map<String, String> getSnapshot() {
            return Collections.unmodifiableMap(new HashMap<>(requestProperties));
        }
    }

    /**
     * Thrown when an error is encountered opening or reading from an HTTP source. The cause is the
     * underlying I/O failure, if any.
     */
    class HttpDataSourceException extends IOException {
        /**
         * @param message the detail message
         * @param cause the underlying failure, or null
         */
        public HttpDataSourceException(String message, IOException cause) {
            // ExoPlayer's exception also carries the DataSpec and whether it came from open, read
            // or close; this stub keeps only the message and cause.
            super(message, cause);
        }
    }
}
