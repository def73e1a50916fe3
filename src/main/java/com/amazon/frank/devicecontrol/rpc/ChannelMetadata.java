/*
 * Holds one channel's descriptive fields as a Thrift-style struct whose field ids come from
 * @TFieldMetadata annotations: three strings, four numbers and an optional string-to-string map.
 * The strings and the map count as present when non-null. The four numbers keep presence in a
 * boolean array indexed by the ISSET constants. Each number has a value setter that also raises
 * its flag, plus unset and flag methods that touch only the flag. Copying, clearing, equality,
 * hashing, ordering and text output all walk the fields in the same id order, one through eight.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances are mutable and unsynchronized, and every field is public, so callers can bypass the
 * setters and leave a number's flag out of step with its value.
 */
public class ChannelMetadata {
    @TFieldMetadata(id = 1)
    public String channelId;
    @TFieldMetadata(id = 2)
    public String callSign;
    @TFieldMetadata(id = 3)
    public String tsid;
    /**
     * The isSetIndex values match the ISSET constants below and the slots of __isset_vector;
     * adding a numeric field needs a new index and a larger array in both constructors that
     * allocate it.
     */
    @TFieldMetadata(id = 4, isSetIndex = 0)
    public int majorNumber;
    @TFieldMetadata(id = 5, isSetIndex = 1)
    public int minorNumber;
    @TFieldMetadata(id = 6, isSetIndex = 2)
    public int signalStrength;
    @TFieldMetadata(id = 7, isSetIndex = 3)
    public double signalToNoiseRatio;
    @TFieldMetadata(id = 8)
    public Map<String, String> extendedInfo;
    private static final int __MAJORNUMBER_ISSET_ID = 0;
    private static final int __MINORNUMBER_ISSET_ID = 1;
    private static final int __SIGNALSTRENGTH_ISSET_ID = 2;
    private static final int __SIGNALTONOISERATIO_ISSET_ID = 3;
    /**
     * Presence flags for the four numeric fields. A primitive's zero cannot tell unset from
     * set-to-zero, so these flags carry that distinction.
     */
    private boolean[] __isset_vector;

    /**
     * Allocates the flag array with every flag false. Every numeric setter and flag method indexes
     * this array, so it must exist before any of them runs.
     */
    public ChannelMetadata() {
        this.__isset_vector = new boolean[4];
    }

    /**
     * Marks all four numbers as set even when a value passed is 0. extendedInfo stays null, so
     * isSetExtendedInfo is false until a map is given.
     */
    public ChannelMetadata(String channelId, String callSign, String tsid, int majorNumber, int minorNumber,
            int signalStrength, double signalToNoiseRatio) {
        // Runs first so the flag array exists before the flags below are written.
        this();
        this.channelId = channelId;
        this.callSign = callSign;
        this.tsid = tsid;
        this.majorNumber = majorNumber;
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = true;
        this.minorNumber = minorNumber;
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = true;
        this.signalStrength = signalStrength;
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = true;
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = true;
    }

    /**
     * Copies flags first, then field values. Strings are shared by reference, which is enough
     * because String is immutable.
     */
    public ChannelMetadata(ChannelMetadata that) {
        this.__isset_vector = new boolean[4];
        // Copying the flags keeps an unset number unset in the copy, even though its leftover
        // value is copied too.
        System.arraycopy(that.__isset_vector, 0, this.__isset_vector, 0, that.__isset_vector.length);
        if (that.channelId != null) {
            this.channelId = that.channelId;
        }
        if (that.callSign != null) {
            this.callSign = that.callSign;
        }
        if (that.tsid != null) {
            this.tsid = that.tsid;
        }
        this.majorNumber = that.majorNumber;
        this.minorNumber = that.minorNumber;
        this.signalStrength = that.signalStrength;
        this.signalToNoiseRatio = that.signalToNoiseRatio;
        // The map is rebuilt as a new HashMap, so a put on the copy's map leaves the source's map
        // unchanged. A null source map stays null in the copy.
        if (that.extendedInfo != null) {
            Map<String, String> __this__extendedInfo = new HashMap<>();
            for (Map.Entry<String, String> other_element : that.extendedInfo.entrySet()) {
                __this__extendedInfo.put(other_element.getKey(), other_element.getValue());
            }
            this.extendedInfo = __this__extendedInfo;
        }
    }

