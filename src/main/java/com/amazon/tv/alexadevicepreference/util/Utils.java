package com.amazon.tv.alexadevicepreference.util;

import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import com.amazon.android.util.ProductNameFormat;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Collections;

/**
 *
 * Collection of general-purpose utility functions.
 *
 */
public class Utils {
    public static final ProductNameFormat.Type PRODUCT_NAME_FORMAT_TYPE_FULL = ProductNameFormat.Type.FULL;
    /**
     * Android's log tag length limit on older API levels; getSafeTag truncates to this.
     */
    public static final int MAX_TAG_LENGTH = 23;
    public static final String BASE_TAG = "ST-";
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Throws so that even reflection cannot create an instance of this static-only class.
     */
    private Utils() {
        throw new AssertionError();
    }

    /**
     * Tears down a closeable resources such as an InputSteam. Logs the error if the resource
     * cannot be successfully closed.
     *
     * @param c Closeable to tear down. If the closeable is null, the function returns without
     *          side-effect.
     */
    public static void closeStream(Closeable c) {
        if (c != null) {
            try {
                // Close failures are logged and swallowed, so callers in finally blocks need not
                // catch them.
                c.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing stream!", e);
            }
        }
    }

    /**
     * Returns an empty iterable if the given one is null.
     *
     * @param iterable The iterable to check.
     * @param <T> The element type.
     * @return The given iterable, or an empty one if it is null.
     */
    public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
        // Lets callers use for-each without a null check. The empty list returned is immutable.
        return iterable == null ? Collections.<T> emptyList() : iterable;
    }

    /**
     * "ST-" plus a 25-character tag gives 28 characters, cut to the first 23.
     */
    public static String getSafeTag(String tag) {
        String prefixedTag = BASE_TAG + tag;
        if (prefixedTag.length() > MAX_TAG_LENGTH) {
            return prefixedTag.substring(0, MAX_TAG_LENGTH);
        }
        return prefixedTag;
    }

    /**
     * Builds a single string out of the data of an {@link InputStream}.
     *
     * @param is {@link InputStream} to read from.
     * @param charset Name of the charset encoding of the input stream's data.
     * @return A single string of concatenated Strings acquired by hitting EOF on the input stream.
     * @throws IOException If reading from the stream fails.
     */
    public static String getStringFromInputStream(InputStream is, String charset)
            throws IOException {
        int bufSize = 4 * 1024; // 4 KB
        int charsRead;
        char[] buf = new char[bufSize];
        // The reader is never closed, so the caller still owns the stream and must close it. An
        // unknown charset name throws UnsupportedEncodingException, an IOException.
        InputStreamReader in = new InputStreamReader(is, charset);
        StringWriter out = new StringWriter();

        // Reads to end of stream, holding all of the content in memory.
        while ((charsRead = in.read(buf)) != -1) {
            out.write(buf, 0, charsRead);
        }

        return out.toString();
    }

    /**
     * @param pfm Preferred Marketplace
     * @return boolean - whether the pfm value is supported by Alexa
     */
    public static boolean isAlexaSupported(String pfm) {
        // A null marketplace counts as unsupported. Matching is exact and case-sensitive.
        return pfm != null && ("ATVPDKIKX0DER".equals(pfm) || "A1F83G8C2ARO7P".equals(pfm)
                || "A1PA6795UKMFR9".equals(pfm));
    }

    /**
     * @return boolean - whether the pfm value is supported by Featured Content
     */
    public static boolean isFeaturedContentSupportedForCurrentPFM() {
        String pfm = UserLocationManager.getPreferredMarketplace();
        // An unknown (null) marketplace counts as unsupported; every other value but this one is
        // supported.
        return pfm != null && !"A21TJRUUN4KGV".equals(pfm);
    }

    /**
     * Determines whether VoiceView is enabled.
     */
    public static boolean isVoiceViewEnabled(AccessibilityManager a11yManager) {
        // Enabled only when accessibility and touch exploration are both on; a null manager gives
        // false.
        return a11yManager != null && a11yManager.isEnabled()
                && a11yManager.isTouchExplorationEnabled();
    }

}
