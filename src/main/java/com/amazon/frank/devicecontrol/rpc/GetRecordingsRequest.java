/*
 * Holds the reply to a recordings request: an int result code and a call id string, with value
 * equality, hashing and ordering. Field 1 is a primitive, so whether it was assigned is kept apart
 * in __isset_vector, which only the two-argument and copy constructors fill. Field 2 counts as
 * present whenever it is non-null. equals, hashCode and compareTo all walk the fields in id order,
 * checking presence before comparing values.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * The answer to getRecordingList: a result code and the call id under which the device later
 * delivers the recordings through onRecordingsAvailable. resultCode is tracked in __isset_vector;
 * callId counts as set only when it is non-null.
 */
public class GetRecordingsRequest {

    /**
     * isSetIndex 0 matches __RESULTCODE_ISSET_ID, the slot in __isset_vector that records whether
     * this field was assigned.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public String callId;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * One slot per primitive field. The no-argument constructor leaves it false, so a bare
     * instance reports resultCode as unset even though the field reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    public GetRecordingsRequest() {
    }

    public GetRecordingsRequest(
        int resultCode,
        String callId)
    {
        this();
        this.resultCode = resultCode;
        // Setting the flag lets isSetResultCode tell an explicit code of 0 from no code at all.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        this.callId = callId;
    }

    public GetRecordingsRequest(GetRecordingsRequest other) {
        // The flags are copied before the fields. The String is shared rather than duplicated,
        // which is harmless because strings cannot change.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.callId != null) {
            this.callId = other.callId;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public String getCallId() {
        return this.callId;
    }

    /** Returns true if field callId is set (has been assigned a value) and false otherwise */
    public boolean isSetCallId() {
        return (this.callId != null);
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetRecordingsRequest)
            return this.equals((GetRecordingsRequest)that);
        return false;
    }

    public boolean equals(GetRecordingsRequest that) {
        if (that == null)
            return false;

        // resultCode is always treated as present here, whatever its isset flag says, so the two
        // sides match on it exactly when the ints are equal.
        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        // A null callId on one side and a non-null one on the other makes the objects unequal. Two
        // nulls match and skip the value comparison.
        boolean this_present_callId = true && this.isSetCallId();
        boolean that_present_callId = true && that.isSetCallId();
        if (this_present_callId || that_present_callId) {
            if (!(this_present_callId && that_present_callId))
                return false;
            if (!this.callId.equals(that.callId))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        // Each field adds its presence flag and then, only when present, its value. This mirrors
        // the checks in equals, so equal objects feed the builder the same sequence.
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_callId = true && (isSetCallId());
        builder.append(present_callId);
        if (present_callId)
            builder.append(callId);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // A null other throws NullPointerException at getClass. An object of another class is
        // ordered only by comparing the two class names as strings.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GetRecordingsRequest typedOther = (GetRecordingsRequest)other;

        // When exactly one side has the field set, that difference alone decides the order. Values
        // are compared only when both sides are set.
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
        // callId presence is judged by null, so a reply built with a null call id sorts with one
        // that never had it assigned.
        lastComparison = TBaseHelper.compareTo(isSetCallId(), typedOther.isSetCallId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallId()) {
            lastComparison = TBaseHelper.compareTo(this.callId, typedOther.callId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
}
