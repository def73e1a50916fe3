/*
 * Holds the result of a device information request as a struct with five numbered fields: a
 * timestamp, a time zone id, nested device and storage results, and a string map of extra details.
 * The four object fields count as present when non-null. The primitive timestamp needs a separate
 * flag in __isset_vector, which the setters, clear and the unset methods keep in step. The copy
 * constructor backs deepCopy. equals, hashCode and compareTo walk the fields in id order, and for
 * the nullable fields they check presence before value, so a null field never matches a set one.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

public class DeviceInformationResult {
    /**
     * The id values are the numbered field positions. isSetIndex = 0 ties currentTimestamp to slot
     * 0 of __isset_vector, because a long cannot be null and so cannot show that it is absent.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public long currentTimestamp;
    @TFieldMetadata(id = 2)
    public String timeZoneId;
    @TFieldMetadata(id = 3)
    public DeviceInfoResult deviceInfoResult;
    @TFieldMetadata(id = 4)
    public StorageInfoResult storageInfoResult;
    @TFieldMetadata(id = 5)
    public Map<String, String> extendedInfo;
    /**
     * Slot index for currentTimestamp; the vector has a single slot because this is the only
     * primitive field, and other code indexes [0] directly rather than through this constant.
     */
    private static final int __CURRENTTIMESTAMP_ISSET_ID = 0;
    private boolean[] __isset_vector;

    public DeviceInformationResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Copies the isset flag and every field. Nested results go through their own copy
     * constructors, and the map is rebuilt as a new HashMap, so later puts on either object's map
     * do not reach the other. Null fields stay null.
     */
    public DeviceInformationResult(DeviceInformationResult deviceInformationResult) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(deviceInformationResult.__isset_vector, 0, this.__isset_vector, 0, deviceInformationResult.__isset_vector.length);
        this.currentTimestamp = deviceInformationResult.currentTimestamp;
        if (deviceInformationResult.timeZoneId != null) {
            this.timeZoneId = deviceInformationResult.timeZoneId;
        }
        if (deviceInformationResult.deviceInfoResult != null) {
            this.deviceInfoResult = new DeviceInfoResult(deviceInformationResult.deviceInfoResult);
        }
        if (deviceInformationResult.storageInfoResult != null) {
            this.storageInfoResult = new StorageInfoResult(deviceInformationResult.storageInfoResult);
        }
        if (deviceInformationResult.extendedInfo != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            for (Map.Entry<String, String> entry : deviceInformationResult.extendedInfo.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
            this.extendedInfo = hashMap;
        }
    }

    /**
     * Marks the timestamp as set even when it is 0; deviceInfoResult, storageInfoResult and
     * extendedInfo remain null, that is, unset.
     */
    public DeviceInformationResult(long currentTimestamp, String timeZoneId) {
        this();
        this.currentTimestamp = currentTimestamp;
        setCurrentTimestampIsSet(true);
        this.timeZoneId = timeZoneId;
    }

    /**
     * Returns the object to the state the no-argument constructor leaves: flag false, timestamp 0,
     * all object fields null.
     */
    public void clear() {
        setCurrentTimestampIsSet(false);
        this.currentTimestamp = 0L;
        this.timeZoneId = null;
        this.deviceInfoResult = null;
        this.storageInfoResult = null;
        this.extendedInfo = null;
    }

    /**
     * Orders by class name when the classes differ, otherwise field by field in id order. For each
     * field, presence is compared first and the values only when both sides have one, and the
     * first nonzero result wins. Example: with equal timestamps but time zones "A" and "B", the
     * string comparison of "A" and "B" is returned and later fields are never consulted.
     */
    public int compareTo(Object obj) {
        int i = 0;
        if (!getClass().equals(obj.getClass())) {
            return getClass().getName().compareTo(obj.getClass().getName());
        }
        DeviceInformationResult deviceInformationResult = (DeviceInformationResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], deviceInformationResult.__isset_vector[0]);
        if (compareTo == 0) {
            if (this.__isset_vector[0] && (i = TBaseHelper.compareTo(this.currentTimestamp, deviceInformationResult.currentTimestamp)) != 0) {
                return i;
            }
            int compareTo2 = TBaseHelper.compareTo(this.timeZoneId != null, deviceInformationResult.timeZoneId != null);
            if (compareTo2 == 0) {
                if (this.timeZoneId != null && (i = TBaseHelper.compareTo(this.timeZoneId, deviceInformationResult.timeZoneId)) != 0) {
                    return i;
                }
                int compareTo3 = TBaseHelper.compareTo(this.deviceInfoResult != null, deviceInformationResult.deviceInfoResult != null);
                if (compareTo3 == 0) {
                    if (this.deviceInfoResult != null && (i = this.deviceInfoResult.compareTo(deviceInformationResult.deviceInfoResult)) != 0) {
                        return i;
                    }
                    int compareTo4 = TBaseHelper.compareTo(this.storageInfoResult != null, deviceInformationResult.storageInfoResult != null);
                    if (compareTo4 == 0) {
                        if (this.storageInfoResult != null && (i = this.storageInfoResult.compareTo(deviceInformationResult.storageInfoResult)) != 0) {
                            return i;
                        }
                        int compareTo5 = TBaseHelper.compareTo(this.extendedInfo != null, deviceInformationResult.extendedInfo != null);
                        if (compareTo5 != 0) {
                            return compareTo5;
                        }
                        // Both maps null means every field matched, so 0 is returned; otherwise
                        // the map comparison decides the result.
                        if (this.extendedInfo == null || (i = TBaseHelper.compareTo(this.extendedInfo, deviceInformationResult.extendedInfo)) == 0) {
                            return 0;
                        }
                        return i;
                    }
                    return compareTo4;
                }
                return compareTo3;
            }
            return compareTo2;
        }
        return compareTo;
    }

    public DeviceInformationResult deepCopy() {
        return new DeviceInformationResult(this);
    }

    /**
     * The timestamp is compared by value alone, without the isset flag, so an object given
     * setCurrentTimestamp(0) equals a fresh one whose flag is false. Each nullable field matches
     * only when both sides are null, or both are non-null and equal.
     */
    public boolean equals(DeviceInformationResult deviceInformationResult) {
        if (deviceInformationResult == null || this.currentTimestamp != deviceInformationResult.currentTimestamp) {
            return false;
        }
        boolean thisHasTimeZoneId = this.timeZoneId != null;
        boolean thatHasTimeZoneId = deviceInformationResult.timeZoneId != null;
        if ((thisHasTimeZoneId || thatHasTimeZoneId) && !(thisHasTimeZoneId && thatHasTimeZoneId && this.timeZoneId.equals(deviceInformationResult.timeZoneId))) {
            return false;
        }
        boolean thisHasDeviceInfoResult = this.deviceInfoResult != null;
        boolean thatHasDeviceInfoResult = deviceInformationResult.deviceInfoResult != null;
        if ((thisHasDeviceInfoResult || thatHasDeviceInfoResult) && !(thisHasDeviceInfoResult && thatHasDeviceInfoResult && this.deviceInfoResult.equals(deviceInformationResult.deviceInfoResult))) {
            return false;
        }
        boolean thisHasStorageInfoResult = this.storageInfoResult != null;
        boolean thatHasStorageInfoResult = deviceInformationResult.storageInfoResult != null;
        if ((thisHasStorageInfoResult || thatHasStorageInfoResult) && !(thisHasStorageInfoResult && thatHasStorageInfoResult && this.storageInfoResult.equals(deviceInformationResult.storageInfoResult))) {
            return false;
        }
        boolean thisHasExtendedInfo = this.extendedInfo != null;
        boolean thatHasExtendedInfo = deviceInformationResult.extendedInfo != null;
        return !(thisHasExtendedInfo || thatHasExtendedInfo) || (thisHasExtendedInfo && thatHasExtendedInfo && this.extendedInfo.equals(deviceInformationResult.extendedInfo));
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A null or a non-DeviceInformationResult argument gives false; otherwise the typed
        // overload decides.
        if (obj != null && (obj instanceof DeviceInformationResult)) {
            return equals((DeviceInformationResult) obj);
        }
        return false;
    }

    public long getCurrentTimestamp() {
        return this.currentTimestamp;
    }

    public DeviceInfoResult getDeviceInfoResult() {
        return this.deviceInfoResult;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this object.
     */
    public Map<String, String> getExtendedInfo() {
        return this.extendedInfo;
    }

    /**
     * Treats an absent map as empty, so callers need no null check.
     */
    public int getExtendedInfoSize() {
        if (this.extendedInfo == null) {
            return 0;
        }
        return this.extendedInfo.size();
    }

    public StorageInfoResult getStorageInfoResult() {
        return this.storageInfoResult;
    }

    public String getTimeZoneId() {
        return this.timeZoneId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        // Each nullable field adds a presence flag before its value, matching equals so that null
        // and set fields hash differently; the timestamp adds only its value, with no flag, just
        // as equals compares it.
        hashCodeBuilder.append(true);
        hashCodeBuilder.append(this.currentTimestamp);
        boolean hasTimeZoneId = this.timeZoneId != null;
        hashCodeBuilder.append(hasTimeZoneId);
        if (hasTimeZoneId) {
            hashCodeBuilder.append(this.timeZoneId);
        }
        boolean hasDeviceInfoResult = this.deviceInfoResult != null;
        hashCodeBuilder.append(hasDeviceInfoResult);
        if (hasDeviceInfoResult) {
            hashCodeBuilder.append(this.deviceInfoResult);
        }
        boolean hasStorageInfoResult = this.storageInfoResult != null;
        hashCodeBuilder.append(hasStorageInfoResult);
        if (hasStorageInfoResult) {
            hashCodeBuilder.append(this.storageInfoResult);
        }
        boolean hasExtendedInfo = this.extendedInfo != null;
        hashCodeBuilder.append(hasExtendedInfo);
        if (hasExtendedInfo) {
            hashCodeBuilder.append(this.extendedInfo);
        }
        return hashCodeBuilder.toHashCode();
    }

    /**
     * Reports only the flag; unsetCurrentTimestamp clears it without zeroing the stored value.
     */
    public boolean isSetCurrentTimestamp() {
        return this.__isset_vector[0];
    }

    public boolean isSetDeviceInfoResult() {
        return this.deviceInfoResult != null;
    }

    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public boolean isSetStorageInfoResult() {
        return this.storageInfoResult != null;
    }

    public boolean isSetTimeZoneId() {
        return this.timeZoneId != null;
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value.
     */
    public void putToExtendedInfo(String key, String value) {
        if (this.extendedInfo == null) {
            this.extendedInfo = new HashMap<>();
        }
        this.extendedInfo.put(key, value);
    }

    /**
     * Setting the value also raises the flag, which is what lets a timestamp of 0 differ from an
     * absent one.
     */
    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
        setCurrentTimestampIsSet(true);
    }

    public void setCurrentTimestampIsSet(boolean isSet) {
        this.__isset_vector[0] = isSet;
    }

    public void setDeviceInfoResult(DeviceInfoResult deviceInfoResult) {
        this.deviceInfoResult = deviceInfoResult;
    }

    /**
     * Only false has an effect, nulling the field; true changes nothing, because presence comes
     * from a non-null value.
     */
    public void setDeviceInfoResultIsSet(boolean isSet) {
        if (!isSet) {
            this.deviceInfoResult = null;
        }
    }

    /**
     * Stores the caller's map without copying it.
     */
    public void setExtendedInfo(Map<String, String> map) {
        this.extendedInfo = map;
    }

    /**
     * As with the other object fields, only false does anything here.
     */
    public void setExtendedInfoIsSet(boolean isSet) {
        if (!isSet) {
            this.extendedInfo = null;
        }
    }

    public void setStorageInfoResult(StorageInfoResult storageInfoResult) {
        this.storageInfoResult = storageInfoResult;
    }

    public void setStorageInfoResultIsSet(boolean isSet) {
        if (!isSet) {
            this.storageInfoResult = null;
        }
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setTimeZoneIdIsSet(boolean isSet) {
        if (!isSet) {
            this.timeZoneId = null;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // The timestamp and time zone always print, while the three later fields appear only when
        // non-null. Example: a fresh object after setCurrentTimestamp(5) prints
        // DeviceInformationResult(currentTimestamp:5, timeZoneId:null).
        StringBuffer stringBuffer = new StringBuffer("DeviceInformationResult(");
        stringBuffer.append("currentTimestamp:");
        stringBuffer.append(this.currentTimestamp);
        stringBuffer.append(", ");
        stringBuffer.append("timeZoneId:");
        if (this.timeZoneId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.timeZoneId);
        }
        if (isSetDeviceInfoResult()) {
            stringBuffer.append(", ");
            stringBuffer.append("deviceInfoResult:");
            if (this.deviceInfoResult == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.deviceInfoResult);
            }
        }
        if (isSetStorageInfoResult()) {
            stringBuffer.append(", ");
            stringBuffer.append("storageInfoResult:");
            if (this.storageInfoResult == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.storageInfoResult);
            }
        }
        if (isSetExtendedInfo()) {
            stringBuffer.append(", ");
            stringBuffer.append("extendedInfo:");
            if (this.extendedInfo == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.extendedInfo);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    /**
     * Clears only the flag; getCurrentTimestamp keeps returning the old value, whereas clear also
     * resets it to 0.
     */
    public void unsetCurrentTimestamp() {
        this.__isset_vector[0] = false;
    }

    public void unsetDeviceInfoResult() {
        this.deviceInfoResult = null;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    public void unsetStorageInfoResult() {
        this.storageInfoResult = null;
    }

    public void unsetTimeZoneId() {
        this.timeZoneId = null;
    }

    public void validate() {
    }
}
