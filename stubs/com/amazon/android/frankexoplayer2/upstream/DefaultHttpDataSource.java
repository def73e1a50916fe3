// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultHttpDataSource, with
// the fork's setSslContext and accessible connection field (repackaged under
// com.amazon.android.frankexoplayer2). It does its HTTP work through HttpURLConnection.
package com.amazon.android.frankexoplayer2.upstream;

import com.amazon.android.frankexoplayer2.util.Predicate;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * An HttpDataSource that uses HttpURLConnection. Redirects are followed only within one
 * protocol, as HttpURLConnection does.
 */
public class DefaultHttpDataSource implements HttpDataSource {

    /**
     * The open connection, or null when the source is closed.
     */
    protected HttpURLConnection connection;

    private final String userAgent;
    private final Predicate<String> contentTypePredicate;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final RequestProperties defaultRequestProperties;
    private SSLContext sslContext;
    private InputStream inputStream;
    private long bytesToRead;
    private long bytesRead;

    /**
     * @param userAgent the User-Agent header value
     * @param contentTypePredicate rejects a response content type in open when it returns false,
     *                             or null to accept any
     * @param listener receives transfer events; unused by this stand-in
     * @param connectTimeoutMillis the connect timeout
     * @param readTimeoutMillis the read timeout
     * @param allowCrossProtocolRedirects unused: this stand-in follows same-protocol redirects only
     * @param defaultRequestProperties headers sent with every request, or null
     */
    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
                                 TransferListener<? super DefaultHttpDataSource> listener,
                                 int connectTimeoutMillis, int readTimeoutMillis,
                                 boolean allowCrossProtocolRedirects,
                                 RequestProperties defaultRequestProperties) {
        // The listener and allowCrossProtocolRedirects are ignored in this stub; ExoPlayer's
        // DefaultHttpDataSource reports transfer start, bytes and end to the listener and, when
        // the flag is set, follows redirects between http and https itself.
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    /**
     * Sets the TLS context used for https connections opened later.
     */
    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        bytesRead = 0;
        try {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            if (sslContext != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(readTimeoutMillis);
            if (defaultRequestProperties != null) {
                for (Map.Entry<String, String> property : defaultRequestProperties.getSnapshot().entrySet()) {
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            if (dataSpec.position != 0 || dataSpec.length != -1) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != -1) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                connection.setRequestProperty("Range", range);
            }
            connection.setRequestProperty("User-Agent", userAgent);
            int responseCode = connection.getResponseCode();
            // A non-2xx code gives a plain HttpDataSourceException in this stub, unlike ExoPlayer,
            // which throws InvalidResponseCodeException carrying the code and the response
            // headers.
            if (responseCode < 200 || responseCode > 299) {
                closeConnection();
                throw new HttpDataSourceException("Response code: " + responseCode, null);
            }
            String contentType = connection.getContentType();
            // ExoPlayer throws InvalidContentTypeException here; this stub throws the base
            // exception.
            if (contentTypePredicate != null && !contentTypePredicate.evaluate(contentType)) {
                closeConnection();
                throw new HttpDataSourceException("Invalid content type: " + contentType, null);
            }
            // If the server answers 200 rather than 206 to a range request, ExoPlayer skips the
            // first position bytes of the body; this stub does not skip, so reading then starts at
            // the beginning of the resource.
            if (dataSpec.length != -1) {
                bytesToRead = dataSpec.length;
            } else {
                bytesToRead = connection.getContentLengthLong();
            }
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            if (e instanceof HttpDataSourceException) {
                throw (HttpDataSourceException) e;
            }
            closeConnection();
            throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri, e);
        }
        return bytesToRead;
    }

    /**
     * Returns -1 once the expected length has been read. A stream that ends before that throws,
     * with an EOFException as the cause.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        try {
            if (bytesToRead != -1) {
                long remaining = bytesToRead - bytesRead;
                if (remaining == 0) {
                    return -1;
                }
                length = (int) Math.min(length, remaining);
            }
            int read = inputStream.read(buffer, offset, length);
            if (read == -1) {
                if (bytesToRead != -1) {
                    throw new EOFException();
                }
                return -1;
            }
            bytesRead += read;
            return read;
        } catch (IOException e) {
            throw new HttpDataSourceException("Read failed", e);
        }
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new HttpDataSourceException("Close failed", e);
        } finally {
            inputStream = null;
            closeConnection();
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
