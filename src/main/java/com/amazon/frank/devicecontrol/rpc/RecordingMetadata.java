/*
 * Holds the recording settings for one item as a mutable value object: padding times, channel and
 * rule identifiers, rule priority, retention settings and a free-form string map. Primitive fields
 * record whether they were assigned in a private boolean vector, while the string and map fields
 * count as assigned whenever they are non-null, and each getter, setter, unset and isSet method
 * follows that split. The copy constructor backs deepCopy, and compareTo, equals, hashCode and
 * toString walk the fields in the same order as their TFieldMetadata ids.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class RecordingMetadata {

    /**
     * The isSetIndex on each primitive field's annotation equals the matching __..._ISSET_ID
     * constant below, while the string and map fields carry no index because null marks them
     * unset; changing one number without the other makes the annotation and the flag array point
     * at different slots.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public long startPadTime;

    @TFieldMetadata(id = 2, isSetIndex = 1)
    public long endPadTime;

    @TFieldMetadata(id = 3)
    public String channelId;

    @TFieldMetadata(id = 4)
    public String ruleId;

    @TFieldMetadata(id = 5)
    public String ruleType;

    @TFieldMetadata(id = 6, isSetIndex = 2)
    public int rulePriority;

    @TFieldMetadata(id = 7, isSetIndex = 3)
    public long keepUntil;

    @TFieldMetadata(id = 8, isSetIndex = 4)
    public boolean keepForever;

    @TFieldMetadata(id = 9)
    public Map<String,String> extendedInfo;

    // isset id assignments
    private static final int __STARTPADTIME_ISSET_ID = 0;
    private static final int __ENDPADTIME_ISSET_ID = 1;
    private static final int __RULEPRIORITY_ISSET_ID = 2;
    private static final int __KEEPUNTIL_ISSET_ID = 3;
    private static final int __KEEPFOREVER_ISSET_ID = 4;

    /**
     * One flag per primitive field, indexed by the constants above. A primitive holds 0 or false
     * both when never assigned and when assigned that value, so this vector is the only way to
     * tell the two apart; the length 5 covers indices 0 through 4 and must grow with any new
     * primitive field.
     */
    private boolean[] __isset_vector = new boolean[5];

    public RecordingMetadata() {
    }

    /**
     * Assigns the five primitives and three strings and raises all five primitive flags.
     * extendedInfo is not a parameter and stays null, so isSetExtendedInfo is false until
     * setExtendedInfo or putToExtendedInfo is called; a null string passed here leaves that field
     * unset.
     */
    public RecordingMetadata(long startPadTime, long endPadTime, String channelId, String ruleId, String ruleType, int rulePriority, long keepUntil, boolean keepForever) {
        this();
        this.startPadTime = startPadTime;
        __isset_vector[__STARTPADTIME_ISSET_ID] = true;
        this.endPadTime = endPadTime;
        __isset_vector[__ENDPADTIME_ISSET_ID] = true;
        this.channelId = channelId;
        this.ruleId = ruleId;
        this.ruleType = ruleType;
        this.rulePriority = rulePriority;
        __isset_vector[__RULEPRIORITY_ISSET_ID] = true;
        this.keepUntil = keepUntil;
        __isset_vector[__KEEPUNTIL_ISSET_ID] = true;
        this.keepForever = keepForever;
        __isset_vector[__KEEPFOREVER_ISSET_ID] = true;
    }

    public RecordingMetadata(RecordingMetadata other) {
        // Copies the flags before the values so that a primitive unset in the source stays unset
        // here even though its stored value is copied too. The strings are shared as references,
        // since a String cannot change.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.startPadTime = other.startPadTime;
        this.endPadTime = other.endPadTime;
        if (other.channelId != null) {
            this.channelId = other.channelId;
        }
        if (other.ruleId != null) {
            this.ruleId = other.ruleId;
        }
        if (other.ruleType != null) {
            this.ruleType = other.ruleType;
        }
        this.rulePriority = other.rulePriority;
        this.keepUntil = other.keepUntil;
        this.keepForever = other.keepForever;
        if (other.extendedInfo != null) {
            // Rebuilds the map as a new HashMap so later puts on either object do not show in the
            // other; the key and value Strings are the same references. Any iteration order of the
            // source map is not kept, since HashMap defines none.
            Map<String,String> __this__extendedInfo = new HashMap<String,String>();
            for (Map.Entry<String, String> other_element : other.extendedInfo.entrySet()) {

                String other_element_key = other_element.getKey();
                String other_element_value = other_element.getValue();

                String __this__extendedInfo_copy_key = other_element_key;

                String __this__extendedInfo_copy_value = other_element_value;

                __this__extendedInfo.put(__this__extendedInfo_copy_key, __this__extendedInfo_copy_value);
            }
            this.extendedInfo = __this__extendedInfo;
        }
    }

    public RecordingMetadata deepCopy() {
        return new RecordingMetadata(this);
    }

    /**
     * Resets every field to its Java default and lowers every flag, so afterward each isSet method
     * returns false; for example getStartPadTime returns 0 and isSetStartPadTime returns false.
     */
    public void clear() {
        setStartPadTimeIsSet(false);
        this.startPadTime = 0;
        setEndPadTimeIsSet(false);
        this.endPadTime = 0;
        this.channelId = null;
        this.ruleId = null;
        this.ruleType = null;
        setRulePriorityIsSet(false);
        this.rulePriority = 0;
        setKeepUntilIsSet(false);
        this.keepUntil = 0;
        setKeepForeverIsSet(false);
        this.keepForever = false;
        this.extendedInfo = null;
    }

    public long getStartPadTime() {
        return this.startPadTime;
    }

    public void setStartPadTime(long startPadTime) {
        this.startPadTime = startPadTime;
        __isset_vector[__STARTPADTIME_ISSET_ID] = true;
    }

    /**
     * Only lowers the flag; the stored value stays. After setStartPadTime(10) and then this call,
     * getStartPadTime still returns 10 and equals still compares 10, while compareTo skips the
     * value because the flag is off.
     */
    public void unsetStartPadTime() {
        __isset_vector[__STARTPADTIME_ISSET_ID] = false;
    }

    /** Returns true if field startPadTime is set (has been assigned a value) and false otherwise */
    public boolean isSetStartPadTime() {
        return __isset_vector[__STARTPADTIME_ISSET_ID];
    }

    public void setStartPadTimeIsSet(boolean value) {
        __isset_vector[__STARTPADTIME_ISSET_ID] = value;
    }

    public long getEndPadTime() {
        return this.endPadTime;
    }

    public void setEndPadTime(long endPadTime) {
        this.endPadTime = endPadTime;
        __isset_vector[__ENDPADTIME_ISSET_ID] = true;
    }

    public void unsetEndPadTime() {
        __isset_vector[__ENDPADTIME_ISSET_ID] = false;
    }

    /** Returns true if field endPadTime is set (has been assigned a value) and false otherwise */
    public boolean isSetEndPadTime() {
        return __isset_vector[__ENDPADTIME_ISSET_ID];
    }

    public void setEndPadTimeIsSet(boolean value) {
        __isset_vector[__ENDPADTIME_ISSET_ID] = value;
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

    /** Returns true if field channelId is set (has been assigned a value) and false otherwise */
    public boolean isSetChannelId() {
        return this.channelId != null;
    }

    /**
     * Passing true does nothing, because for this field being set just means non-null; only false
     * has an effect, by nulling the value. The other string and map fields behave the same way.
     */
    public void setChannelIdIsSet(boolean value) {
        if (!value) {
            this.channelId = null;
        }
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void unsetRuleId() {
        this.ruleId = null;
    }

    /** Returns true if field ruleId is set (has been assigned a value) and false otherwise */
    public boolean isSetRuleId() {
        return this.ruleId != null;
    }

    public void setRuleIdIsSet(boolean value) {
        if (!value) {
            this.ruleId = null;
        }
    }

    public String getRuleType() {
        return this.ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void unsetRuleType() {
        this.ruleType = null;
    }

    /** Returns true if field ruleType is set (has been assigned a value) and false otherwise */
    public boolean isSetRuleType() {
        return this.ruleType != null;
    }

    public void setRuleTypeIsSet(boolean value) {
        if (!value) {
            this.ruleType = null;
        }
    }

    public int getRulePriority() {
        return this.rulePriority;
    }

    public void setRulePriority(int rulePriority) {
        this.rulePriority = rulePriority;
        __isset_vector[__RULEPRIORITY_ISSET_ID] = true;
    }

    public void unsetRulePriority() {
        __isset_vector[__RULEPRIORITY_ISSET_ID] = false;
    }

    /** Returns true if field rulePriority is set (has been assigned a value) and false otherwise */
    public boolean isSetRulePriority() {
        return __isset_vector[__RULEPRIORITY_ISSET_ID];
    }

    public void setRulePriorityIsSet(boolean value) {
        __isset_vector[__RULEPRIORITY_ISSET_ID] = value;
    }

    public long getKeepUntil() {
        return this.keepUntil;
    }

    public void setKeepUntil(long keepUntil) {
        this.keepUntil = keepUntil;
        __isset_vector[__KEEPUNTIL_ISSET_ID] = true;
    }

    public void unsetKeepUntil() {
        __isset_vector[__KEEPUNTIL_ISSET_ID] = false;
    }

    /** Returns true if field keepUntil is set (has been assigned a value) and false otherwise */
    public boolean isSetKeepUntil() {
        return __isset_vector[__KEEPUNTIL_ISSET_ID];
    }

    public void setKeepUntilIsSet(boolean value) {
        __isset_vector[__KEEPUNTIL_ISSET_ID] = value;
    }

    public boolean isKeepForever() {
        return this.keepForever;
    }

    public void setKeepForever(boolean keepForever) {
        this.keepForever = keepForever;
        __isset_vector[__KEEPFOREVER_ISSET_ID] = true;
    }

    public void unsetKeepForever() {
        __isset_vector[__KEEPFOREVER_ISSET_ID] = false;
    }

    /** Returns true if field keepForever is set (has been assigned a value) and false otherwise */
    public boolean isSetKeepForever() {
        return __isset_vector[__KEEPFOREVER_ISSET_ID];
    }

    public void setKeepForeverIsSet(boolean value) {
        __isset_vector[__KEEPFOREVER_ISSET_ID] = value;
    }

    /**
     * Reports 0 for a missing map, so it cannot tell null from an empty map; isSetExtendedInfo
     * makes that distinction.
     */
    public int getExtendedInfoSize() {
        return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public Map<String,String> getExtendedInfo() {
        return this.extendedInfo;
    }

    public void setExtendedInfo(Map<String,String> extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    /** Returns true if field extendedInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public void setExtendedInfoIsSet(boolean value) {
        if (!value) {
            this.extendedInfo = null;
        }
    }

    /**
     * Creates a HashMap on first use, so on a fresh or cleared object one call both sets
     * extendedInfo and adds the entry; Map.put replaces the value for a key already present.
     */
    public void putToExtendedInfo(String key, String val) {
        if (this.extendedInfo == null) {
            this.extendedInfo = new HashMap<String,String>();
        }
        this.extendedInfo.put(key, val);
    }

    public void validate() {
    }

    /**
     * Orders by class name when the classes differ, otherwise field by field in id order: for each
     * field the isSet states are compared first, and only when this object has the field set are
     * the values compared, with TBaseHelper.compareTo deciding both steps. The first nonzero
     * result wins, so if startPadTime is set to 10 here and 20 in other, the result comes from 10
     * versus 20 and no later field is examined. A null argument throws NullPointerException at
     * otherObject.getClass().
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        int lastComparison = 0;
        RecordingMetadata other = (RecordingMetadata)otherObject;
        lastComparison = TBaseHelper.compareTo(__isset_vector[__STARTPADTIME_ISSET_ID], other.__isset_vector[__STARTPADTIME_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__STARTPADTIME_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.startPadTime, other.startPadTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__ENDPADTIME_ISSET_ID], other.__isset_vector[__ENDPADTIME_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__ENDPADTIME_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.endPadTime, other.endPadTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetChannelId(), other.isSetChannelId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannelId()) {
            lastComparison = TBaseHelper.compareTo(this.channelId, other.channelId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRuleId(), other.isSetRuleId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRuleId()) {
            lastComparison = TBaseHelper.compareTo(this.ruleId, other.ruleId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRuleType(), other.isSetRuleType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRuleType()) {
            lastComparison = TBaseHelper.compareTo(this.ruleType, other.ruleType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__RULEPRIORITY_ISSET_ID], other.__isset_vector[__RULEPRIORITY_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__RULEPRIORITY_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.rulePriority, other.rulePriority);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__KEEPUNTIL_ISSET_ID], other.__isset_vector[__KEEPUNTIL_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__KEEPUNTIL_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.keepUntil, other.keepUntil);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(__isset_vector[__KEEPFOREVER_ISSET_ID], other.__isset_vector[__KEEPFOREVER_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__KEEPFOREVER_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.keepForever, other.keepForever);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetExtendedInfo(), other.isSetExtendedInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtendedInfo()) {
            lastComparison = TBaseHelper.compareTo(this.extendedInfo, other.extendedInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Routes RecordingMetadata instances to the typed overload below; every other argument is
        // unequal.
        if (otherObject instanceof RecordingMetadata)
            return this.equals((RecordingMetadata)otherObject);
        return false;
    }

    /**
     * Compares the five primitive fields by value alone, ignoring their isset flags, while each
     * string and the map must be both null or both non-null and equal. So two objects with
     * startPadTime 0, one flagged set and one never set, are equal here although compareTo
     * compares their flags first.
     */
    public boolean equals(RecordingMetadata other) {
        if (other == null) {
            return false;
        }

        if (this.startPadTime != other.startPadTime) {
            return false;
        }

        if (this.endPadTime != other.endPadTime) {
            return false;
        }

        boolean this_present_channelId = true && this.isSetChannelId();
        boolean other_present_channelId = true && other.isSetChannelId();
        if (this_present_channelId || other_present_channelId) {
            if (!(this_present_channelId && other_present_channelId))
                return false;
            // Reached only when both sides are present, so channelId is non-null at this point;
            // the same holds for ruleId, ruleType and extendedInfo below.
            if (!this.channelId.equals(other.channelId))
                return false;
        }

        boolean this_present_ruleId = true && this.isSetRuleId();
        boolean other_present_ruleId = true && other.isSetRuleId();
        if (this_present_ruleId || other_present_ruleId) {
            if (!(this_present_ruleId && other_present_ruleId))
                return false;
            if (!this.ruleId.equals(other.ruleId))
                return false;
        }

        boolean this_present_ruleType = true && this.isSetRuleType();
        boolean other_present_ruleType = true && other.isSetRuleType();
        if (this_present_ruleType || other_present_ruleType) {
            if (!(this_present_ruleType && other_present_ruleType))
                return false;
            if (!this.ruleType.equals(other.ruleType))
                return false;
        }

        if (this.rulePriority != other.rulePriority) {
            return false;
        }

        if (this.keepUntil != other.keepUntil) {
            return false;
        }

        if (this.keepForever != other.keepForever) {
            return false;
        }

        boolean this_present_extendedInfo = true && this.isSetExtendedInfo();
        boolean other_present_extendedInfo = true && other.isSetExtendedInfo();
        if (this_present_extendedInfo || other_present_extendedInfo) {
            if (!(this_present_extendedInfo && other_present_extendedInfo))
                return false;
            if (!this.extendedInfo.equals(other.extendedInfo))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Feeds a presence flag and then the value for each field in id order. Primitives are
        // always marked present and hashed by value, matching equals, which also ignores their
        // isset flags; strings and the map are hashed only when non-null.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_startPadTime = true;
        builder.append(present_startPadTime);
        if (present_startPadTime)
            builder.append(startPadTime);

        boolean present_endPadTime = true;
        builder.append(present_endPadTime);
        if (present_endPadTime)
            builder.append(endPadTime);

        boolean present_channelId = true && (isSetChannelId());
        builder.append(present_channelId);
        if (present_channelId)
            builder.append(channelId);

        boolean present_ruleId = true && (isSetRuleId());
        builder.append(present_ruleId);
        if (present_ruleId)
            builder.append(ruleId);

        boolean present_ruleType = true && (isSetRuleType());
        builder.append(present_ruleType);
        if (present_ruleType)
            builder.append(ruleType);

        boolean present_rulePriority = true;
        builder.append(present_rulePriority);
        if (present_rulePriority)
            builder.append(rulePriority);

        boolean present_keepUntil = true;
        builder.append(present_keepUntil);
        if (present_keepUntil)
            builder.append(keepUntil);

        boolean present_keepForever = true;
        builder.append(present_keepForever);
        if (present_keepForever)
            builder.append(keepForever);

        boolean present_extendedInfo = true && (isSetExtendedInfo());
        builder.append(present_extendedInfo);
        if (present_extendedInfo)
            builder.append(extendedInfo);

        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // Prints every field except extendedInfo whether or not it is set, so an unset primitive
        // shows its stored value such as 0. The first flag only decides whether a comma goes
        // before the next field.
        StringBuffer sb = new StringBuffer("RecordingMetadata("); 
        boolean first = true;

        sb.append("startPadTime:");
        sb.append(this.startPadTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("endPadTime:");
        sb.append(this.endPadTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("channelId:");
        if (this.channelId == null) {
            sb.append("null");
        } else {
            sb.append(this.channelId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("ruleId:");
        if (this.ruleId == null) {
            sb.append("null");
        } else {
            sb.append(this.ruleId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("ruleType:");
        if (this.ruleType == null) {
            sb.append("null");
        } else {
            sb.append(this.ruleType);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("rulePriority:");
        sb.append(this.rulePriority);
        first = false;
        if (!first) sb.append(", ");
        sb.append("keepUntil:");
        sb.append(this.keepUntil);
        first = false;
        if (!first) sb.append(", ");
        sb.append("keepForever:");
        sb.append(this.keepForever);
        first = false;
        // Leaves a missing map out of the output entirely instead of printing it as null.
        if (isSetExtendedInfo()) {
            if (!first) sb.append(", ");
            sb.append("extendedInfo:");
            if (this.extendedInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.extendedInfo);
            }
        }
        sb.append(")");
        return sb.toString();
    }

}
