// Stand-in for com.amazon.whisperplay.thrift.HashCodeBuilder of the Amazon WhisperPlay discovery/RPC SDK
// (not served): builds a hash code from a struct's field values.
package com.amazon.whisperplay.thrift;

import java.util.Arrays;

/**
 * Accumulates field values into one hash code, the way commons-lang's builder does (start 17,
 * multiplier 37).
 */
public class HashCodeBuilder {

    private static final int MULTIPLIER = 37;

    private int mTotal = 17;

    /**
     * Adds a boolean: true adds 0 and false adds 1.
     */
    public HashCodeBuilder append(final boolean value) {
        mTotal = mTotal * MULTIPLIER + (value ? 0 : 1);
        return this;
    }

    /**
     * Adds an int.
     */
    public HashCodeBuilder append(final int value) {
        mTotal = mTotal * MULTIPLIER + value;
        return this;
    }

    /**
     * Adds a long, folding its two halves.
     */
    public HashCodeBuilder append(final long value) {
        mTotal = mTotal * MULTIPLIER + (int) (value ^ (value >>> 32));
        return this;
    }

    /**
     * Adds a double through its bit pattern.
     */
    public HashCodeBuilder append(final double value) {
        return append(Double.doubleToLongBits(value));
    }

    /**
     * Adds an object: null adds 0, arrays add their contents, other objects their hashCode.
     */
    public HashCodeBuilder append(final Object value) {
        final int hash;
        if (value == null) {
            hash = 0;
        } else if (value instanceof Object[]) {
            // Arrays hash here as a whole, through Arrays.deepHashCode or Arrays.hashCode.
            // Commons-lang's builder instead appends each element in turn. For example, a fresh
            // builder given an empty Object[] gives 17 * 37 + 1 = 630 here, but stays 17 in
            // commons-lang.
            hash = Arrays.deepHashCode((Object[]) value);
        } else if (value instanceof byte[]) {
            hash = Arrays.hashCode((byte[]) value);
        } else {
            hash = value.hashCode();
        }
        mTotal = mTotal * MULTIPLIER + hash;
        return this;
    }

    /**
     * @return the hash code of everything appended so far
     */
    public int toHashCode() {
        return mTotal;
    }
}
