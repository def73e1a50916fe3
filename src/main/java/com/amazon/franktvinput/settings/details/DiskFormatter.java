/*
 * Turns a byte count into a localized number-and-unit string by repeated division by 1000 and the
 * platform's size-suffix template. Its public overload always passes shorter as false.
 */
package com.amazon.franktvinput.settings.details;

import android.content.Context;
import android.content.res.Resources;

import com.amazon.franktvinput.R;

/**
 * Provides utilities for formatting disk sizes
 */
public final class DiskFormatter {

    private DiskFormatter() {}

    public static String formatFileSize(Context context, long sizeBytes) {
        return formatFileSize(context, sizeBytes, false);
    }

    private static String formatFileSize(Context context, long sizeBytes, boolean shorter) {
        // A null context gives an empty string instead of a formatted size.
        if (context == null) {
            return "";
        }

        // Each step divides only when the value is strictly above 1000. For example, 1,500,000
        // bytes becomes 1500 then 1.5 with the megabyte suffix, and is printed as "1.50". Exactly
        // 1000 stays unscaled. Petabytes are the largest unit, so larger values stay in petabytes.
        float result = sizeBytes;
        int suffix = Resources.getSystem().getIdentifier("byteShort", "string", "android");
        if (result > 1000) {
            suffix = R.string.kilobyteShort;
            result /= 1000;
        }
        if (result > 1000) {
            suffix = R.string.megabyteShort;
            result /= 1000;
        }
        if (result > 1000) {
            suffix = R.string.gigabyteShort;
            result /= 1000;
        }
        if (result > 1000) {
            suffix = R.string.terabyteShort;
            result /= 1000;
        }
        if (result > 1000) {
            suffix = R.string.petabyteShort;
            result /= 1000;
        }

        String format;
        // Values under 100 get two decimals when shorter is false; 100 and above get none.
        if (result < 1) {
            format = "%.2f";
        } else if (result < 10) {
            if (shorter) {
                format = "%.1f";
            } else {
                format = "%.2f";
            }
        } else if (result < 100) {
            if (shorter) {
                format = "%.0f";
            } else {
                format = "%.2f";
            }
        } else {
            format = "%.0f";
        }

        String formattedString = String.format(format, result);
        // The platform's fileSizeSuffix string, looked up by name, joins the formatted number and
        // the unit text.
        int resId = Resources.getSystem().getIdentifier("fileSizeSuffix", "string", "android");
        return context.getResources().getString(resId, formattedString, context.getString(suffix));
    }
}
