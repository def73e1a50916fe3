/*
 * Holds the status of a system-update install as a Thrift-style struct: a state string, an
 * optional failure string and a progress percentage. The two strings count as present when they
 * are non-null. The int has no null, so its presence lives in a one-slot boolean vector. The full
 * constructor and setProgressPercent set that flag, and clear, unsetProgressPercent and
 * setProgressPercentIsSet(false) reset it. compareTo, equals and hashCode all walk the fields in
 * the order updateState, otaFailure, progressPercent, checking presence before value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class InstallSystemUpdatesStatus {
    private static final int __PROGRESSPERCENT_ISSET_ID = 0;
    /**
     * Slot 0, the __PROGRESSPERCENT_ISSET_ID index, records whether progressPercent was set. The
     * annotation's isSetIndex = 0 names the same slot.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 2)
    public String otaFailure;
    @TFieldMetadata(id = 3, isSetIndex = 0)
    public int progressPercent;
    @TFieldMetadata(id = 1)
    public String updateState;

    /**
     * Copies the isset flags first, then the fields. The strings are shared by reference, since
     * String is immutable. A null argument throws NullPointerException at the arraycopy.
     */
    public InstallSystemUpdatesStatus(InstallSystemUpdatesStatus other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.updateState != null) {
            this.updateState = other.updateState;
        }
        if (other.otaFailure != null) {
            this.otaFailure = other.otaFailure;
        }
        this.progressPercent = other.progressPercent;
    }

    public InstallSystemUpdatesStatus(String updateState, String otaFailure, int progressPercent) {
        this();
        this.updateState = updateState;
        this.otaFailure = otaFailure;
        this.progressPercent = progressPercent;
        // Marks progressPercent as set even when 0 is passed, so isSetProgressPercent is true for
        // every instance built by this constructor.
        this.__isset_vector[0] = true;
    }

    /**
     * Returns the object to the empty state of the no-arg constructor, after which every isSet
     * method returns false.
     */
    public void clear() {
        this.updateState = null;
        this.otaFailure = null;
        setProgressPercentIsSet(false);
        this.progressPercent = 0;
    }

    /**
     * The first difference in presence, and then in value, decides the order, field by field. For
     * example, if updateState is null on one side and "DONE" on the other, that alone decides the
     * order, whatever the other fields hold. A null argument throws at other.getClass().
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            InstallSystemUpdatesStatus typedOther = (InstallSystemUpdatesStatus) other;
            int lastComparison = TBaseHelper.compareTo(isSetUpdateState(), typedOther.isSetUpdateState());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUpdateState()) {
                lastComparison = TBaseHelper.compareTo(this.updateState, typedOther.updateState);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetOtaFailure(), typedOther.isSetOtaFailure());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetOtaFailure()) {
                lastComparison = TBaseHelper.compareTo(this.otaFailure, typedOther.otaFailure);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(isSetProgressPercent(), typedOther.isSetProgressPercent());
            if (lastComparison != 0) {
                return lastComparison;
            }
            // When neither side has progressPercent set, the stored ints are not compared. Two
            // unset statuses holding different leftover numbers therefore compare as 0.
            if (!isSetProgressPercent()) {
                return 0;
            }
            lastComparison = TBaseHelper.compareTo(this.progressPercent, typedOther.progressPercent);
            if (lastComparison != 0) {
                return lastComparison;
            }
            return 0;
        } else {
            // Objects of different classes are ordered by fully qualified class name.
            return getClass().getName().compareTo(other.getClass().getName());
        }
    }

    public InstallSystemUpdatesStatus deepCopy() {
        return new InstallSystemUpdatesStatus(this);
    }

    public boolean equals(InstallSystemUpdatesStatus that) {
        if (that == null) {
            return false;
        }
        boolean this_present_updateState = isSetUpdateState();
        boolean that_present_updateState = that.isSetUpdateState();
        // A field differs when exactly one side has it, or when both have it and the strings
        // differ; both absent counts as equal. Presence means non-null, so the equals call here
        // cannot throw.
        if ((this_present_updateState || that_present_updateState) && (!this_present_updateState || !that_present_updateState || !this.updateState.equals(that.updateState))) {
            return false;
        }
        boolean this_present_otaFailure = isSetOtaFailure();
        boolean that_present_otaFailure = that.isSetOtaFailure();
        if ((this_present_otaFailure || that_present_otaFailure) && (!this_present_otaFailure || !that_present_otaFailure || !this.otaFailure.equals(that.otaFailure))) {
            return false;
        }
        // progressPercent is compared by value alone, and its isset flag is never consulted. Two
        // statuses with equal strings and progressPercent 40 are equal even if only one has the
        // flag set.
        if (this.progressPercent == that.progressPercent) {
            return true;
        }
        return false;
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof InstallSystemUpdatesStatus)) {
            return false;
        }
        return equals((InstallSystemUpdatesStatus) that);
    }

    public String getOtaFailure() {
        return this.otaFailure;
    }

    public int getProgressPercent() {
        return this.progressPercent;
    }

    public String getUpdateState() {
        return this.updateState;
    }

    /**
     * Hashes each presence flag and then the present value, in the same field order as equals, so
     * objects that are equal under equals produce the same hash.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_updateState = isSetUpdateState();
        builder.append(present_updateState);
        if (present_updateState) {
            builder.append(this.updateState);
        }
        boolean present_otaFailure = isSetOtaFailure();
        builder.append(present_otaFailure);
        if (present_otaFailure) {
            builder.append(this.otaFailure);
        }
        // The progress flag itself is not hashed. A constant true is appended instead, so the hash
        // depends only on the int, just as equals does.
        builder.append(true);
        builder.append(this.progressPercent);
        return builder.toHashCode();
    }

    public boolean isSetOtaFailure() {
        return this.otaFailure != null;
    }

    public boolean isSetProgressPercent() {
        return this.__isset_vector[0];
    }

    public boolean isSetUpdateState() {
        return this.updateState != null;
    }

    public void setOtaFailure(String otaFailure) {
        this.otaFailure = otaFailure;
    }

    /**
     * Only clearing has an effect. Passing true cannot mark the string present, because presence
     * is just non-null, so setOtaFailure must be used to set it.
     */
    public void setOtaFailureIsSet(boolean value) {
        if (!value) {
            this.otaFailure = null;
        }
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
        this.__isset_vector[0] = true;
    }

    /**
     * Changes only the flag and leaves the stored int. After unsetting, getProgressPercent still
     * returns the old number.
     */
    public void setProgressPercentIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public void setUpdateState(String updateState) {
        this.updateState = updateState;
    }

    /**
     * As with otaFailure, true does nothing here, and only a non-null setUpdateState makes the
     * field present.
     */
    public void setUpdateStateIsSet(boolean value) {
        if (!value) {
            this.updateState = null;
        }
    }

    /**
     * Prints all three fields whether present or not. progressPercent prints its int even when
     * unset, for example InstallSystemUpdatesStatus(updateState:null, otaFailure:null,
     * progressPercent:0) after clear().
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("InstallSystemUpdatesStatus(");
        sb.append("updateState:");
        if (this.updateState == null) {
            sb.append("null");
        } else {
            sb.append(this.updateState);
        }
        sb.append(", ");
        sb.append("otaFailure:");
        if (this.otaFailure == null) {
            sb.append("null");
        } else {
            sb.append(this.otaFailure);
        }
        sb.append(", ");
        sb.append("progressPercent:");
        sb.append(this.progressPercent);
        sb.append(")");
        return sb.toString();
    }

    public void unsetOtaFailure() {
        this.otaFailure = null;
    }

    /**
     * Leaves progressPercent's value in place, which compareTo then skips while equals and
     * hashCode still use it.
     */
    public void unsetProgressPercent() {
        this.__isset_vector[0] = false;
    }

    public void unsetUpdateState() {
        this.updateState = null;
    }

    /**
     * Performs no checks, so every field combination passes, including all fields unset.
     */
    public void validate() {
    }

    /**
     * Starts with both strings null and the progress flag false, so every field is absent.
     */
    public InstallSystemUpdatesStatus() {
    }
}
