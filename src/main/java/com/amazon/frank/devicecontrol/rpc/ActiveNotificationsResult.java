/*
 * Holds the reply to a request for active notifications: an integer result code and a list of
 * NotificationInfo entries. An int cannot be null, so whether the result code was assigned is kept
 * in a one-slot boolean array. The list counts as present whenever it is non-null. Setters,
 * unsetters and clear keep that presence state in step with the values, and equals, hashCode,
 * compareTo and toString all visit the result code first and then the list. The copy constructor
 * and deepCopy duplicate the list entry by entry through NotificationInfo's copy constructor.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActiveNotificationsResult {

    /**
     * Its isSetIndex of 0 matches __RESULTCODE_ISSET_ID, the slot of the presence array that
     * records whether this value was assigned.
     */
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public List<NotificationInfo> notifications;

    // isset id assignments
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Only resultCode needs a flag, since the list's presence is read from null. A new object
     * starts with the flag false and resultCode 0, so getResultCode returns 0 while
     * isSetResultCode reports false.
     */
    private boolean[] __isset_vector = new boolean[1];

    public ActiveNotificationsResult() {
    }

    public ActiveNotificationsResult(
        int resultCode,
        List<NotificationInfo> notifications)
    {
        this();
        this.resultCode = resultCode;
        // Marks the code as assigned even when the value passed is 0, so the object differs from a
        // default-constructed one in isSetResultCode and compareTo.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // this object.
        this.notifications = notifications;
    }

    public ActiveNotificationsResult(ActiveNotificationsResult other) {
        // Copies the presence flags first so that an unassigned result code stays unassigned in
        // the copy.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        // A null list stays null; otherwise a new ArrayList is filled with copies made by
        // NotificationInfo's copy constructor, so editing the copy's entries leaves the source
        // untouched.
        if (other.notifications != null) {
            List<NotificationInfo> __this__notifications = new ArrayList<NotificationInfo>();
            for (NotificationInfo other_element : other.notifications) {
                __this__notifications.add(new NotificationInfo(other_element));
            }
            this.notifications = __this__notifications;
        }
    }

    public ActiveNotificationsResult deepCopy() {
        return new ActiveNotificationsResult(this);
    }

    public void clear() {
        // Resets both the flag and the value, returning the object to the state the no-argument
        // constructor gives.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.notifications = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[__RESULTCODE_ISSET_ID] = true;
    }

    /**
     * Only clears the flag; the old number stays in the field and is still returned by
     * getResultCode and printed by toString.
     */
    public void unsetResultCode() {
        this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setResultCodeIsSet(boolean __value) {
        this.__isset_vector[__RESULTCODE_ISSET_ID] =__value;
    }

    public int getNotificationsSize() {
        return (this.notifications == null) ? 0 : this.notifications.size();
    }

    public Iterator<NotificationInfo> getNotificationsIterator() {
        // Returns null rather than an empty iterator when the list is absent, while
        // getNotificationsSize reports 0 for the same case, so callers that iterate must check for
        // null.
        return (this.notifications == null) ? null : this.notifications.iterator();
    }

    public void addToNotifications(NotificationInfo elem) {
        // The list is created on the first add, which also makes isSetNotifications turn true.
        if (this.notifications == null) {
            this.notifications = new ArrayList<NotificationInfo>();
        }
        this.notifications.add(elem);
    }

    public List<NotificationInfo> getNotifications() {
        return this.notifications;
    }

    public void setNotifications(List<NotificationInfo> notifications) {
        this.notifications = notifications;
    }

    public void unsetNotifications() {
        this.notifications = null;
    }

    /** Returns true if field notifications is set (has been assigned a value) and false otherwise */
    public boolean isSetNotifications() {
        return (this.notifications != null);
    }

    public void setNotificationsIsSet(boolean value) {
        // Passing true does nothing, because presence of the list comes only from it being
        // non-null; only false has an effect, dropping the list.
        if (!value) {
            this.notifications = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Accepts any instance of this class or a subclass and hands it to the typed overload.
        if (that instanceof ActiveNotificationsResult)
            return this.equals((ActiveNotificationsResult)that);
        return false;
    }

    public boolean equals(ActiveNotificationsResult that) {
        if (that == null)
            return false;

        // The result code is treated as always present here, so equality compares only the numbers
        // and ignores the assigned flag; for example, an unassigned code of 0 equals an assigned
        // code of 0.
        boolean this_present_resultCode = true;
        boolean that_present_resultCode = true;
        if (this_present_resultCode || that_present_resultCode) {
            if (!(this_present_resultCode && that_present_resultCode))
                return false;
            if (this.resultCode != that.resultCode)
                return false;
        }

        // Lists match when both are null, or when both are non-null and equal under List.equals,
        // which compares sizes and then elements in order.
        boolean this_present_notifications = (this.notifications != null);
        boolean that_present_notifications = (that.notifications != null);
        if (this_present_notifications || that_present_notifications) {
            if (!(this_present_notifications && that_present_notifications))
                return false;
            if (!this.notifications.equals(that.notifications))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A presence boolean is appended before each field value, and resultCode always counts as
        // present, so the hash takes the same inputs that equals compares.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_resultCode = true;
        builder.append(present_resultCode);
        if (present_resultCode)
            builder.append(resultCode);

        boolean present_notifications = (notifications != null);
        builder.append(present_notifications);
        if (present_notifications)
            builder.append(notifications);

        return builder.toHashCode();
    }

    public int compareTo(Object other) {
        // The argument must be non-null because its class is read first; an object of another
        // class is ordered by class name instead of by its fields.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ActiveNotificationsResult typedOther = (ActiveNotificationsResult)other;

        // Unlike equals, ordering uses the assigned flag. The flags are compared first, and the
        // values are compared only when this side's flag is set. The first differing field decides
        // the result.
        lastComparison = TBaseHelper.compareTo(isSetResultCode(), typedOther.isSetResultCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResultCode()) {        lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetNotifications(), typedOther.isSetNotifications());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotifications()) {        lastComparison = TBaseHelper.compareTo(this.notifications, typedOther.notifications);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("ActiveNotificationsResult(");
        ret.append("resultCode:");
        ret.append(this.resultCode);
        ret.append(", ");
        ret.append("notifications:");
        if (this.notifications == null) {
            ret.append("null");
        } else {
            ret.append(this.notifications);
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Performs no checks, so any mix of assigned and absent fields passes.
     */
    public void validate() {
    }
}
