/*
 * Wraps the outcome of a channel list request: an integer result code and an optional nested
 * ChannelList. Whether the result code was assigned is kept in a one-slot boolean array, while the
 * nested list counts as present when non-null. Copying goes one level deeper through ChannelList's
 * own copy constructor. compareTo and equals hand the nested value to ChannelList's methods, so
 * the whole tree is copied, compared and ordered field by field.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class ChannelListResult {

    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public ChannelList channelList;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 records whether resultCode was assigned; a new object has it false while the field
     * reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    public ChannelListResult() {
    }

    public ChannelListResult(
        int resultCode,
        ChannelList channelList)
    {
        this();
        this.resultCode = resultCode;
        // Flags the code as assigned even when it is 0.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        this.channelList = channelList;
    }

    public ChannelListResult(ChannelListResult other) {
        // The flag array is copied so that an unassigned code stays unassigned in the copy.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        // The nested list is rebuilt by ChannelList's copy constructor, which in turn copies each
        // ChannelMetadata entry, so no mutable list is shared with the source.
        if (other.channelList != null) {
            this.channelList = new ChannelList(other.channelList);
        }
    }

    public ChannelListResult deepCopy() {
        return new ChannelListResult(this);
    }

    public void clear() {
        // Drops the flag, zeroes the code and removes the nested list in one step.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.channelList = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
    }

    public void unsetResultCode() {
        // Clears only the flag; getResultCode and toString still show the last number stored.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setResultCodeIsSet(boolean __value) {
        this.__isset_vector[__RESULTCODE_ISSET_ID] =__value;
    }

    public ChannelList getChannelList() {
        return this.channelList;
    }

    public void setChannelList(ChannelList channelList) {
        // Stores the given ChannelList by reference, so later changes to it are visible here.
        this.channelList = channelList;
    }

    public void unsetChannelList() {
        this.channelList = null;
    }

    /** Returns true if field channelList is set (has been assigned a value) and false otherwise */
    public boolean isSetChannelList() {
        return (this.channelList != null);
    }

    public void setChannelListIsSet(boolean value) {
        // true is ignored, since presence of the nested list follows only from it being non-null.
        if (!value) {
            this.channelList = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ChannelListResult)
            return this.equals((ChannelListResult)that);
        return false;
    }

    public boolean equals(ChannelListResult that) {
        if (that == null)
            return false;

        // resultCode counts as present on both sides, so only the numbers are compared and the
        // assigned flag plays no part; an unassigned 0 equals an assigned 0.
        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        boolean this_present_channelList = true && this.isSetChannelList();
        boolean that_present_channelList = true && that.isSetChannelList();
        if (this_present_channelList || that_present_channelList) {
            if (!(this_present_channelList && that_present_channelList))
                return false;
            // Delegates to ChannelList.equals, which compares the version and then the metadata
            // list.
            if (!this.channelList.equals(that.channelList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Like equals, the hash always includes the result code and adds the nested list only when
        // it is present, each preceded by a presence flag.
        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_channelList = true && (isSetChannelList());
        builder.append(present_channelList);
        if (present_channelList)
            builder.append(channelList);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // other must be non-null; an object of a different class is ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ChannelListResult typedOther = (ChannelListResult)other;

        // Here the assigned flag does count: an object whose code is unset and one whose code is
        // set give a nonzero result even if both hold 0, because the flags are compared before the
        // values.
        lastComparison = TBaseHelper.compareTo(isSetResultCode(), typedOther.isSetResultCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResultCode()) {        lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetChannelList(), typedOther.isSetChannelList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // When both sides hold a list, ordering is decided by ChannelList.compareTo, which looks
        // at the version and then the metadata.
        if (isSetChannelList()) {        lastComparison = this.channelList.compareTo(typedOther.channelList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("ChannelListResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("channelList:");
        // A missing nested list prints as null, and a present one prints through
        // ChannelList.toString, so the output nests, for example ChannelListResult(resultCode:0,
        // channelList:ChannelList(version:null, channelMetadata:null)).
        if (this.channelList == null) {
            ret.append("null");
        } else {
            ret.append(this.channelList);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * No checks are made, so a result with no code and no list passes.
     */
    public void validate() {
    }
}
