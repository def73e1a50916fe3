/*
 * Holds the reply to a single-setting lookup: an int result code and the setting's value as a
 * string, with equality, hashing and ordering that account for presence. The code is a primitive,
 * so its assignment is tracked in __isset_vector. The value's assignment is read from whether it
 * is null. The comparison methods visit the code first and the value second, stopping at the first
 * difference.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * The answer to getSetting: a result code and the value of the setting. resultCode is tracked in
 * __isset_vector; value counts as set only when it is non-null.
 */
public class GetSettingResult {

    /**
     * isSetIndex 0 points at the __isset_vector slot that __RESULTCODE_ISSET_ID names.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public String value;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Starts all false, so only the two-argument constructor or a copy of such an object marks the
     * code as assigned.
     */
    private boolean[] __isset_vector = new boolean[1];

    public GetSettingResult() {
    }

    public GetSettingResult(
        int resultCode,
        String value)
    {
        this();
        this.resultCode = resultCode;
        // Without this flag an explicit result code of 0 could not be told apart from an
        // unassigned field, which also reads 0.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        this.value = value;
    }

    public GetSettingResult(GetSettingResult other) {
        // Copies the flag array first so the copy reports the same presence as the source. The
        // value String is shared by reference.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.value != null) {
            this.value = other.value;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public String getValue() {
        return this.value;
    }

    /** Returns true if field value is set (has been assigned a value) and false otherwise */
    public boolean isSetValue() {
        return (this.value != null);
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetSettingResult)
            return this.equals((GetSettingResult)that);
        return false;
    }

    public boolean equals(GetSettingResult that) {
        if (that == null)
            return false;

        // The code counts as present on both sides regardless of the isset flag, so only the two
        // int values decide this step.
        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        // A null value is absent. Null against non-null is unequal, and two nulls pass without
        // calling String.equals.
        boolean this_present_value = true && this.isSetValue();
        boolean that_present_value = true && that.isSetValue();
        if (this_present_value || that_present_value) {
            if (!(this_present_value && that_present_value))
                return false;
            if (!this.value.equals(that.value))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        // The presence flag goes into the hash before the value, and the value only when present,
        // matching what equals compares.
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_value = true && (isSetValue());
        builder.append(present_value);
        if (present_value)
            builder.append(value);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // Passing null throws NullPointerException at getClass. A different class is ordered by
        // comparing class names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GetSettingResult typedOther = (GetSettingResult)other;

        // A side with the code set and one without are ordered by that difference before any
        // values are looked at.
        lastComparison = TBaseHelper.compareTo(isSetResultCode(), typedOther.isSetResultCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResultCode()) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // If both sides lack a value the step is skipped and the result is 0, provided the codes
        // already matched.
        lastComparison = TBaseHelper.compareTo(isSetValue(), typedOther.isSetValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValue()) {
            lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
}
