/*
 * Holds a device record (version, serial, model, OS version, tuner count, account id and a
 * string-to-string map) as a struct whose fields carry TFieldMetadata ids for the thrift helper
 * library. Object fields count as set when they are non-null. The primitive tunerCount keeps its
 * set state in a one-slot boolean vector, which setTunerCount, unsetTunerCount, clear, the
 * constructors and the copy constructor keep in step. equals, hashCode and compareTo walk the
 * fields in id order, pairing a presence test with a value test, and toString prints them in the
 * same order.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public, so assigning tunerCount directly leaves its set flag unchanged; setTunerCount
 * is what keeps the value and the flag together.
 */
public class DeviceInfo {
    /**
     * The ids run 1 to 7 in declaration order, the same order that equals, hashCode, compareTo and
     * toString follow.
     */
    @TFieldMetadata(id = 1)
    public String version;
    @TFieldMetadata(id = 2)
    public String deviceSerial;
    @TFieldMetadata(id = 3)
    public String deviceModel;
    @TFieldMetadata(id = 4)
    public String deviceOSVersion;
    /**
     * isSetIndex = 0 ties this field to slot 0 of __isset_vector. An int cannot be null, so its
     * presence is tracked there rather than by nullness.
     */
    @TFieldMetadata(id = 5, isSetIndex = 0)
    public int tunerCount;
    @TFieldMetadata(id = 6)
    public String directedAccountId;
    /**
     * Null means unset. putToExtendedInfo creates a HashMap on the first insert.
     */
    @TFieldMetadata(id = 7)
    public Map<String, String> extendedInfo;
    /**
     * This is the slot for tunerCount in __isset_vector. The methods below write the literal 0,
     * which has to match both this value and isSetIndex.
     */
    private static final int __TUNERCOUNT_ISSET_ID = 0;
    /**
     * Holds one flag per primitive field, and only tunerCount needs one, so the length is 1. It
     * starts false, so a new instance reports tunerCount unset even though it reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    public DeviceInfo() {
    }

    /**
     * Marks tunerCount set even when 0 is passed. A null string argument leaves its field unset,
     * and extendedInfo is not a parameter, so it stays null.
     */
    public DeviceInfo(String version, String deviceSerial, String deviceModel, String deviceOSVersion, int tunerCount, String directedAccountId) {
        this();
        this.version = version;
        this.deviceSerial = deviceSerial;
        this.deviceModel = deviceModel;
        this.deviceOSVersion = deviceOSVersion;
        this.tunerCount = tunerCount;
        this.__isset_vector[0] = true;
        this.directedAccountId = directedAccountId;
    }

    public DeviceInfo(DeviceInfo other) {
        // Copies the set flags first, so a tunerCount that was never set stays unset in the copy
        // instead of reading as an explicit 0.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        // Strings are immutable, so sharing the reference is enough. A null field is left null.
        if(other.version != null) {
            this.version = other.version;
        }

        if(other.deviceSerial != null) {
            this.deviceSerial = other.deviceSerial;
        }

        if(other.deviceModel != null) {
            this.deviceModel = other.deviceModel;
        }

        if(other.deviceOSVersion != null) {
            this.deviceOSVersion = other.deviceOSVersion;
        }

        // Copied unconditionally; the set flag that governs it was already copied above.
        this.tunerCount = other.tunerCount;
        if(other.directedAccountId != null) {
            this.directedAccountId = other.directedAccountId;
        }

        // Rebuilds the map as a new HashMap, so later puts on either object do not reach the
        // other. The keys and values are strings and are shared.
        if(other.extendedInfo != null) {
            Map<String, String> __this__extendedInfo = new HashMap<String, String>();
            for(Map.Entry<String, String> other_element : other.extendedInfo.entrySet()) {
                __this__extendedInfo.put(other_element.getKey(), other_element.getValue());
            }

            this.extendedInfo = __this__extendedInfo;
        }

    }

    /**
     * Same result as the copy constructor: only extendedInfo gets a fresh container.
     */
    public DeviceInfo deepCopy() {
        return new DeviceInfo(this);
    }

