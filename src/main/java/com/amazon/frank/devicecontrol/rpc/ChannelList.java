/*
 * Carries a channel list as a version string plus a list of ChannelMetadata entries, neither of
 * which is required. Both fields are references, so each counts as present exactly when it is
 * non-null. There is no separate flag array, and setting a field to null is the same as unsetting
 * it. The copy constructor and deepCopy share the version reference and rebuild the metadata list
 * from ChannelMetadata copies. equals, hashCode, compareTo and toString all visit version first
 * and then the metadata list. ChannelListResult uses this class's copy constructor and compareTo
 * when it copies or orders a nested list.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelList {

    @TFieldMetadata(id=1)
    public String version;

    @TFieldMetadata(id=2)
    public List<ChannelMetadata> channelMetadata;


    public ChannelList() {
    }

    public ChannelList(
        String version,
        List<ChannelMetadata> channelMetadata)
    {
        this();
        this.version = version;
        // Both arguments are kept by reference; passing null for either leaves that field unset.
        this.channelMetadata = channelMetadata;
    }

    public ChannelList(ChannelList other) {
        // Strings are immutable, so sharing the reference is enough here; only the metadata list
        // needs new objects.
        if (other.version != null) {
            this.version = other.version;
        }
        // Builds a fresh ArrayList whatever list type the source held, copying each entry with
        // ChannelMetadata's copy constructor, so the two lists can be changed independently.
        if (other.channelMetadata != null) {
            List<ChannelMetadata> __this__channelMetadata = new ArrayList<ChannelMetadata>();
            for (ChannelMetadata other_element : other.channelMetadata) {
                __this__channelMetadata.add(new ChannelMetadata(other_element));
            }
            this.channelMetadata = __this__channelMetadata;
        }
    }

    public ChannelList deepCopy() {
        return new ChannelList(this);
    }

    /**
     * Leaves both fields null, the same state the no-argument constructor produces.
     */
    public void clear() {
        this.version = null;
        this.channelMetadata = null;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void unsetVersion() {
        this.version = null;
    }

    /** Returns true if field version is set (has been assigned a value) and false otherwise */
    public boolean isSetVersion() {
        return (this.version != null);
    }

    public void setVersionIsSet(boolean value) {
        // Only false has an effect; true cannot make a null field present, so a value must be
        // assigned with setVersion.
        if (!value) {
            this.version = null;
        }
    }

    public int getChannelMetadataSize() {
        return (this.channelMetadata == null) ? 0 : this.channelMetadata.size();
    }

    public Iterator<ChannelMetadata> getChannelMetadataIterator() {
        // Gives null rather than an empty iterator when no list is set, although
        // getChannelMetadataSize returns 0 in that case.
        return (this.channelMetadata == null) ? null : this.channelMetadata.iterator();
    }

    public void addToChannelMetadata(ChannelMetadata elem) {
        // The list is created on first use, so after one add the field counts as present.
        if (this.channelMetadata == null) {
            this.channelMetadata = new ArrayList<ChannelMetadata>();
        }
        this.channelMetadata.add(elem);
    }

    public List<ChannelMetadata> getChannelMetadata() {
        return this.channelMetadata;
    }

    public void setChannelMetadata(List<ChannelMetadata> channelMetadata) {
        // The caller's list is stored as is, without copying, so the caller and this object share
        // it.
        this.channelMetadata = channelMetadata;
    }

    public void unsetChannelMetadata() {
        this.channelMetadata = null;
    }

    /** Returns true if field channelMetadata is set (has been assigned a value) and false otherwise */
    public boolean isSetChannelMetadata() {
        return (this.channelMetadata != null);
    }

    public void setChannelMetadataIsSet(boolean value) {
        if (!value) {
            this.channelMetadata = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ChannelList)
            return this.equals((ChannelList)that);
        return false;
    }

    public boolean equals(ChannelList that) {
        if (that == null)
            return false;

        // A field missing on one side but present on the other makes the objects unequal. Two
        // missing fields count as a match and the check moves on. Version strings are compared
        // with String.equals, so the match is case-sensitive.
        boolean this_present_version = true && this.isSetVersion();
        boolean that_present_version = true && that.isSetVersion();
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version))
                return false;
            if (!this.version.equals(that.version))
                return false;
        }

        boolean this_present_channelMetadata = true && this.isSetChannelMetadata();
        boolean that_present_channelMetadata = true && that.isSetChannelMetadata();
        if (this_present_channelMetadata || that_present_channelMetadata) {
            if (!(this_present_channelMetadata && that_present_channelMetadata))
                return false;
            // List.equals compares the entries pairwise in order, so the same entries in a
            // different order are unequal.
            if (!this.channelMetadata.equals(that.channelMetadata))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // The presence flag goes into the hash before the value, matching the null handling of
        // equals.
        boolean present_version = true && (isSetVersion());
        builder.append(present_version);
        if (present_version)
            builder.append(version);

        boolean present_channelMetadata = true && (isSetChannelMetadata());
        builder.append(present_channelMetadata);
        if (present_channelMetadata)
            builder.append(channelMetadata);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // A null argument fails here when its class is read; an object of another class is ordered
        // by comparing the two class names as strings.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ChannelList typedOther = (ChannelList)other;

        // Fields are compared in id order: presence first, then the value only when this side's
        // field is present. The first nonzero result is returned, and 0 means every field matched.
        lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {        lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetChannelMetadata(), typedOther.isSetChannelMetadata());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannelMetadata()) {        lastComparison = TBaseHelper.compareTo(this.channelMetadata, typedOther.channelMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("ChannelList(");
        ret.append("version:");
        // Absent fields print as null; for example, a new object prints ChannelList(version:null,
        // channelMetadata:null).
        if (this.version == null) {
            ret.append("null");
        } else {
            ret.append(this.version);
        }
        ret.append(", ");
        ret.append("channelMetadata:");
        if (this.channelMetadata == null) {
            ret.append("null");
        } else {
            ret.append(this.channelMetadata);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * No field is required, so nothing is checked.
     */
    public void validate() {
    }
}
