// Stand-in for com.amazon.android.util.ProductNameFormat of the host OS (a host OS extension,
// not served).
package com.amazon.android.util;

/**
 * Formats of the device's product name.
 */
public final class ProductNameFormat {

    private ProductNameFormat() {
    }

    /**
     * How much of the product name to give.
     */
    public enum Type {
        /** The full product name. */
        FULL
    }
}