    /**
     * Returns the object to the state the no-argument constructor gives: strings and map null,
     * every flag false, numbers zero.
     */
    public void clear() {
        this.channelId = null;
        this.callSign = null;
        this.tsid = null;
        setMajorNumberIsSet(false);
        this.majorNumber = 0;
        setMinorNumberIsSet(false);
        this.minorNumber = 0;
        setSignalStrengthIsSet(false);
        this.signalStrength = 0;
        setSignalToNoiseRatioIsSet(false);
        this.signalToNoiseRatio = 0.0d;
        this.extendedInfo = null;
    }

    /**
     * Same result as the copy constructor: strings shared, flags and map contents copied into new
     * containers.
     */
    public ChannelMetadata deepCopy() {
        return new ChannelMetadata(this);
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void unsetChannelId() {
        this.channelId = null;
    }

    public boolean isSetChannelId() {
        return this.channelId != null;
    }

    /**
     * Passing true does nothing, because a string's presence is just being non-null; only false
     * has an effect, clearing the field.
     */
    public void setChannelIdIsSet(boolean value) {
        if (!value) {
            this.channelId = null;
        }
    }

    public String getCallSign() {
        return this.callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public void unsetCallSign() {
        this.callSign = null;
    }

    public boolean isSetCallSign() {
        return this.callSign != null;
    }

    /**
     * As with setChannelIdIsSet, true is a no-op and false nulls the field.
     */
    public void setCallSignIsSet(boolean value) {
        if (!value) {
            this.callSign = null;
        }
    }

    public String getTsid() {
        return this.tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public void unsetTsid() {
        this.tsid = null;
    }

    public boolean isSetTsid() {
        return this.tsid != null;
    }

    public void setTsidIsSet(boolean value) {
        if (!value) {
            this.tsid = null;
        }
    }

    public int getMajorNumber() {
        return this.majorNumber;
    }

    /**
     * Writing the value and raising the flag together is the normal way to set a number. Calling
     * setMajorNumberIsSet(true) alone would mark whatever value is held, 0 by default, as present.
     */
    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = true;
    }

    /**
     * Only the flag is cleared. getMajorNumber keeps returning the old value, and equals, hashCode
     * and toString still use it.
     */
    public void unsetMajorNumber() {
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = false;
    }

    public boolean isSetMajorNumber() {
        return this.__isset_vector[__MAJORNUMBER_ISSET_ID];
    }

    public void setMajorNumberIsSet(boolean value) {
        this.__isset_vector[__MAJORNUMBER_ISSET_ID] = value;
    }

    public int getMinorNumber() {
        return this.minorNumber;
    }

    public void setMinorNumber(int minorNumber) {
        this.minorNumber = minorNumber;
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = true;
    }

    /**
     * Leaves minorNumber unchanged; only its flag drops.
     */
    public void unsetMinorNumber() {
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = false;
    }

    public boolean isSetMinorNumber() {
        return this.__isset_vector[__MINORNUMBER_ISSET_ID];
    }

    public void setMinorNumberIsSet(boolean value) {
        this.__isset_vector[__MINORNUMBER_ISSET_ID] = value;
    }

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = true;
    }

    /**
     * Leaves signalStrength unchanged; only its flag drops.
     */
    public void unsetSignalStrength() {
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = false;
    }

    public boolean isSetSignalStrength() {
        return this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID];
    }

    public void setSignalStrengthIsSet(boolean value) {
        this.__isset_vector[__SIGNALSTRENGTH_ISSET_ID] = value;
    }

    public double getSignalToNoiseRatio() {
        return this.signalToNoiseRatio;
    }

    public void setSignalToNoiseRatio(double signalToNoiseRatio) {
        this.signalToNoiseRatio = signalToNoiseRatio;
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = true;
    }

    /**
     * Leaves signalToNoiseRatio unchanged; only its flag drops.
     */
    public void unsetSignalToNoiseRatio() {
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = false;
    }

