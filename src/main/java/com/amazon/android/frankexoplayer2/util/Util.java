/*
 * Static helpers. One reads the host of a streaming URI. The other two mask IPv4 addresses in
 * plain text or in an IOException's description before logging.
 */
package com.amazon.android.frankexoplayer2.util;

import android.net.Uri;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Helpers for streaming URIs and for keeping addresses out of logs.
 */
public final class Util {
    private static final Pattern IPV4_LAST_OCTETS = Pattern.compile("\\b(\\d{1,3}\\.\\d{1,3})\\.\\d{1,3}\\.\\d{1,3}\\b");

    private Util() {
    }

    /**
     * Returns the host part (the device's IP address) of a streaming URI, or null if it has none.
     */
    public static String getIPFromUriString(Uri uri) {
        return uri.getHost();
    }

    /**
     * Replaces the last two octets of each IPv4 address in the text with "x": "http://192.168.1.20:8082/qos"
     * becomes "http://192.168.x.x:8082/qos". Null stays null.
     */
    public static String maskIp(String text) {
        if (text == null) {
            return null;
        }
        return IPV4_LAST_OCTETS.matcher(text).replaceAll("$1.x.x");
    }

    /**
     * Masks the addresses in the exception's description (class name and message).
     */
    public static String maskIp(IOException e) {
        // String.valueOf gives "null" for a null exception. Otherwise it gives toString, which is
        // the class name followed by the message.
        return maskIp(String.valueOf(e));
    }
}
