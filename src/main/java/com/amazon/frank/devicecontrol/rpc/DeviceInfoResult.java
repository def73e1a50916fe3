/*
 * Pairs an integer result code with an optional DeviceInfo payload, following the same presence
 * rules as DeviceInfo: resultCode is tracked in a one-slot set-flag vector, and deviceInfo counts
 * as set when non-null. The copy constructor and deepCopy duplicate the nested DeviceInfo through
 * its own copy constructor. equals, hashCode, compareTo and toString handle resultCode first, then
 * defer to DeviceInfo's own versions for the payload.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DeviceInfoResult {

    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;

    @TFieldMetadata(id = 2)
    public DeviceInfo deviceInfo;

    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 holds the set flag for resultCode. It starts false, so a default-constructed result
     * reports its code unset while getResultCode returns 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    public DeviceInfoResult() {
    }

    /**
     * Marks resultCode set and stores the given DeviceInfo by reference, without copying it.
     */
    public DeviceInfoResult(int resultCode, DeviceInfo deviceInfo) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Unlike the two-argument constructor, this duplicates the nested DeviceInfo, so changes to
     * the copy's payload, including its extendedInfo map, do not reach the source.
     */
    public DeviceInfoResult(DeviceInfoResult other) {
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if(other.deviceInfo != null) {
            this.deviceInfo = new DeviceInfo(other.deviceInfo);
        }

    }

    public DeviceInfoResult deepCopy() {
        return new DeviceInfoResult(this);
    }

    /**
     * Clears the code's flag and value and drops the payload reference.
     */
    public void clear() {
        this.setResultCodeIsSet(false);
        this.resultCode = 0;
        this.deviceInfo = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * Leaves the stored code in place; only isSetResultCode and compareTo see the change.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void unsetDeviceInfo() {
        this.deviceInfo = null;
    }

    public boolean isSetDeviceInfo() {
        return this.deviceInfo != null;
    }

    /**
     * Passing true changes nothing, because the payload counts as set only when it is non-null.
     */
    public void setDeviceInfoIsSet(boolean value) {
        if(!value) {
            this.deviceInfo = null;
        }

    }

    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        return that == null?false:(that instanceof DeviceInfoResult?this.equals((DeviceInfoResult)that):false);
    }

    public boolean equals(DeviceInfoResult that) {
        if(that == null) {
            return false;
        } else {
            // resultCode is compared by value whatever its set flag. deviceInfo is then compared
            // with DeviceInfo.equals, with two nulls counting as equal.
            boolean this_present_resultCode = true;
            boolean that_present_resultCode = true;
            if(this_present_resultCode || that_present_resultCode) {
                if(!this_present_resultCode || !that_present_resultCode) {
                    return false;
                }

                if(this.resultCode != that.resultCode) {
                    return false;
                }
            }

            boolean this_present_deviceInfo = this.deviceInfo != null;
            boolean that_present_deviceInfo = that.deviceInfo != null;
            if(this_present_deviceInfo || that_present_deviceInfo) {
                if(!this_present_deviceInfo || !that_present_deviceInfo) {
                    return false;
                }

                if(!this.deviceInfo.equals(that.deviceInfo)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Always hashed, matching equals. The nested DeviceInfo is appended as an object after its
        // presence flag.
        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if(present_resultCode) {
            builder.append(this.resultCode);
        }

        boolean present_deviceInfo = this.deviceInfo != null;
        builder.append(present_deviceInfo);
        if(present_deviceInfo) {
            builder.append(this.deviceInfo);
        }

        return builder.toHashCode();
    }

    public int compareTo(Object otherObject) {
        if(!this.getClass().equals(otherObject.getClass())) {
            return this.getClass().getName().compareTo(otherObject.getClass().getName());
        } else {
            DeviceInfoResult other = (DeviceInfoResult)otherObject;
            // Orders on resultCode's set flag first, then its value when set, then deviceInfo
            // presence, then DeviceInfo.compareTo. An unset code and a set code with the same
            // number therefore compare nonzero here, though equals treats them as equal.
            int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.__isset_vector[0]) {
                    lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = TBaseHelper.compareTo(this.deviceInfo != null, other.deviceInfo != null);
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.deviceInfo != null) {
                        lastComparison = this.deviceInfo.compareTo(other.deviceInfo);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Yields, for example, DeviceInfoResult(resultCode:0, deviceInfo:DeviceInfo(...)),
        // embedding the payload's own toString. The code is printed even when unset.
        StringBuffer sb = new StringBuffer("DeviceInfoResult(");
        sb.append("resultCode:");
        sb.append(this.resultCode);
        boolean first1 = false;
        if(!first1) {
            sb.append(", ");
        }

        sb.append("deviceInfo:");
        if(this.deviceInfo == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceInfo);
        }

        sb.append(")");
        return sb.toString();
    }
}