    public boolean isSetSignalToNoiseRatio() {
        return this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID];
    }

    public void setSignalToNoiseRatioIsSet(boolean value) {
        this.__isset_vector[__SIGNALTONOISERATIO_ISSET_ID] = value;
    }

    /**
     * Returns 0 both for a null map and for an empty one, so this cannot tell the two apart;
     * isSetExtendedInfo can.
     */
    public int getExtendedInfoSize() {
        return this.extendedInfo == null ? 0 : this.extendedInfo.size();
    }

    /**
     * Creates the map on first use, so one call on a fresh object makes isSetExtendedInfo true. A
     * later put with an existing key replaces its value.
     */
    public void putToExtendedInfo(String key, String val) {
        if (this.extendedInfo == null) {
            this.extendedInfo = new HashMap<>();
        }
        this.extendedInfo.put(key, val);
    }

    /**
     * Returns the live map, not a copy; changes made through it show up in this object.
     */
    public Map<String, String> getExtendedInfo() {
        return this.extendedInfo;
    }

    /**
     * Stores the caller's map itself. An empty map counts as set, unlike null.
     */
    public void setExtendedInfo(Map<String, String> extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public void setExtendedInfoIsSet(boolean value) {
        if (!value) {
            this.extendedInfo = null;
        }
    }

    /**
     * A null or non-ChannelMetadata argument gives false; otherwise the typed overload decides.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof ChannelMetadata)) {
            return false;
        }
        return equals((ChannelMetadata) that);
    }

    /**
     * Compares fields in id order and returns false at the first difference. Each string matches
     * if both are null, or both are non-null and equal, so null and an empty string differ.
     */
    public boolean equals(ChannelMetadata that) {
        if (that == null) {
            return false;
        }
        boolean this_present_channelId = true;
        if (this.channelId == null) {
            this_present_channelId = false;
        }
        boolean that_present_channelId = true;
        if (that.channelId == null) {
            that_present_channelId = false;
        }
        if ((!this_present_channelId && !that_present_channelId)
                || (this_present_channelId && that_present_channelId && this.channelId.equals(that.channelId))) {
            boolean this_present_callSign = true;
            if (this.callSign == null) {
                this_present_callSign = false;
            }
            boolean that_present_callSign = true;
            if (that.callSign == null) {
                that_present_callSign = false;
            }
            if ((!this_present_callSign && !that_present_callSign)
                    || (this_present_callSign && that_present_callSign && this.callSign.equals(that.callSign))) {
                boolean this_present_tsid = true;
                if (this.tsid == null) {
                    this_present_tsid = false;
                }
                boolean that_present_tsid = true;
                if (that.tsid == null) {
                    that_present_tsid = false;
                }
                if ((!this_present_tsid && !that_present_tsid)
                        || (this_present_tsid && that_present_tsid && this.tsid.equals(that.tsid))) {
                    // The four numbers are compared by value alone, without their set flags. An
                    // object with majorNumber unset at 0 therefore equals one with majorNumber set
                    // to 0.
                    if (this.majorNumber == that.majorNumber && this.minorNumber == that.minorNumber
                            && this.signalStrength == that.signalStrength
                            && this.signalToNoiseRatio == that.signalToNoiseRatio) {
                        boolean this_present_extendedInfo = true;
                        if (this.extendedInfo == null) {
                            this_present_extendedInfo = false;
                        }
                        boolean that_present_extendedInfo = true;
                        if (that.extendedInfo == null) {
                            that_present_extendedInfo = false;
                        }
                        // Both null gives true, and exactly one null gives false, so a null map
                        // and an empty map are not equal. When both are present, Map.equals
                        // decides, which ignores insertion order.
                        if (this_present_extendedInfo || that_present_extendedInfo) {
                            if (this_present_extendedInfo && that_present_extendedInfo
                                    && this.extendedInfo.equals(that.extendedInfo)) {
                                return true;
                            }
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Feeds a presence flag before each value, in the same field order that equals uses. Each
     * number always adds true as its flag, matching equals in ignoring the numeric set flags.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_channelId = this.channelId != null;
        builder = builder.append(present_channelId);
        if (present_channelId) {
            builder = builder.append(this.channelId);
        }
        boolean present_callSign = this.callSign != null;
        builder = builder.append(present_callSign);
        if (present_callSign) {
            builder = builder.append(this.callSign);
        }
        boolean present_tsid = this.tsid != null;
        builder = builder.append(present_tsid);
        if (present_tsid) {
            builder = builder.append(this.tsid);
        }
        builder = builder.append(true);
        builder = builder.append(this.majorNumber);
        builder = builder.append(true);
        builder = builder.append(this.minorNumber);
        builder = builder.append(true);
        builder = builder.append(this.signalStrength);
        builder = builder.append(true);
        builder = builder.append(this.signalToNoiseRatio);
        boolean present_extendedInfo = this.extendedInfo != null;
        builder = builder.append(present_extendedInfo);
        if (present_extendedInfo) {
            builder = builder.append(this.extendedInfo);
        }
        return builder.toHashCode();
    }

    /**
     * When the classes differ, orders by class name; a null argument throws NullPointerException
     * at getClass. For the same class, each field compares presence first, then value only when
     * present, stopping at the first non-zero result.
     */
    public int compareTo(Object otherObject) {
        if (getClass().equals(otherObject.getClass())) {
            int lastComparison;
            int lastComparison2;
            ChannelMetadata other = (ChannelMetadata) otherObject;
            int lastComparison3 = TBaseHelper.compareTo(isSetChannelId(), other.isSetChannelId());
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
            // Reached only when both sides agree on presence, so checking this side's flag covers
            // the other's too.
            if (isSetChannelId() && (lastComparison3 = TBaseHelper.compareTo(this.channelId, other.channelId)) != 0) {
                return lastComparison3;
            }
            int lastComparison4 = TBaseHelper.compareTo(isSetCallSign(), other.isSetCallSign());
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
            if (isSetCallSign() && (lastComparison4 = TBaseHelper.compareTo(this.callSign, other.callSign)) != 0) {
                return lastComparison4;
            }
            int lastComparison5 = TBaseHelper.compareTo(isSetTsid(), other.isSetTsid());
            if (lastComparison5 != 0) {
                return lastComparison5;
            }
            if (isSetTsid() && (lastComparison5 = TBaseHelper.compareTo(this.tsid, other.tsid)) != 0) {
                return lastComparison5;
            }
            lastComparison = TBaseHelper.compareTo(isSetMajorNumber(), other.isSetMajorNumber());
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Unlike equals, this path consults the numeric set flags: the flags are compared
            // before any value, so a set and an unset majorNumber of equal value are ordered by
            // the flag comparison.
            if (isSetMajorNumber() && (lastComparison = TBaseHelper.compareTo(this.majorNumber, other.majorNumber)) != 0) {
                return lastComparison;
            }
            lastComparison2 = TBaseHelper.compareTo(isSetMinorNumber(), other.isSetMinorNumber());
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (isSetMinorNumber() && (lastComparison2 = TBaseHelper.compareTo(this.minorNumber, other.minorNumber)) != 0) {
                return lastComparison2;
            }
            lastComparison2 = TBaseHelper.compareTo(isSetSignalStrength(), other.isSetSignalStrength());
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (isSetSignalStrength()
                    && (lastComparison2 = TBaseHelper.compareTo(this.signalStrength, other.signalStrength)) != 0) {
                return lastComparison2;
            }
            lastComparison2 = TBaseHelper.compareTo(isSetSignalToNoiseRatio(), other.isSetSignalToNoiseRatio());
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (isSetSignalToNoiseRatio() && (lastComparison2 = TBaseHelper.compareTo(this.signalToNoiseRatio, other.signalToNoiseRatio)) != 0) {
                return lastComparison2;
            }
            int lastComparison6 = TBaseHelper.compareTo(isSetExtendedInfo(), other.isSetExtendedInfo());
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
            // The maps are passed to TBaseHelper only when both are non-null, since the presence
            // check above has already matched.
            if (isSetExtendedInfo() && (lastComparison6 = TBaseHelper.compareTo(this.extendedInfo, other.extendedInfo)) != 0) {
                return lastComparison6;
            }
            return 0;
        }
        return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    /**
     * Performs no checks, so every combination of set and unset fields passes.
     */
    public void validate() {
    }

    /**
     * Strings print as null when absent, and each number prints its held value whether or not it
     * is flagged. The extendedInfo part appears only when the map is non-null. A new object prints
     * as ChannelMetadata(channelId:null, callSign:null, tsid:null, majorNumber:0, minorNumber:0,
     * signalStrength:0, signalToNoiseRatio:0.0).
     */
    public String toString() {
        StringBuffer builder = new StringBuffer("ChannelMetadata(");
        builder.append("channelId:");
        if (this.channelId == null) {
            builder.append("null");
        } else {
            builder.append(this.channelId);
        }
        builder.append(", ");
        builder.append("callSign:");
        if (this.callSign == null) {
            builder.append("null");
        } else {
            builder.append(this.callSign);
        }
        builder.append(", ");
        builder.append("tsid:");
        if (this.tsid == null) {
            builder.append("null");
        } else {
            builder.append(this.tsid);
        }
        builder.append(", ");
        builder.append("majorNumber:");
        builder.append(this.majorNumber);
        builder.append(", ");
        builder.append("minorNumber:");
        builder.append(this.minorNumber);
        builder.append(", ");
        builder.append("signalStrength:");
        builder.append(this.signalStrength);
        builder.append(", ");
        builder.append("signalToNoiseRatio:");
        builder.append(this.signalToNoiseRatio);
        if (isSetExtendedInfo()) {
            builder.append(", ");
            builder.append("extendedInfo:");
            if (this.extendedInfo == null) {
                builder.append("null");
            } else {
                builder.append(this.extendedInfo);
            }
        }
        builder.append(")");
        return builder.toString();
    }
}
