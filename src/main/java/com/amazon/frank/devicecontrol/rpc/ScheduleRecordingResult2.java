/*
 * Carries a result code, an optional instruction id string, an optional conflict description and
 * an optional recording instruction, with copying, ordering, equality, hashing and printing built
 * on them. The two nested objects are handled through their own copy constructor, compareTo and
 * equals, so this class's behaviour for them follows those types. Presence means non-null for the
 * three object fields. For the int code it is a flag in a one-slot boolean vector, because the
 * code's 0 default cannot mark absence. Fields are visited in id order 1 to 4, and none of the
 * mutators checks what it stores.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * Returns a single ConflictDescription rather than a list of ScheduleRecordingConflictGroups.
 */

public class ScheduleRecordingResult2 {
    /**
     * Slot 0 is the only entry and tracks whether resultCode was explicitly given.
     */
    private boolean[] __isset_vector;
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * The isSetIndex points at slot 0 of __isset_vector; field ids 1 to 4 fix the order in which
     * the copy, compare, equality, hash and print methods walk the fields.
     */
    @TFieldMetadata(id=1, isSetIndex=__RESULTCODE_ISSET_ID)  public int resultCode = 0;
    @TFieldMetadata(id=2) public String recordingInstructionId = null;
    @TFieldMetadata(id=3) public ConflictDescription conflictDescription = null;
    @TFieldMetadata(id=4) public RecordingInstruction recordingInstruction = null;


    public ScheduleRecordingResult2() {
        super();
        // Allocated here so the flag accessors work on a default instance, where resultCode reads
        // 0 and isSetResultCode is false.
        __isset_vector = new boolean[1];
    }

    public ScheduleRecordingResult2(
            int resultCode,
            String recordingInstructionId,
            ConflictDescription conflictDescription,
            RecordingInstruction recordingInstruction) {
        this();

        this.resultCode = resultCode;
        // Flags the code as given, so passing 0 still yields isSetResultCode true.
        setResultCodeIsSet(true);
        this.recordingInstructionId = recordingInstructionId;
        this.conflictDescription = conflictDescription;
        this.recordingInstruction = recordingInstruction;
    }


