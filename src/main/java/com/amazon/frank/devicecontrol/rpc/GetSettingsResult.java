/*
 * Holds the reply to a multi-setting lookup: an int result code and a map from key to value, with
 * equality, hashing and ordering that include whether each field is present. The code's assignment
 * is recorded in __isset_vector because an int cannot be null. The map's assignment is read from
 * whether it is null. The copy constructor duplicates the map, while the two-argument constructor
 * keeps the caller's map as given.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer to getSettings: a result code and the values of the asked keys by key. resultCode is
 * tracked in __isset_vector; settings counts as set only when it is non-null.
 */
public class GetSettingsResult {

    /**
     * isSetIndex 0 names the __isset_vector slot that isSetResultCode reads through
     * __RESULTCODE_ISSET_ID.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public Map<String,String> settings;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * False until a constructor marks it, so a default instance reports no result code though the
     * field is 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    public GetSettingsResult() {
    }

    public GetSettingsResult(
        int resultCode,
        Map<String,String> settings)
    {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        // The map is stored as given, so later changes the caller makes to it show through
        // getSettings and change equals and hashCode.
        this.settings = settings;
    }

    public GetSettingsResult(GetSettingsResult other) {
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        // The copy gets its own HashMap with the same entries, so adding or removing keys on
        // either object does not affect the other. The strings inside are shared.
        if (other.settings != null) {
            this.settings = new HashMap<String,String>(other.settings);
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public Map<String,String> getSettings() {
        // Returns the stored map itself, so a caller that changes it changes this object.
        return this.settings;
    }

    /** Returns true if field settings is set (has been assigned a value) and false otherwise */
    public boolean isSetSettings() {
        return (this.settings != null);
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetSettingsResult)
            return this.equals((GetSettingsResult)that);
        return false;
    }

    public boolean equals(GetSettingsResult that) {
        if (that == null)
            return false;

        // The code is always treated as present here; the two int values alone decide this step.
        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        // A null map on one side only makes the objects unequal. An empty map is present and
        // matches only another empty map.
        boolean this_present_settings = true && this.isSetSettings();
        boolean that_present_settings = true && that.isSetSettings();
        if (this_present_settings || that_present_settings) {
            if (!(this_present_settings && that_present_settings))
                return false;
            // Map.equals compares entries regardless of map class or iteration order, so two maps
            // with the same pairs match.
            if (!this.settings.equals(that.settings))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        // Presence flag first, then the value only when present, so the hash follows the same rule
        // as equals.
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_settings = true && (isSetSettings());
        builder.append(present_settings);
        if (present_settings)
            builder.append(settings);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // A null other throws NullPointerException at getClass. Another class is ordered by class
        // name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GetSettingsResult typedOther = (GetSettingsResult)other;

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
        // When only one side has a map, that difference decides the order before any map contents
        // are compared.
        lastComparison = TBaseHelper.compareTo(isSetSettings(), typedOther.isSetSettings());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettings()) {
            lastComparison = TBaseHelper.compareTo(this.settings, typedOther.settings);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
}