    /**
     * Returns every field to the state of a new instance: strings and map null, tunerCount 0 with
     * its flag cleared.
     */
    public void clear() {
        this.version = null;
        this.deviceSerial = null;
        this.deviceModel = null;
        this.deviceOSVersion = null;
        // Clearing the flag is what makes isSetTunerCount report false; the zero alone would not,
        // since 0 is a valid count.
        this.setTunerCountIsSet(false);
        this.tunerCount = 0;
        this.directedAccountId = null;
        this.extendedInfo = null;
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

    public boolean isSetVersion() {
        return this.version != null;
    }

    /**
     * Passing false clears the field. Passing true changes nothing, because a string field is set
     * only by holding a non-null value. The same pattern holds for the other object fields.
     */
    public void setVersionIsSet(boolean value) {
        if(!value) {
            this.version = null;
        }

    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void unsetDeviceSerial() {
        this.deviceSerial = null;
    }

    public boolean isSetDeviceSerial() {
        return this.deviceSerial != null;
    }

    public void setDeviceSerialIsSet(boolean value) {
        if(!value) {
            this.deviceSerial = null;
        }

    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void unsetDeviceModel() {
        this.deviceModel = null;
    }

    public boolean isSetDeviceModel() {
        return this.deviceModel != null;
    }

    public void setDeviceModelIsSet(boolean value) {
        if(!value) {
            this.deviceModel = null;
        }

    }

    public String getDeviceOSVersion() {
        return this.deviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void unsetDeviceOSVersion() {
        this.deviceOSVersion = null;
    }

    public boolean isSetDeviceOSVersion() {
        return this.deviceOSVersion != null;
    }

    public void setDeviceOSVersionIsSet(boolean value) {
        if(!value) {
            this.deviceOSVersion = null;
        }

    }

    public int getTunerCount() {
        return this.tunerCount;
    }

    /**
     * Records both the value and its set flag.
     */
    public void setTunerCount(int tunerCount) {
        this.tunerCount = tunerCount;
        this.__isset_vector[0] = true;
    }

    /**
     * Clears only the flag. The stored number stays: getTunerCount still returns it, and equals
     * and toString still use it.
     */
    public void unsetTunerCount() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetTunerCount() {
        return this.__isset_vector[0];
    }

    /**
     * Changes only the flag. Passing true turns whatever number is stored, including the default
     * 0, into a set value.
     */
    public void setTunerCountIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String getDirectedAccountId() {
        return this.directedAccountId;
    }

    public void setDirectedAccountId(String directedAccountId) {
        this.directedAccountId = directedAccountId;
    }

    public void unsetDirectedAccountId() {
        this.directedAccountId = null;
    }

    public boolean isSetDirectedAccountId() {
        return this.directedAccountId != null;
    }

    public void setDirectedAccountIdIsSet(boolean value) {
        if(!value) {
            this.directedAccountId = null;
        }

    }

    /**
     * Returns 0 both for a null map and for an empty one.
     */
    public int getExtendedInfoSize() {
        return this.extendedInfo == null?0:this.extendedInfo.size();
    }

    /**
     * Returns the live map, not a copy, so edits by the caller change this object.
     */
    public Map<String, String> getExtendedInfo() {
        return this.extendedInfo;
    }

    /**
     * Stores the caller's map reference as given; only the copy constructor detaches maps.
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
        if(!value) {
            this.extendedInfo = null;
        }

    }

    /**
     * Creates the map on the first insert, so extendedInfo goes from unset to set here. A repeated
     * key overwrites its earlier value.
     */
    public void putToExtendedInfo(String key, String val) {
        if(this.extendedInfo == null) {
            this.extendedInfo = new HashMap<String, String>();
        }

        this.extendedInfo.put(key, val);
    }

    /**
     * Empty body: no field is checked, so any mix of null fields passes.
     */
    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        // Accepts only DeviceInfo instances, including subclasses, and hands them to the typed
        // overload. Null or any other type gives false.
        return that == null?false:(that instanceof DeviceInfo?this.equals((DeviceInfo)that):false);
    }

    /**
     * For each object field, two nulls count as equal and exactly one null as unequal; otherwise
     * the values' equals decides. The first mismatch returns false.
     */
    public boolean equals(DeviceInfo that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_version = this.version != null;
            boolean that_present_version = that.version != null;
            if(this_present_version || that_present_version) {
                if(!this_present_version || !that_present_version) {
                    return false;
                }

                // Both versions are known to be non-null at this point.
                if(!this.version.equals(that.version)) {
                    return false;
                }
            }

            boolean this_present_deviceSerial = this.deviceSerial != null;
            boolean that_present_deviceSerial = that.deviceSerial != null;
            if(this_present_deviceSerial || that_present_deviceSerial) {
                if(!this_present_deviceSerial || !that_present_deviceSerial) {
                    return false;
                }

                if(!this.deviceSerial.equals(that.deviceSerial)) {
                    return false;
                }
            }

            boolean this_present_deviceModel = this.deviceModel != null;
            boolean that_present_deviceModel = that.deviceModel != null;
            if(this_present_deviceModel || that_present_deviceModel) {
                if(!this_present_deviceModel || !that_present_deviceModel) {
                    return false;
                }

                if(!this.deviceModel.equals(that.deviceModel)) {
                    return false;
                }
            }

            boolean this_present_deviceOSVersion = this.deviceOSVersion != null;
            boolean that_present_deviceOSVersion = that.deviceOSVersion != null;
            if(this_present_deviceOSVersion || that_present_deviceOSVersion) {
                if(!this_present_deviceOSVersion || !that_present_deviceOSVersion) {
                    return false;
                }

                if(!this.deviceOSVersion.equals(that.deviceOSVersion)) {
                    return false;
                }
            }

            // tunerCount is treated as always present, so the raw ints are compared whatever the
            // set flags say. An unset count of 0 therefore equals an explicitly set 0.
            boolean this_present_tunerCount = true;
            boolean that_present_tunerCount = true;
            if(this_present_tunerCount || that_present_tunerCount) {
                if(!this_present_tunerCount || !that_present_tunerCount) {
                    return false;
                }

                if(this.tunerCount != that.tunerCount) {
                    return false;
                }
            }

            boolean this_present_directedAccountId = this.directedAccountId != null;
            boolean that_present_directedAccountId = that.directedAccountId != null;
            if(this_present_directedAccountId || that_present_directedAccountId) {
                if(!this_present_directedAccountId || !that_present_directedAccountId) {
                    return false;
                }

                if(!this.directedAccountId.equals(that.directedAccountId)) {
                    return false;
                }
            }

            boolean this_present_extendedInfo = this.extendedInfo != null;
            boolean that_present_extendedInfo = that.extendedInfo != null;
            if(this_present_extendedInfo || that_present_extendedInfo) {
                if(!this_present_extendedInfo || !that_present_extendedInfo) {
                    return false;
                }

                // Map equality compares entries, regardless of the map class or iteration order.
                if(!this.extendedInfo.equals(that.extendedInfo)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Appends each field's presence flag, then its value when present, in the same order equals
     * checks them, so equal objects build equal hashes. The flag keeps a null field distinct from
     * a present one.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_version = this.version != null;
        builder.append(present_version);
        if(present_version) {
            builder.append(this.version);
        }

        boolean present_deviceSerial = this.deviceSerial != null;
        builder.append(present_deviceSerial);
        if(present_deviceSerial) {
            builder.append(this.deviceSerial);
        }

        boolean present_deviceModel = this.deviceModel != null;
        builder.append(present_deviceModel);
        if(present_deviceModel) {
            builder.append(this.deviceModel);
        }

        boolean present_deviceOSVersion = this.deviceOSVersion != null;
        builder.append(present_deviceOSVersion);
        if(present_deviceOSVersion) {
            builder.append(this.deviceOSVersion);
        }

        // Always present, matching equals, so the set flag never affects the hash.
        boolean present_tunerCount = true;
        builder.append(present_tunerCount);
        if(present_tunerCount) {
            builder.append(this.tunerCount);
        }

        boolean present_directedAccountId = this.directedAccountId != null;
        builder.append(present_directedAccountId);
        if(present_directedAccountId) {
            builder.append(this.directedAccountId);
        }

        boolean present_extendedInfo = this.extendedInfo != null;
        builder.append(present_extendedInfo);
        if(present_extendedInfo) {
            builder.append(this.extendedInfo);
        }

        return builder.toHashCode();
    }

    /**
     * A null argument throws NullPointerException at getClass. Objects of different classes are
     * ordered by class name. Objects of the same class are compared field by field in id order:
     * presence first, then value when present, returning at the first nonzero result.
     */
    public int compareTo(Object otherObject) {
        if(!this.getClass().equals(otherObject.getClass())) {
            return this.getClass().getName().compareTo(otherObject.getClass().getName());
        } else {
            DeviceInfo other = (DeviceInfo)otherObject;
            int lastComparison = TBaseHelper.compareTo(this.version != null, other.version != null);
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.version != null) {
                    lastComparison = TBaseHelper.compareTo(this.version, other.version);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = TBaseHelper.compareTo(this.deviceSerial != null, other.deviceSerial != null);
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.deviceSerial != null) {
                        lastComparison = TBaseHelper.compareTo(this.deviceSerial, other.deviceSerial);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = TBaseHelper.compareTo(this.deviceModel != null, other.deviceModel != null);
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.deviceModel != null) {
                            lastComparison = TBaseHelper.compareTo(this.deviceModel, other.deviceModel);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = TBaseHelper.compareTo(this.deviceOSVersion != null, other.deviceOSVersion != null);
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.deviceOSVersion != null) {
                                lastComparison = TBaseHelper.compareTo(this.deviceOSVersion, other.deviceOSVersion);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            // Unlike equals, this step reads the set flag, so an unset tunerCount
                            // and a set one with the same number compare nonzero. Values are
                            // compared only when this side's flag is on, which after the flag test
                            // means both flags are on.
                            lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.__isset_vector[0]) {
                                    lastComparison = TBaseHelper.compareTo(this.tunerCount, other.tunerCount);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = TBaseHelper.compareTo(this.directedAccountId != null, other.directedAccountId != null);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if(this.directedAccountId != null) {
                                        lastComparison = TBaseHelper.compareTo(this.directedAccountId, other.directedAccountId);
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = TBaseHelper.compareTo(this.extendedInfo != null, other.extendedInfo != null);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if(this.extendedInfo != null) {
                                            lastComparison = TBaseHelper.compareTo(this.extendedInfo, other.extendedInfo);
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        // Every field matched.
                                        return 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Yields, for example, DeviceInfo(version:1, deviceSerial:null, deviceModel:...,
        // deviceOSVersion:..., tunerCount:0, directedAccountId:null), with fields in declaration
        // order and null strings printed as null.
        StringBuffer sb = new StringBuffer("DeviceInfo(");
        boolean first = true;
        sb.append("version:");
        if(this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("deviceSerial:");
        if(this.deviceSerial == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceSerial);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("deviceModel:");
        if(this.deviceModel == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceModel);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("deviceOSVersion:");
        if(this.deviceOSVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceOSVersion);
        }

        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("tunerCount:");
        // Printed whether or not the set flag is on.
        sb.append(this.tunerCount);
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("directedAccountId:");
        if(this.directedAccountId == null) {
            sb.append("null");
        } else {
            sb.append(this.directedAccountId);
        }

        first = false;
        // The map is appended only when non-null. An unset map leaves no entry at all, whereas the
        // string fields print null.
        if(this.extendedInfo != null) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("extendedInfo:");
            if(this.extendedInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.extendedInfo);
            }
        }

        sb.append(")");
        return sb.toString();
    }


}
