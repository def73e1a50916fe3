/*
 * Wraps a single optional String, tagged with field id 1, whose presence is simply whether it is
 * non-null; there is no separate flag array. Every method reads or writes that one field, and
 * deepCopy relies on the copy constructor.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class OptionalString {
    @TFieldMetadata(id = 1)
    public String value;

    public OptionalString() {
    }

    /**
     * Shares the String reference, which still gives an independent copy since Strings cannot
     * change; a null other throws NullPointerException.
     */
    public OptionalString(OptionalString other) {
        if (other.value != null) {
            this.value = other.value;
        }
    }

    public OptionalString(String value) {
        this();
        this.value = value;
    }

    public void clear() {
        this.value = null;
    }

    /**
     * A different class is ordered by class name. Otherwise a missing value and a present one
     * differ at the presence step, and only two present values are compared by content. Two
     * wrappers holding null compare as 0.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        OptionalString typedOther = (OptionalString) other;
        lastComparison = TBaseHelper.compareTo(this.value != null, typedOther.value != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.value != null) {
            lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public OptionalString deepCopy() {
        return new OptionalString(this);
    }

    /**
     * Two null values are equal, so new OptionalString() equals new OptionalString((String) null).
     */
    public boolean equals(OptionalString that) {
        if (that == null) {
            return false;
        }
        if (this.value != null || that.value != null) {
            if (this.value == null || that.value == null) {
                return false;
            }
            if (!this.value.equals(that.value)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof OptionalString)) {
            return false;
        }
        return equals((OptionalString) that);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Appends the presence bit before the value, so a null value and a non-null value give the
     * builder different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_value = this.value != null;
        builder.append(present_value);
        if (present_value) {
            builder.append(this.value);
        }
        return builder.toHashCode();
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Passing true does nothing; presence only comes from assigning a non-null value.
     */
    public void setValueIsSet(boolean value) {
        if (!value) {
            this.value = null;
        }
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("OptionalString(");
        ret.append("value:");
        if (this.value == null) {
            ret.append("null");
        } else {
            ret.append(this.value);
        }
        ret.append(")");
        return ret.toString();
    }

    public void unsetValue() {
        this.value = null;
    }

    /**
     * Has no body, so any value, null included, passes.
     */
    public void validate() {
    }
}
