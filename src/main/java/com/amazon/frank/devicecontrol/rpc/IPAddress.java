/*
 * Holds an address string and a mask string, either of which may be absent, with equality,
 * hashing, ordering and a readable form. Both fields are objects, so absence is simply null and no
 * isset flags are kept. Every method checks the address before the mask and treats presence as
 * part of the value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
 * An IP address with its network mask. Both fields count as set only when they are non-null.
 */
public class IPAddress {

    @TFieldMetadata(id=1)
    public String address;
    @TFieldMetadata(id=2)
    public String mask;

    public IPAddress() {
    }

    public IPAddress(
        String address,
        String mask)
    {
        this();
        this.address = address;
        this.mask = mask;
    }

    /**
     * Copies only non-null fields, which leaves the same nulls in place. The strings are shared.
     */
    public IPAddress(IPAddress other) {
        if (other.isSetAddress()) {
            this.address = other.address;
        }
        if (other.isSetMask()) {
            this.mask = other.mask;
        }
    }

    public String getAddress() {
        return this.address;
    }

    /** Returns true if field address is set (has been assigned a value) and false otherwise */
    public boolean isSetAddress() {
        return this.address != null;
    }

    public String getMask() {
        return this.mask;
    }

    /** Returns true if field mask is set (has been assigned a value) and false otherwise */
    public boolean isSetMask() {
        return this.mask != null;
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof IPAddress)
            return this.equals((IPAddress)that);
        return false;
    }

    public boolean equals(IPAddress that) {
        if (that == null)
            return false;

        // Null on one side and a string on the other is unequal. Two nulls match without calling
        // String.equals.
        boolean this_present_address = true && this.isSetAddress();
        boolean that_present_address = true && that.isSetAddress();
        if (this_present_address || that_present_address) {
            if (!(this_present_address && that_present_address))
                return false;
            if (!this.address.equals(that.address))
                return false;
        }

        boolean this_present_mask = true && this.isSetMask();
        boolean that_present_mask = true && that.isSetMask();
        if (this_present_mask || that_present_mask) {
            if (!(this_present_mask && that_present_mask))
                return false;
            if (!this.mask.equals(that.mask))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_address = true && (isSetAddress());
        // Each field adds its presence flag, then its value only when present, matching the rule
        // in equals.
        builder.append(present_address);
        if (present_address)
            builder.append(address);

        boolean present_mask = true && (isSetMask());
        builder.append(present_mask);
        if (present_mask)
            builder.append(mask);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // A null other throws NullPointerException at getClass. Another class is ordered by class
        // name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        IPAddress typedOther = (IPAddress)other;

        // When only one side has an address, that alone decides the order; the masks are then not
        // looked at.
        lastComparison = TBaseHelper.compareTo(isSetAddress(), typedOther.isSetAddress());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAddress()) {
            lastComparison = TBaseHelper.compareTo(this.address, typedOther.address);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The mask is compared only after the addresses turned out equal or both absent.
        lastComparison = TBaseHelper.compareTo(isSetMask(), typedOther.isSetMask());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMask()) {
            lastComparison = TBaseHelper.compareTo(this.mask, typedOther.mask);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        // Builds "IPAddress(address:..., mask:...)" with the literal text null for a missing
        // field, so the result never throws on absent fields.
        StringBuffer ret = new StringBuffer("IPAddress(");
        ret.append("address:");
        if (this.address == null) {
            ret.append("null");
        } else {
            ret.append(this.address);
        }
        ret.append(", ");
        ret.append("mask:");
        if (this.mask == null) {
            ret.append("null");
        } else {
            ret.append(this.mask);
        }
        ret.append(")");
        return ret.toString();
    }
}
