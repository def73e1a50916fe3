/*
 * Pairs an integer result code with an optional single RecordingInstruction, using Thrift field
 * metadata and helper classes. Presence of the code is kept in a one-element boolean vector, and
 * presence of the instruction is its non-nullness. Copying, comparison, equality and hashing all
 * read these two signals, and setters, clear and the unset methods write them. No call order is
 * required.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordingInstructionResult {

    /**
     * Slot used for resultCode in __isset_vector, tied to isSetIndex = 0 in the field annotation;
     * changing one without the other breaks presence tracking.
     */
    final private static int __RESULTCODE_ISSET_ID = 0;

    /**
     * The integer result code for this result.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    /**
     * The related RecordingInstruction for this result.
     */
    @TFieldMetadata(id = 2)
    public RecordingInstruction recordingInstruction;

    /**
     * Needed because a primitive int cannot signal absence; the default all-false state means no
     * code has been supplied.
     */
    private boolean[] __isset_vector = new boolean[1];

    public RecordingInstructionResult() {
    }

    public RecordingInstructionResult(int resultCode,
            RecordingInstruction recordingInstruction) {
        this();
        this.resultCode = resultCode;
        // Setting the flag here is what lets a code of 0 passed by a caller differ from the
        // default 0 in compareTo and isSetResultCode.
        setResultCodeIsSet(true);
        this.recordingInstruction = recordingInstruction;
    }

    public RecordingInstructionResult(RecordingInstructionResult other) {
        // Copies the presence flag along with the value, and gives this copy its own
        // RecordingInstruction built by that class's copy constructor; a null instruction is left
        // null.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingInstruction != null) {
            this.recordingInstruction = new RecordingInstruction(
                    other.recordingInstruction);
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingInstruction = null;
    }

    /**
     * obj must be non-null. For the same class, the flags are compared first, values only when
     * both codes are set, then instruction presence, then the instruction's compareTo. Example:
     * two instances with unset codes 3 and 7 but equal instructions compare as 0, because neither
     * value is read.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }

        int lastComparison = 0;
        RecordingInstructionResult other = (RecordingInstructionResult) obj;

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
        lastComparison = TBaseHelper.compareTo(recordingInstruction != null,
                other.recordingInstruction != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (recordingInstruction != null) {
            lastComparison = recordingInstruction.compareTo(other.recordingInstruction);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public RecordingInstructionResult deepCopy() {
        return new RecordingInstructionResult(this);
    }

    /**
     * The flag is ignored here, so instances differing only in whether the code is marked set are
     * equal; instructions must be both null or equal.
     */
    public boolean equals(RecordingInstructionResult other) {
        if (other == null) {
            return false;
        }
        if (this.resultCode != other.resultCode) {
            return false;
        }
        boolean this_present_recordingInstruction = recordingInstruction != null;
        boolean other_present_recordingInstruction = other.recordingInstruction != null;
        if (this_present_recordingInstruction || other_present_recordingInstruction) {
            if (!(this_present_recordingInstruction && other_present_recordingInstruction)) {
                return false;
            }
            if (!recordingInstruction.equals(other.recordingInstruction)) {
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
        if (that instanceof RecordingInstructionResult) {
            return this.equals((RecordingInstructionResult) that);
        }
        return false;
    }

    /**
     * Get the related RecordingInstruction for this result.
     */
    public RecordingInstruction getRecordingInstruction() {
        return this.recordingInstruction;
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

        // A fixed true is hashed in place of the code's flag, consistent with equals ignoring it;
        // the instruction's hash is added only when it is non-null.
        builder.append(true);
        builder.append(resultCode);

        boolean present_recordingInstruction = true && (recordingInstruction != null);
        builder.append(present_recordingInstruction);
        if (present_recordingInstruction) {
            builder.append(recordingInstruction);
        }

        return builder.toHashCode();
    }

    public boolean isSetRecordingInstruction() {
        return this.recordingInstruction != null;
    }

    public boolean isSetResultCode() {
        return __isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setRecordingInstruction(
            RecordingInstruction recordingInstruction) {
        this.recordingInstruction = recordingInstruction;
    }

    /**
     * True is a no-op because presence is the instruction being non-null; false discards it.
     */
    public void setRecordingInstructionIsSet(boolean value) {
        if (!value) {
            this.recordingInstruction = null;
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
        StringBuffer sb = new StringBuffer("RecordingInstructionResult(");
        sb.append("resultCode:");
        // Printed from the stored value whether or not the flag is set.
        sb.append(this.resultCode);
        sb.append(", ");
        sb.append("recordingInstruction:");
        if (this.recordingInstruction == null) {
            sb.append("null");
        } else {
            sb.append(this.recordingInstruction);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetRecordingInstruction() {
        this.recordingInstruction = null;
    }

    public void unsetResultCode() {
        // The value is left in place, so after this call equals, hashCode and toString still see
        // the old code while isSetResultCode reports false.
        __isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    public void validate() {
    }

}
