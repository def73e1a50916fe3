/*
 * Reduces a string to a metrics-safe name. It copies the first 64 characters into one shared
 * static buffer and compacts out disallowed characters in place; for example, "a b!" becomes "ab".
 */
package com.amazon.tv.metrics;

public final class StringSanitizer {
    private static final char[] buffer = new char[64];

    // Keeps at most the first 64 characters and drops those outside the allowed set.
    public static String sanitize(String s) {
        int dst = 0;
        int max = Math.min(s.length(), buffer.length);
        // All callers share the buffer, so the copy and the compaction must hold its lock. dst
        // never passes i, so each write lands on a character already read.
        synchronized (buffer) {
            s.getChars(0, max, buffer, 0);
            for (int i = 0; i < max; i++) {
                char c = buffer[i];
                if ((c >= '@' && c <= 'Z') || ((c >= 'a' && c <= 'z') || (c >= '-' && c <= ':') || c == '\\' ||
                        c == '_')) {
                    buffer[dst] = c;
                    dst++;
                }
            }
            return new String(buffer, 0, dst);
        }
    }
}
