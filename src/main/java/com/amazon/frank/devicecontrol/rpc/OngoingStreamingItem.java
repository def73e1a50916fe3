/*
 * Holds six values: a session id, a live flag, an item id, a start time, a client type and a
 * client display name, each public field tagged by TFieldMetadata with a numeric field id. A
 * String field counts as present when it is non-null. Each of the three primitive fields has its
 * own presence flag in __isset_vector, which the value setters, the full constructor, clear and
 * the unset methods keep in step. compareTo walks the fields in field-id order, checking presence
 * before value, while equals and hashCode compare primitive values without consulting their flags.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class OngoingStreamingItem {
    /**
     * Slot numbers into __isset_vector: isLive uses 0, startTime 1 and clientType 2, matching the
     * isSetIndex values on those fields.
     */
    private static final int __CLIENTTYPE_ISSET_ID = 2;
    private static final int __ISLIVE_ISSET_ID = 0;
    private static final int __STARTTIME_ISSET_ID = 1;
    /**
     * One presence flag per primitive field, all false on construction, so a new item reports
     * isLive, startTime and clientType as unset even though they hold false and 0.
     */
    private boolean[] __isset_vector = new boolean[3];
    @TFieldMetadata(id = 5, isSetIndex = 2)
    public int clientType;
    @TFieldMetadata(id = 6)
    public String clientDisplayName;
    @TFieldMetadata(id = 3)
    public String id;
    @TFieldMetadata(id = 2, isSetIndex = 0)
    public boolean isLive;
    @TFieldMetadata(id = 1)
    public String sessionId;
    @TFieldMetadata(id = 4, isSetIndex = 1)
    public long startTime;

    public OngoingStreamingItem() {
    }

    /**
     * Copies all six fields and the three flags; Strings are immutable in Java, so sharing their
     * references still gives an independent copy. A null other throws NullPointerException at the
     * arraycopy.
     */
    public OngoingStreamingItem(OngoingStreamingItem other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.sessionId != null) {
            this.sessionId = other.sessionId;
        }
        this.isLive = other.isLive;
        if (other.id != null) {
            this.id = other.id;
        }
        this.startTime = other.startTime;
        this.clientType = other.clientType;
        if (other.clientDisplayName != null) {
            this.clientDisplayName = other.clientDisplayName;
        }
    }

    /**
     * Marks all three primitive flags set, so values passed as false or 0 still count as present;
     * the String arguments are stored as given, and a null one leaves that field absent.
     */
    public OngoingStreamingItem(String sessionId, boolean isLive, String id, long startTime, int clientType, String clientDisplayName) {
        this();
        this.sessionId = sessionId;
        this.isLive = isLive;
        setIsLiveIsSet(true);
        this.id = id;
        this.startTime = startTime;
        setStartTimeIsSet(true);
        this.clientType = clientType;
        setClientTypeIsSet(true);
        this.clientDisplayName = clientDisplayName;
    }

    /**
     * Returns the item to the no-argument state: strings null, every flag false, and primitives
     * back to false and 0.
     */
    public void clear() {
        this.sessionId = null;
        setIsLiveIsSet(false);
        this.isLive = false;
        this.id = null;
        setStartTimeIsSet(false);
        this.startTime = 0;
        setClientTypeIsSet(false);
        this.clientType = 0;
        this.clientDisplayName = null;
    }

    /**
     * Orders by class name when the other object is a different class; otherwise goes field by
     * field in field-id order, comparing presence before value and returning at the first
     * difference. For example, two items with equal sessionIds where only one has isLive set are
     * decided at the isLive presence step, before ids or times are looked at. A null other throws
     * NullPointerException from getClass.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        OngoingStreamingItem typedOther = (OngoingStreamingItem) other;
        lastComparison = TBaseHelper.compareTo(this.sessionId != null, typedOther.sessionId != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The values are compared only when both are present, because the presence step above has
        // already returned if exactly one was.
        if (this.sessionId != null) {
            lastComparison = TBaseHelper.compareTo(this.sessionId, typedOther.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only this side's flag needs testing here, since reaching this line means both flags are
        // equal.
        if (this.__isset_vector[0]) {
            lastComparison = TBaseHelper.compareTo(this.isLive, typedOther.isLive);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.id != null, typedOther.id != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.id != null) {
            lastComparison = TBaseHelper.compareTo(this.id, typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], typedOther.__isset_vector[1]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[1]) {
            lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.__isset_vector[2], typedOther.__isset_vector[2]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[2]) {
            lastComparison = TBaseHelper.compareTo(this.clientType, typedOther.clientType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.clientDisplayName != null, typedOther.clientDisplayName != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.clientDisplayName != null) {
            lastComparison = TBaseHelper.compareTo(this.clientDisplayName, typedOther.clientDisplayName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public OngoingStreamingItem deepCopy() {
        return new OngoingStreamingItem(this);
    }

    /**
     * Two null Strings count as equal and a null against a non-null does not, while primitives are
     * compared by value alone. So an item whose startTime was unset but still holds 5 equals one
     * where startTime is set to 5.
     */
    public boolean equals(OngoingStreamingItem that) {
        if (that == null) {
            return false;
        }
        if (this.sessionId != null || that.sessionId != null) {
            if (this.sessionId == null || that.sessionId == null) {
                return false;
            }
            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            }
        }
        if (this.isLive != that.isLive) {
            return false;
        }
        if (this.id != null || that.id != null) {
            if (this.id == null || that.id == null) {
                return false;
            }
            if (!this.id.equals(that.id)) {
                return false;
            }
        }
        if (this.startTime != that.startTime) {
            return false;
        }
        if (this.clientType != that.clientType) {
            return false;
        }
        if (this.clientDisplayName != null || that.clientDisplayName != null) {
            if (this.clientDisplayName == null || that.clientDisplayName == null) {
                return false;
            }
            if (!this.clientDisplayName.equals(that.clientDisplayName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Routes any OngoingStreamingItem to the typed overload; null or any other type gives false.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof OngoingStreamingItem)) {
            return false;
        }
        return equals((OngoingStreamingItem) that);
    }

    public String getClientDisplayName() {
        return this.clientDisplayName;
    }

    public int getClientType() {
        return this.clientType;
    }

    public String getId() {
        return this.id;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Mirrors equals: each String contributes its presence and, when present, its value, while
     * each primitive contributes a constant true followed by its value. The flags therefore never
     * affect the hash, and equal items hash alike.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_sessionId = this.sessionId != null;
        builder.append(present_sessionId);
        if (present_sessionId) {
            builder.append(this.sessionId);
        }
        builder.append(true);
        builder.append(this.isLive);
        // The present_sessionId variable is reused here for the id field and below for
        // clientDisplayName.
        present_sessionId = this.id != null;
        builder.append(present_sessionId);
        if (present_sessionId) {
            builder.append(this.id);
        }
        builder.append(true);
        builder.append(this.startTime);
        builder.append(true);
        builder.append(this.clientType);
        present_sessionId = this.clientDisplayName != null;
        builder.append(present_sessionId);
        if (present_sessionId) {
            builder.append(this.clientDisplayName);
        }
        return builder.toHashCode();
    }

    public boolean isIsLive() {
        return this.isLive;
    }

    public boolean isSetClientDisplayName() {
        return this.clientDisplayName != null;
    }

    /**
     * Primitive presence comes only from the flag, not from the value, so a clientType of 0 can be
     * set and a nonzero one can be unset.
     */
    public boolean isSetClientType() {
        return this.__isset_vector[2];
    }

    public boolean isSetId() {
        return this.id != null;
    }

    public boolean isSetIsLive() {
        return this.__isset_vector[0];
    }

    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    public boolean isSetStartTime() {
        return this.__isset_vector[1];
    }

    public void setClientDisplayName(String clientDisplayName) {
        this.clientDisplayName = clientDisplayName;
    }

    /**
     * Passing true does nothing, since a String is present only once a non-null value is assigned;
     * false drops the value.
     */
    public void setClientDisplayNameIsSet(boolean value) {
        if (!value) {
            this.clientDisplayName = null;
        }
    }

    /**
     * Setting a primitive also raises its flag, so isSetClientType becomes true even for 0.
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
        setClientTypeIsSet(true);
    }

    public void setClientTypeIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        setIsLiveIsSet(true);
    }

    public void setIsLiveIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionIdIsSet(boolean value) {
        if (!value) {
            this.sessionId = null;
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimeIsSet(true);
    }

    public void setStartTimeIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    /**
     * Prints every field in field-id order; null Strings appear as the word null, and primitives
     * are printed whether or not their flag is set.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("OngoingStreamingItem(");
        ret.append("sessionId:");
        if (this.sessionId == null) {
            ret.append("null");
        } else {
            ret.append(this.sessionId);
        }
        ret.append(", ");
        ret.append("isLive:");
        ret.append(this.isLive);
        ret.append(", ");
        ret.append("id:");
        if (this.id == null) {
            ret.append("null");
        } else {
            ret.append(this.id);
        }
        ret.append(", ");
        ret.append("startTime:");
        ret.append(this.startTime);
        ret.append(", ");
        ret.append("clientType:");
        ret.append(this.clientType);
        ret.append(", ");
        ret.append("clientDisplayName:");
        if (this.clientDisplayName == null) {
            ret.append("null");
        } else {
            ret.append(this.clientDisplayName);
        }
        ret.append(")");
        return ret.toString();
    }

    public void unsetClientDisplayName() {
        this.clientDisplayName = null;
    }

    /**
     * Clears only the flag; the old clientType value stays in the field, where the getter, equals,
     * hashCode and toString still see it.
     */
    public void unsetClientType() {
        this.__isset_vector[2] = false;
    }

    public void unsetId() {
        this.id = null;
    }

    public void unsetIsLive() {
        this.__isset_vector[0] = false;
    }

    public void unsetSessionId() {
        this.sessionId = null;
    }

    public void unsetStartTime() {
        this.__isset_vector[1] = false;
    }

    /**
     * Has no body, so every combination of set and unset fields passes.
     */
    public void validate() {
    }
}
