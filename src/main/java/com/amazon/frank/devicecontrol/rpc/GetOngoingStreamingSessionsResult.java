/*
 * Thrift-style result holding an int result code and a list of OngoingStreamingItem entries.
 * Because an int cannot be null, a slot in __isset_vector records whether resultCode was ever
 * assigned, while items counts as present whenever it is non-null. The constructors fill the
 * fields and the copy constructor copies the list. equals, hashCode and compareTo all walk the
 * fields in id order, resultCode first and then items.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to getOngoingStreamingSessions: a result code and the streaming sessions in progress.
 * resultCode is tracked in __isset_vector; items counts as set only when it is non-null.
 */
public class GetOngoingStreamingSessionsResult {

    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public List<OngoingStreamingItem> items;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * One slot per primitive field: index 0 is resultCode, and it starts false.
     */
    private boolean[] __isset_vector = new boolean[1];

    /**
     * Leaves resultCode at 0 and unset and items null, so both isSet checks return false.
     */
    public GetOngoingStreamingSessionsResult() {
    }

    public GetOngoingStreamingSessionsResult(
        int resultCode,
        List<OngoingStreamingItem> items)
    {
        this();
        this.resultCode = resultCode;
        // Marks resultCode set even when it is 0. items is kept by reference, and a null list
        // leaves it unset.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        this.items = items;
    }

    public GetOngoingStreamingSessionsResult(GetOngoingStreamingSessionsResult other) {
        // Copies the set flags first. It then builds a fresh ArrayList holding a new
        // OngoingStreamingItem for each element, so adding or removing entries in one list leaves
        // the other alone. A null list in other stays null here.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.items != null) {
            List<OngoingStreamingItem> __this__items = new ArrayList<OngoingStreamingItem>();
            for (OngoingStreamingItem other_element : other.items) {
                __this__items.add(new OngoingStreamingItem(other_element));
            }
            this.items = __this__items;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public List<OngoingStreamingItem> getItems() {
        return this.items;
    }

    /** Returns true if field items is set (has been assigned a value) and false otherwise */
    public boolean isSetItems() {
        return (this.items != null);
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetOngoingStreamingSessionsResult)
            return this.equals((GetOngoingStreamingSessionsResult)that);
        return false;
    }

    public boolean equals(GetOngoingStreamingSessionsResult that) {
        if (that == null)
            return false;

        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        // resultCode is always treated as present, so two results with equal codes match whether
        // or not their set flags are on.
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        boolean this_present_items = true && this.isSetItems();
        boolean that_present_items = true && that.isSetItems();
        // A null list equals only another null list; otherwise List.equals compares size and then
        // the elements in order.
        if (this_present_items || that_present_items) {
            if (!(this_present_items && that_present_items))
                return false;
            if (!this.items.equals(that.items))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a presence flag before each value, in step with equals: resultCode always
        // contributes, and a null items list contributes only the false flag.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_items = true && (isSetItems());
        builder.append(present_items);
        if (present_items)
            builder.append(items);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // Objects of another class are ordered by class name, and a null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GetOngoingStreamingSessionsResult typedOther = (GetOngoingStreamingSessionsResult)other;

        // Set flags are compared before values, so an unset resultCode and a set one differ even
        // when both hold 0.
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
        lastComparison = TBaseHelper.compareTo(isSetItems(), typedOther.isSetItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItems()) {
            lastComparison = TBaseHelper.compareTo(this.items, typedOther.items);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
}
