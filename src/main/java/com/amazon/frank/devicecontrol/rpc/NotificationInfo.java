/*
 * Holds one notification as four fields: a time, a severity level, a text and a payload. The
 * primitive notificationTime tracks whether it is set through a flag in __isset_vector. The three
 * object fields count as set whenever they are non-null. The setters, the unset methods and clear
 * keep each flag in step with its value, and compareTo checks whether each field is present before
 * comparing its value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class NotificationInfo  {

  /**
   * isSetIndex = 0 ties this field to slot 0 of __isset_vector; a long cannot be null, so only
   * that flag tells an unset time from a time of 0.
   */
  @TFieldMetadata(id = 1, isSetIndex = 0)
  public long notificationTime;

  @TFieldMetadata(id = 2)
  public NotificationLevel notificationLevel;

  @TFieldMetadata(id = 3)
  public String notificationString;

  @TFieldMetadata(id = 4)
  public String notificationPayload;

  /**
   * Only notificationTime needs a slot. Assigning the public field directly leaves this flag as it
   * was.
   */
  private boolean[] __isset_vector = new boolean[1];
  private static final int __NOTIFICATIONTIME_ISSET_ID = 0;

  public NotificationInfo() {}

  public NotificationInfo(
      long notificationTime, 
      NotificationLevel notificationLevel, 
      String notificationString, 
      String notificationPayload)
  {
    this();
    this.notificationTime = notificationTime;
    // The time is marked set even when 0 is passed, so compareTo treats it as present.
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = true;
    this.notificationLevel = notificationLevel;
    this.notificationString = notificationString;
    this.notificationPayload = notificationPayload;
  }

  public NotificationInfo(NotificationInfo other) {
    // The flags are copied first, so an unset time stays unset in the copy.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.notificationTime = other.notificationTime;
    // A null field is skipped and stays null in the copy, so the field's presence carries over
    // unchanged.
    if (other.notificationLevel != null) {
      this.notificationLevel = other.notificationLevel;
    }
    if (other.notificationString != null) {
      this.notificationString = other.notificationString;
    }
    if (other.notificationPayload != null) {
      this.notificationPayload = other.notificationPayload;
    }
  }

  public void clear() {
    // The flag is cleared as well as the value zeroed; zeroing alone would leave the time counted
    // as set.
    setNotificationTimeIsSet(false);
    this.notificationTime = 0L;
    this.notificationLevel = null;
    this.notificationString = null;
    this.notificationPayload = null;
  }

  /**
   * The method orders by class name when the classes differ, then field by field in id order. For
   * each field it checks presence before the value, so a field that is set on only one side
   * decides the result. other must not be null, because getClass is called on it.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    NotificationInfo typedOther = (NotificationInfo) other;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(__isset_vector[__NOTIFICATIONTIME_ISSET_ID], 
          typedOther.__isset_vector[__NOTIFICATIONTIME_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both flags are set; the check above has already returned if
    // the flags differ.
    if (__isset_vector[__NOTIFICATIONTIME_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(notificationTime, typedOther.notificationTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = TBaseHelper.compareTo(notificationLevel != null, 
          typedOther.notificationLevel != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The check above passed, so typedOther.notificationLevel is non-null here as well.
    if (notificationLevel != null) {
      lastComparison = TBaseHelper.compareTo(notificationLevel, typedOther.notificationLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = TBaseHelper.compareTo(notificationString != null, 
          typedOther.notificationString != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (notificationString != null) {
      lastComparison = TBaseHelper.compareTo(notificationString, typedOther.notificationString);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = TBaseHelper.compareTo(notificationPayload != null, 
          typedOther.notificationPayload != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (notificationPayload != null) {
      lastComparison = TBaseHelper.compareTo(notificationPayload, typedOther.notificationPayload);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public NotificationInfo deepCopy() {
    return new NotificationInfo(this);
  }

  /**
   * The time is compared by value alone and its flag plays no part, so an unset time equals a set
   * time of 0. For each object field, two nulls match, one null fails, and two non-null values are
   * compared with equals.
   */
  public boolean equals(NotificationInfo other) {
    if (other == null) {
      return false;
    }

    if (notificationTime != other.notificationTime) {
      return false;
    }

    boolean this_present_notificationLevel = isSetNotificationLevel();
    boolean other_present_notificationLevel = other.isSetNotificationLevel();
    if (this_present_notificationLevel || other_present_notificationLevel) {
      if (!(this_present_notificationLevel && other_present_notificationLevel)) {
        return false;
      }
      // Both sides are non-null here, so this call cannot throw.
      if (!notificationLevel.equals(other.notificationLevel)) {
        return false;
      }
    }

    boolean this_present_notificationString = isSetNotificationString();
    boolean other_present_notificationString = other.isSetNotificationString();
    if (this_present_notificationString || other_present_notificationString) {
      if (!(this_present_notificationString && other_present_notificationString)) {
        return false;
      }
      if (!notificationString.equals(other.notificationString)) {
        return false;
      }
    }

    boolean this_present_notificationPayload = isSetNotificationPayload();
    boolean other_present_notificationPayload = other.isSetNotificationPayload();
    if (this_present_notificationPayload || other_present_notificationPayload) {
      if (!(this_present_notificationPayload && other_present_notificationPayload)) {
        return false;
      }
      if (!notificationPayload.equals(other.notificationPayload)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Any NotificationInfo goes to the typed overload; anything else, including null, is unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == null || !(other instanceof NotificationInfo))
      return false;
    return equals((NotificationInfo) other);
  }

  public NotificationLevel getNotificationLevel() {
    return this.notificationLevel;
  }

  public String getNotificationPayload() {
    return this.notificationPayload;
  }

  public String getNotificationString() {
    return this.notificationString;
  }

  public long getNotificationTime() {
    return this.notificationTime;
  }

  /**
   * For each field in id order, the builder receives a presence flag and then the value. The time
   * is always treated as present, which agrees with equals ignoring its flag. The level adds its
   * getValue code; for example, WARN adds 3.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_notificationTime = true;
    builder.append(present_notificationTime);
    if (present_notificationTime)
      builder.append(notificationTime);

    boolean present_notificationLevel = (notificationLevel != null);
    builder.append(present_notificationLevel);
    if (present_notificationLevel)
      builder.append(notificationLevel.getValue());

    boolean present_notificationString = (notificationString != null);
    builder.append(present_notificationString);
    if (present_notificationString)
      builder.append(notificationString);

    boolean present_notificationPayload = (notificationPayload != null);
    builder.append(present_notificationPayload);
    if (present_notificationPayload)
      builder.append(notificationPayload);

    return builder.toHashCode();
  }

  public boolean isSetNotificationLevel() {
    return this.notificationLevel != null;
  }

  public boolean isSetNotificationPayload() {
    return this.notificationPayload != null;
  }

  public boolean isSetNotificationString() {
    return this.notificationString != null;
  }

  public boolean isSetNotificationTime() {
    return __isset_vector[__NOTIFICATIONTIME_ISSET_ID];
  }

  public void setNotificationLevel(NotificationLevel notificationLevel) {
    this.notificationLevel = notificationLevel;
  }

  /**
   * Passing true changes nothing, since a level counts as set only once a non-null value is
   * stored; passing false clears it.
   */
  public void setNotificationLevelIsSet(boolean value) {
    if (!value) {
      this.notificationLevel = null;
    }
  }

  public void setNotificationPayload(String notificationPayload) {
    this.notificationPayload = notificationPayload;
  }

  public void setNotificationPayloadIsSet(boolean value) {
    if (!value) {
      this.notificationPayload = null;
    }
  }

  public void setNotificationString(String notificationString) {
    this.notificationString = notificationString;
  }

  public void setNotificationStringIsSet(boolean value) {
    if (!value) {
      this.notificationString = null;
    }
  }

  /**
   * The flag is set in the same step, so a time of 0 still counts as present.
   */
  public void setNotificationTime(long notificationTime) {
    this.notificationTime = notificationTime;
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = true;
  }

  /**
   * Only the flag changes; the stored time is left as it is.
   */
  public void setNotificationTimeIsSet(boolean value) {
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = value;
  }

  /**
   * The stored time is printed even when its flag is clear.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("NotificationInfo(");

    buffer.append("notificationTime:");
    buffer.append(notificationTime);
    buffer.append(", ");
    buffer.append("notificationLevel:");
    if (this.notificationLevel == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationLevel);
    }
    buffer.append(", ");
    buffer.append("notificationString:");
    if (this.notificationString == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationString);
    }
    buffer.append(", ");
    buffer.append("notificationPayload:");
    if (this.notificationPayload == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationPayload);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void unsetNotificationLevel() {
    this.notificationLevel = null;
  }

  public void unsetNotificationPayload() {
    this.notificationPayload = null;
  }

  public void unsetNotificationString() {
    this.notificationString = null;
  }

  /**
   * Only the flag is cleared. The old value stays in the field, and equals, hashCode and toString
   * still see it.
   */
  public void unsetNotificationTime() {
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = false;
  }

  /**
   * No checks are made, so any mix of set and unset fields passes.
   */
  public void validate() {}

}
