/*
 * Wraps a list of DVRItem entries that belong to one scheduling conflict, with null marking the
 * list as unset rather than any flag. The list is created lazily by addToConflictItems, copied
 * element by element through DVRItem's copy constructor for deepCopy, and compared, hashed and
 * printed by delegating to the list and its elements.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleRecordingConflictGroup {

    @TFieldMetadata(id = 1)
    public List<DVRItem> conflictItems;

    public ScheduleRecordingConflictGroup() {
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public ScheduleRecordingConflictGroup(List<DVRItem> conflictItems) {
        this();
        this.conflictItems = conflictItems;
    }

    public ScheduleRecordingConflictGroup(ScheduleRecordingConflictGroup other) {
        if (other.conflictItems != null) {
            // Builds a new ArrayList and passes each element through DVRItem's copy constructor,
            // so adding or removing items on the copy leaves the source list unchanged.
            List<DVRItem> __this__conflictItems = new ArrayList<DVRItem>();
            for (DVRItem other_element : other.conflictItems) {

                DVRItem __this__conflictItems_copy = new DVRItem(other_element);

                __this__conflictItems.add(__this__conflictItems_copy);
            }
            this.conflictItems = __this__conflictItems;
        }
    }

    public ScheduleRecordingConflictGroup deepCopy() {
        return new ScheduleRecordingConflictGroup(this);
    }

    public void clear() {
        this.conflictItems = null;
    }

    public int getConflictItemsSize() {
        return (this.conflictItems == null) ? 0 : this.conflictItems.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating; getConflictItemsSize reports 0 in that case.
     */
    public Iterator<DVRItem> getConflictItemsIterator() {
        return (this.conflictItems == null) ? null : this.conflictItems.iterator();
    }

    /**
     * Creates an ArrayList on first use, so a fresh or cleared group with one added item has size
     * 1 and isSetConflictItems true.
     */
    public void addToConflictItems(DVRItem elem) {
        if (this.conflictItems == null) {
            this.conflictItems = new ArrayList<DVRItem>();
        }
        this.conflictItems.add(elem);
    }

    public List<DVRItem> getConflictItems() {
        return this.conflictItems;
    }

    public void setConflictItems(List<DVRItem> conflictItems) {
        this.conflictItems = conflictItems;
    }

    public void unsetConflictItems() {
        this.conflictItems = null;
    }

    /** Returns true if field conflictItems is set (has been assigned a value) and false otherwise */
    public boolean isSetConflictItems() {
        return this.conflictItems != null;
    }

    public void setConflictItemsIsSet(boolean value) {
        if (!value) {
            this.conflictItems = null;
        }
    }

    public void validate() {
    }

    /**
     * Orders by class name for different classes, then by whether the list is set, then by
     * TBaseHelper.compareTo on the two lists; two groups that both lack a list compare as 0. A
     * null argument throws NullPointerException at getClass.
     */
    public int compareTo(Object otherObject) {
        if (!getClass().equals(otherObject.getClass())) {
            return getClass().getName().compareTo(otherObject.getClass().getName());
        }

        int lastComparison = 0;
        ScheduleRecordingConflictGroup other = (ScheduleRecordingConflictGroup)otherObject;
        lastComparison = TBaseHelper.compareTo(isSetConflictItems(), other.isSetConflictItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConflictItems()) {
            lastComparison = TBaseHelper.compareTo(this.conflictItems, other.conflictItems);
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
        if (otherObject instanceof ScheduleRecordingConflictGroup)
            return this.equals((ScheduleRecordingConflictGroup)otherObject);
        return false;
    }

    public boolean equals(ScheduleRecordingConflictGroup other) {
        if (other == null) {
            return false;
        }

        boolean this_present_conflictItems = true && this.isSetConflictItems();
        boolean other_present_conflictItems = true && other.isSetConflictItems();
        if (this_present_conflictItems || other_present_conflictItems) {
            if (!(this_present_conflictItems && other_present_conflictItems))
                return false;
            // List.equals checks size and then each pair of elements in order with DVRItem.equals,
            // so the same items in a different order are unequal.
            if (!this.conflictItems.equals(other.conflictItems))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // Hashes the presence flag before the list, so a null list and an empty list feed
        // different inputs to the builder.
        boolean present_conflictItems = true && (isSetConflictItems());
        builder.append(present_conflictItems);
        if (present_conflictItems)
            builder.append(conflictItems);

        return builder.toHashCode();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("ScheduleRecordingConflictGroup("); 

        sb.append("conflictItems:");
        if (this.conflictItems == null) {
            sb.append("null");
        } else {
            sb.append(this.conflictItems);
        }
        sb.append(")");
        return sb.toString();
    }

}
