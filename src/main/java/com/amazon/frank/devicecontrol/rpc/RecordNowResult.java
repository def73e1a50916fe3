/*
 * Carries an integer result code plus an optional recording id string. The code's presence is
 * tracked in slot 0 of __isset_vector, which setResultCode, the two-argument constructor, clear
 * and unsetResultCode keep in step. The recording id is present when non-null. compareTo checks
 * the flag before the code, but equals and hashCode compare the code by value alone.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class RecordNowResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Starts false, so a default-constructed result reports its code as unset while it reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 2)
    public String recordingId;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    public RecordNowResult() {
    }

    /**
     * Always marks the code set, so a result code of 0 passed here counts as present; a null
     * recordingId leaves that field absent.
     */
    public RecordNowResult(int resultCode, String recordingId) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.recordingId = recordingId;
    }

    /**
     * Copies the flag array and both fields; a null other throws NullPointerException.
     */
    public RecordNowResult(RecordNowResult other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.recordingId != null) {
            this.recordingId = other.recordingId;
        }
    }

    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordingId = null;
    }

    /**
     * Orders by class name across classes. Otherwise it compares resultCode presence, then the
     * code itself when set, then recordingId presence and finally recordingId content. For
     * example, codes 1 and 2, both set, return at the code step regardless of recording ids.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        RecordNowResult typedOther = (RecordNowResult) other;
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.recordingId != null, typedOther.recordingId != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.recordingId != null) {
            lastComparison = TBaseHelper.compareTo(this.recordingId, typedOther.recordingId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public RecordNowResult deepCopy() {
        return new RecordNowResult(this);
    }

    /**
     * A result with its code unset but still holding 3 equals one with code 3 set, since only
     * values are compared; null recording ids on both sides count as equal.
     */
    public boolean equals(RecordNowResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        if (this.recordingId != null || that.recordingId != null) {
            if (this.recordingId == null || that.recordingId == null) {
                return false;
            }
            if (!this.recordingId.equals(that.recordingId)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof RecordNowResult)) {
            return false;
        }
        return equals((RecordNowResult) that);
    }

    public String getRecordingId() {
        return this.recordingId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * The constant true stands where a presence bit would go, so the flag never changes the hash,
     * matching equals.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(true);
        builder.append(this.resultCode);
        boolean present_recordingId = this.recordingId != null;
        builder.append(present_recordingId);
        if (present_recordingId) {
            builder.append(this.recordingId);
        }
        return builder.toHashCode();
    }

    public boolean isSetRecordingId() {
        return this.recordingId != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setRecordingId(String recordingId) {
        this.recordingId = recordingId;
    }

    /**
     * Passing true leaves the id unchanged; false clears it.
     */
    public void setRecordingIdIsSet(boolean value) {
        if (!value) {
            this.recordingId = null;
        }
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("RecordNowResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("recordingId:");
        if (this.recordingId == null) {
            ret.append("null");
        } else {
            ret.append(this.recordingId);
        }
        ret.append(")");
        return ret.toString();
    }

    public void unsetRecordingId() {
        this.recordingId = null;
    }

    /**
     * Leaves the old resultCode in the field, where getResultCode, equals and toString still see
     * it.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    /**
     * Has no body, so every state passes.
     */
    public void validate() {
    }
}
