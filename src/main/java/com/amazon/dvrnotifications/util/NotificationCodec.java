package com.amazon.dvrnotifications.util;

import android.util.Base64;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.NotificationProto;

import java.io.UnsupportedEncodingException;

/**
 * Helper util class for proto buff serialization/deserialization.
 *
 */
public final class NotificationCodec {

    private static final String TAG = "DVRNTFSDK_Utils";

    /**
     * Parses input string into a dataset proto notification
     * @param value Notification proto object in the form of string
     * @return {@link NotificationProto.Notification} Notification parsed from input string, or null if parsing fails
     */
    public static NotificationProto.Notification parseNotification(String value) {
        // A null value throws. Null is returned only when protobuf parsing fails.
        if (value == null) {
            throw new NullPointerException("value");
        }

        NotificationProto.Notification notification = null;
        try {
            // Only the protobuf parse exception is caught here. A Base64 decoding error propagates
            // to the caller.
            notification = NotificationProto.Notification.parseFrom(decodeBase64(value));
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "onConflicts callback: Exception occurred, value:" + value, e);
        }
        return notification;
    }

    /**
     * Decodes a base64 encoded string to return a byte array
     *
     * @param value Base64 encoded string
     * @return byte[] Decoded byte array
     */
    public static byte[] decodeBase64(String value) {
        // Null input and an encoding failure both give an empty array rather than null.
        if (value != null) {
            try {
                // Java guarantees UTF-8 is supported, so the catch below is not expected to run.
                byte[] record = value.getBytes("UTF-8");
                return Base64.decode(record, Base64.DEFAULT);

            } catch (UnsupportedEncodingException ex) {
                Log.e(TAG, "Unsupported encoding exception occured while reading bytes in UTF-8 format for : " + value,
                        ex);
                // returning empty byte array if exception occurs.
                return new byte[0];
            }
        }

        return new byte[0];
    }
}