    public ScheduleRecordingResult2(ScheduleRecordingResult2 other) {
        __isset_vector = new boolean[1];
        // Copies the source's flag as is, so an unset code stays unset in the copy; a null source
        // throws NullPointerException here.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingInstructionId != null) {
            // Sharing the String reference is enough, since strings cannot be changed.
            this.recordingInstructionId = other.recordingInstructionId;
        }
        if (other.conflictDescription != null) {
            // The description and instruction are rebuilt through their own copy constructors
            // rather than shared; an absent one stays null.
            this.conflictDescription = new ConflictDescription(other.conflictDescription);
        }
        if (other.recordingInstruction != null) {
            this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
        }
    }

    public void clear() {
        // Leaves the flag false, the code 0 and every object field absent, matching a newly built
        // instance.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingInstructionId = null;
        this.conflictDescription = null;
        this.recordingInstruction = null;
    }

    @SuppressWarnings("unchecked")
    public int compareTo(Object otmp) {
        int lastComparison = 0;

        // Different classes are ordered by class name; a null argument throws NullPointerException
        // at otmp.getClass().
        if (!getClass().equals(otmp.getClass())) {
            return getClass().getName().compareTo(otmp.getClass().getName());
        }

        ScheduleRecordingResult2 typedOther = (ScheduleRecordingResult2)otmp;

        // For each field the presence flags are compared first, and the values only when both are
        // set; the first non-zero result is returned. Example: codes 5 and 5, ids "x" and "y"; the
        // code steps yield 0, both ids are present so the flag step yields 0, and the answer is
        // TBaseHelper's comparison of "x" with "y".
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
        lastComparison = TBaseHelper.compareTo(isSetRecordingInstructionId(), typedOther.isSetRecordingInstructionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordingInstructionId()) {
            lastComparison = TBaseHelper.compareTo(this.recordingInstructionId, typedOther.recordingInstructionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetConflictDescription(), typedOther.isSetConflictDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConflictDescription()) {
            // Both descriptions are non-null here, since a mismatch in presence already returned
            // above.
            lastComparison = this.conflictDescription.compareTo(typedOther.conflictDescription);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRecordingInstruction(), typedOther.isSetRecordingInstruction());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRecordingInstruction()) {
            lastComparison = this.recordingInstruction.compareTo(typedOther.recordingInstruction);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public ScheduleRecordingResult2 deepCopy() {
        return new ScheduleRecordingResult2(this);
    }

    /**
     * Each object field matches when it is absent on both sides or equal on both, and fails when
     * present on just one. resultCode is compared by value without its flag, so clearing the flag
     * with unsetResultCode does not change equality.
     */
    public boolean equals(ScheduleRecordingResult2 that) {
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

        boolean this_present_recordingInstructionId = true && (this.recordingInstructionId != null);
        boolean that_present_recordingInstructionId = true && (that.recordingInstructionId != null);
        if (this_present_recordingInstructionId || that_present_recordingInstructionId) {
            if (!(this_present_recordingInstructionId && that_present_recordingInstructionId)) {
                return false;
            }
            if (!this.recordingInstructionId.equals(that.recordingInstructionId)) {
                return false;
            }
        }

        boolean this_present_conflictDescription = true && (this.conflictDescription != null);
        boolean that_present_conflictDescription = true && (that.conflictDescription != null);
        if (this_present_conflictDescription || that_present_conflictDescription) {
            if (!(this_present_conflictDescription && that_present_conflictDescription)) {
                return false;
            }
            if (!this.conflictDescription.equals(that.conflictDescription)) {
                return false;
            }
        }

        boolean this_present_recordingInstruction = true && (this.recordingInstruction != null);
        boolean that_present_recordingInstruction = true && (that.recordingInstruction != null);
        if (this_present_recordingInstruction || that_present_recordingInstruction) {
            if (!(this_present_recordingInstruction && that_present_recordingInstruction)) {
                return false;
            }
            if (!this.recordingInstruction.equals(that.recordingInstruction)) {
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
        if (that instanceof ScheduleRecordingResult2) {
            // Routes Object-typed callers, such as hash-based collections, to the typed comparison
            // above.
            return this.equals((ScheduleRecordingResult2)that);
        }
        return false;
    }

    public ConflictDescription getConflictDescription() {
        return this.conflictDescription;
    }

    public RecordingInstruction getRecordingInstruction() {
        return this.recordingInstruction;
    }

    public String getRecordingInstructionId() {
        return this.recordingInstructionId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Appends true for resultCode because equals treats it as always present. Each object
        // field then adds its presence flag and, only when present, its value. Example: with the
        // id absent the builder gets false for it and nothing more, while with id "x" it gets true
        // and then "x".
        builder.append(true);
        builder.append(resultCode);

        boolean present_recordingInstructionId = true && (isSetRecordingInstructionId());
        builder.append(present_recordingInstructionId);
        if (present_recordingInstructionId)
            builder.append(recordingInstructionId);

        boolean present_conflictDescription = true && (isSetConflictDescription());
        builder.append(present_conflictDescription);
        if (present_conflictDescription)
            builder.append(conflictDescription);

        boolean present_recordingInstruction = true && (isSetRecordingInstruction());
        builder.append(present_recordingInstruction);
        if (present_recordingInstruction)
            builder.append(recordingInstruction);

        return builder.toHashCode();
    }

    public boolean isSetConflictDescription() {
        return this.conflictDescription != null;
    }

    public boolean isSetRecordingInstruction() {
        return this.recordingInstruction != null;
    }

    public boolean isSetRecordingInstructionId() {
        return this.recordingInstructionId != null;
    }

    public boolean isSetResultCode() {
        // Comes from the flag, not the value, so this is the only way to tell a given 0 from the
        // default 0.
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    /**
     * Stores the reference as passed, so later changes made through the caller's reference show up
     * here.
     */
    public void setConflictDescription(ConflictDescription conflictDescription) {
        this.conflictDescription = conflictDescription;
    }

    public void setConflictDescriptionIsSet(boolean __value) {
        // A true argument has no effect; the field only becomes present by assigning a non-null
        // value.
        if (!__value) {
            this.conflictDescription = null;
        }
    }

    public void setRecordingInstruction(RecordingInstruction recordingInstruction) {
        this.recordingInstruction = recordingInstruction;
    }

    public void setRecordingInstructionId(String recordingInstructionId) {
        this.recordingInstructionId = recordingInstructionId;
    }

    public void setRecordingInstructionIdIsSet(boolean __value) {
        if (!__value) {
            this.recordingInstructionId = null;
        }
    }

    public void setRecordingInstructionIsSet(boolean __value) {
        if (!__value) {
            this.recordingInstruction = null;
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void setResultCodeIsSet(boolean __value) {
        // Touches only the flag; the code's value is left as it was.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = __value;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("ScheduleRecordingResult2(");

        ret.append("resultCode:");
        ret.append(this.resultCode);

        ret.append(", ");
        ret.append("recordingInstructionId:");
        if (this.recordingInstructionId == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingInstructionId);
        }

        ret.append(", ");
        ret.append("conflictDescription:");
        if (this.conflictDescription == null) {
            ret.append("null");
        } else {
            ret.append(this.conflictDescription);
        }

        ret.append(", ");
        ret.append("recordingInstruction:");
        if (this.recordingInstruction == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingInstruction);
        }

        ret.append(")");
        return ret.toString();
    }

    public void unsetConflictDescription() {
        this.conflictDescription = null;
    }

    public void unsetRecordingInstruction() {
        this.recordingInstruction = null;
    }

    public void unsetRecordingInstructionId() {
        this.recordingInstructionId = null;
    }

    public void unsetResultCode() {
        // Only the flag drops; resultCode keeps its value, which equals, hashCode and toString
        // still use.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    /**
     * Performs no checks, so any mix of present and absent fields is accepted.
     */
    public void validate() {}

}
