/*
 * Carries an int result code and an optional string of signaling data, with copying, ordering,
 * equality, hashing and printing over those two fields. The string is present when non-null, while
 * the code's presence is a flag in a one-slot boolean vector because an int cannot be null.
 * compareTo orders by class name, then by code, then by data, checking presence before value at
 * each step.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class SignalingResult {
    /**
     * Slot 0 is the only flag and records whether resultCode was explicitly given.
     */
    private boolean[] __isset_vector;
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id=1, isSetIndex=__RESULTCODE_ISSET_ID)  public int resultCode = 0;
    @TFieldMetadata(id=2) public String signalingData = null;


    public SignalingResult() {
        super();
        // Must exist before the flag accessors run; a default instance has code 0 with its flag
        // false.
        __isset_vector = new boolean[1];
    }

    public SignalingResult(
            int resultCode,
            String signalingData) {
        this();

        this.resultCode = resultCode;
        // Marks the code as given, so even 0 reports isSetResultCode true.
        setResultCodeIsSet(true);
        this.signalingData = signalingData;
    }


    public SignalingResult(SignalingResult other) {
        __isset_vector = new boolean[1];
        // Copies the source's flag rather than setting it. Both fields can be shared by value,
        // since an int is copied and a String cannot change. A null source throws
        // NullPointerException here.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.signalingData != null) {
            this.signalingData = other.signalingData;
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.signalingData = null;
    }

    @SuppressWarnings("unchecked")
    public int compareTo(Object otmp) {
        int lastComparison = 0;

        // A null argument throws NullPointerException here; other classes are ordered by class
        // name.
        if (!getClass().equals(otmp.getClass())) {
            return getClass().getName().compareTo(otmp.getClass().getName());
        }

        SignalingResult typedOther = (SignalingResult)otmp;

        // Example: codes 2 and 2, with data "a" on one side and absent on the other; the code
        // steps give 0, and the result comes from comparing the two isSetSignalingData flags.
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
        lastComparison = TBaseHelper.compareTo(isSetSignalingData(), typedOther.isSetSignalingData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSignalingData()) {
            lastComparison = TBaseHelper.compareTo(this.signalingData, typedOther.signalingData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public SignalingResult deepCopy() {
        return new SignalingResult(this);
    }

    /**
     * Absent data on both sides counts as a match, and absent on one side alone as a mismatch;
     * resultCode is compared by value with no regard to its flag.
     */
    public boolean equals(SignalingResult that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode)) {
                return false;
            }
            if (this.resultCode != that.resultCode) {
                return false;
            }
        }

        boolean this_present_signalingData = true && (this.signalingData != null);
        boolean that_present_signalingData = true && (that.signalingData != null);
        if (this_present_signalingData || that_present_signalingData) {
            if (!(this_present_signalingData && that_present_signalingData)) {
                return false;
            }
            if (!this.signalingData.equals(that.signalingData)) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SignalingResult) {
            return this.equals((SignalingResult)that);
        }
        return false;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getSignalingData() {
        return this.signalingData;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // The constant true mirrors equals, which always treats the code as present. The data's
        // presence flag goes in before its value, so absent and present data feed different
        // inputs.
        builder.append(true);
        builder.append(resultCode);

        boolean present_signalingData = true && (isSetSignalingData());
        builder.append(present_signalingData);
        if (present_signalingData)
            builder.append(signalingData);
        
        return builder.toHashCode();
    }

    public boolean isSetResultCode() {
        // Read from the flag, the only way to tell an explicit 0 from the default.
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public boolean isSetSignalingData() {
        return this.signalingData != null;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void setResultCodeIsSet(boolean __value) {
        this.__isset_vector[__RESULTCODE_ISSET_ID] = __value;
    }

    public void setSignalingData(String signalingData) {
        this.signalingData = signalingData;
    }

    public void setSignalingDataIsSet(boolean __value) {
        // A true argument does nothing; data becomes present only through a non-null assignment.
        if (!__value) {
            this.signalingData = null;
        }
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("SignalingResult(");

        ret.append("resultCode:");
        ret.append(this.resultCode);

        ret.append(", ");
        ret.append("signalingData:");
        if (this.signalingData == null) {
            ret.append("null");
        } else {
            ret.append(this.signalingData);
        }

        ret.append(")");
        return ret.toString();
    }

    public void unsetResultCode() {
        // Clears only the flag; the stored code still shows up in equals, hashCode and toString.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    public void unsetSignalingData() {
        this.signalingData = null;
    }

    /**
     * No checks are made, so either field may be absent.
     */
    public void validate() {}

}
