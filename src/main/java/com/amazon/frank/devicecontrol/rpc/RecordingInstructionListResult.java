/*
 * Holds the outcome of an operation that yields a RecordingInstructionList: an integer result code
 * and an optional list, with Thrift field metadata on both. Whether the int code was supplied is
 * tracked by a one-slot boolean vector, while the list counts as present exactly when it is
 * non-null. Constructors, setters, clear and the unset methods change those two presence signals,
 * and compareTo, equals, hashCode and the copy constructor read them. No call order is required.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordingInstructionListResult {

    /**
     * Index of resultCode's flag in __isset_vector; it must stay equal to the isSetIndex = 0 given
     * in resultCode's field metadata.
     */
    final private static int __RESULTCODE_ISSET_ID = 0;

    /**
     * The integer result code for this result.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    /**
     * The related RecordingInstructionList for this result.
     */
    @TFieldMetadata(id = 2)
    public RecordingInstructionList recordingInstructionList;

    /**
     * A flag is needed only for the primitive field because an int cannot be null; it starts false
     * until a constructor or setter marks the code supplied.
     */
    private boolean[] __isset_vector = new boolean[1];

    public RecordingInstructionListResult() {
    }

    public RecordingInstructionListResult(int resultCode,
            RecordingInstructionList recordingInstructionList) {
        this();
        this.resultCode = resultCode;
        // Marks the code present even when the value passed is 0, so isSetResultCode and compareTo
        // treat it as supplied.
        setResultCodeIsSet(true);
        this.recordingInstructionList = recordingInstructionList;
    }

    public RecordingInstructionListResult(
            RecordingInstructionListResult other) {
        // The vector already exists here because field initializers run even without a this()
        // call. The nested list is rebuilt through its own copy constructor rather than shared,
        // and a null list stays null.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingInstructionList != null) {
            this.recordingInstructionList = new RecordingInstructionList(
                    other.recordingInstructionList);
        }
    }

    /**
     * Returns the object to the state of the no-argument constructor: flag off, code 0, no list.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingInstructionList = null;
    }

    /**
     * Other types are ordered by class name. Otherwise the order is resultCode presence, then its
     * value only when both are set, then list presence, then the list's own compareTo. Example:
     * this with code 5 set against an unset code returns from the flag step alone and never reads
     * 5. obj must be non-null, since getClass() is called on it.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }

        int lastComparison = 0;
        RecordingInstructionListResult other = (RecordingInstructionListResult) obj;

        lastComparison = TBaseHelper.compareTo(__isset_vector[0],
                other.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(resultCode, other.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(recordingInstructionList != null,
                other.recordingInstructionList != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (recordingInstructionList != null) {
            lastComparison = recordingInstructionList.compareTo(other.recordingInstructionList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public RecordingInstructionListResult deepCopy() {
        return new RecordingInstructionListResult(this);
    }

    /**
     * Compares resultCode without consulting its flag, so a cleared code of 0 matches a set code
     * of 0; the lists must be both null or equal.
     */
    public boolean equals(RecordingInstructionListResult other) {
        if (other == null) {
            return false;
        }
        if (this.resultCode != other.resultCode) {
            return false;
        }
        boolean this_present_recordingInstructionList = recordingInstructionList != null;
        boolean other_present_recordingInstructionList = other.recordingInstructionList != null;
        if (this_present_recordingInstructionList
                || other_present_recordingInstructionList) {
            if (!(this_present_recordingInstructionList && other_present_recordingInstructionList)) {
                return false;
            }
            if (!recordingInstructionList.equals(other.recordingInstructionList)) {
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
        if (that instanceof RecordingInstructionListResult) {
            return this.equals((RecordingInstructionListResult) that);
        }
        return false;
    }

    /**
     * Get the related RecordingInstructionList for this result.
     */
    public RecordingInstructionList getRecordingInstructionList() {
        return this.recordingInstructionList;
    }

    /**
     * Get the integer result code for this result.
     */
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // The constant true takes the place of resultCode's presence, matching equals, which also
        // ignores the flag; the list adds a presence bit and, only when non-null, its own hash.
        builder.append(true);
        builder.append(resultCode);

        boolean present_recordingInstructionList = true && (recordingInstructionList != null);
        builder.append(present_recordingInstructionList);
        if (present_recordingInstructionList) {
            builder.append(recordingInstructionList);
        }

        return builder.toHashCode();
    }

    public boolean isSetRecordingInstructionList() {
        return this.recordingInstructionList != null;
    }

    public boolean isSetResultCode() {
        return __isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setRecordingInstructionList(
            RecordingInstructionList recordingInstructionList) {
        this.recordingInstructionList = recordingInstructionList;
    }

    /**
     * Passing true changes nothing; only false has an effect, dropping the list, because list
     * presence is defined by non-null.
     */
    public void setRecordingInstructionListIsSet(boolean value) {
        if (!value) {
            this.recordingInstructionList = null;
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void setResultCodeIsSet(boolean value) {
        __isset_vector[__RESULTCODE_ISSET_ID] = value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("RecordingInstructionListResult(");
        sb.append("resultCode:");
        sb.append(this.resultCode);
        sb.append(", ");
        sb.append("recordingInstructionList:");
        if (this.recordingInstructionList == null) {
            sb.append("null");
        } else {
            sb.append(this.recordingInstructionList);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetRecordingInstructionList() {
        this.recordingInstructionList = null;
    }

    public void unsetResultCode() {
        // Only the flag is cleared; the stored value remains and is still read by equals, hashCode
        // and toString.
        __isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    public void validate() {
    }

}
