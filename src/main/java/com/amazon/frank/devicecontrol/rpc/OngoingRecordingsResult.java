/*
 * Pairs an integer result code with a list of recorded programs. resultCode has a presence flag in
 * __isset_vector, while the list counts as set whenever it is non-null. An empty list therefore
 * still counts as set, and equals, compareTo and hashCode all treat it differently from null. The
 * copy constructor builds a new list, so changing the copy's list leaves the source's list
 * unchanged.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OngoingRecordingsResult  {

  /**
   * Because this is an int, its set state lives in slot 0 of __isset_vector rather than in a null
   * check.
   */
  @TFieldMetadata(id = 1, isSetIndex = 0)
  public int resultCode;

  @TFieldMetadata(id = 2)
  public List<RecordedProgram> ongoingRecordings;

  private boolean[] __isset_vector = new boolean[1];
  private static final int __RESULTCODE_ISSET_ID = 0;

  public OngoingRecordingsResult() {}

  public OngoingRecordingsResult(
      int resultCode, 
      List<RecordedProgram> ongoingRecordings)
  {
    this();
    this.resultCode = resultCode;
    __isset_vector[__RESULTCODE_ISSET_ID] = true;
    this.ongoingRecordings = ongoingRecordings;
  }

  public OngoingRecordingsResult(OngoingRecordingsResult other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.ongoingRecordings != null) {
      List<RecordedProgram> __this__ongoingRecordings = new ArrayList<RecordedProgram>();
      // Each element is rebuilt with RecordedProgram's copy constructor, so the two results hold
      // separate element objects.
      for (RecordedProgram other_element : other.ongoingRecordings) {
        __this__ongoingRecordings.add(new RecordedProgram(other_element));
      }
      this.ongoingRecordings = __this__ongoingRecordings;
    }
  }

  /**
   * The list is created on the first add, so adding to an unset result makes the list set, with
   * one element.
   */
  public void addToOngoingRecordings(RecordedProgram elem) {
    if (this.ongoingRecordings == null) {
      this.ongoingRecordings = new ArrayList<RecordedProgram>();
    }
    this.ongoingRecordings.add(elem);
  }

  /**
   * The list reference is dropped rather than emptied, because an empty list would still count as
   * set.
   */
  public void clear() {
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.ongoingRecordings = null;
  }

  /**
   * The method orders by class name, then by the code's flag and value, then by the list's
   * presence and contents. other must not be null.
   */
  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    OngoingRecordingsResult typedOther = (OngoingRecordingsResult) other;
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(__isset_vector[__RESULTCODE_ISSET_ID], 
          typedOther.__isset_vector[__RESULTCODE_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[__RESULTCODE_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(resultCode, typedOther.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = TBaseHelper.compareTo(ongoingRecordings != null, 
          typedOther.ongoingRecordings != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (ongoingRecordings != null) {
      // Both lists are non-null here, because the presence check above would otherwise have
      // returned.
      lastComparison = TBaseHelper.compareTo(ongoingRecordings, typedOther.ongoingRecordings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public OngoingRecordingsResult deepCopy() {
    return new OngoingRecordingsResult(this);
  }

  /**
   * The code is compared without its flag, so an unset code equals a set code of 0. The lists are
   * compared with List.equals, which calls RecordedProgram's equals on each pair of elements.
   */
  public boolean equals(OngoingRecordingsResult other) {
    if (other == null) {
      return false;
    }

    if (resultCode != other.resultCode) {
      return false;
    }

    boolean this_present_ongoingRecordings = isSetOngoingRecordings();
    boolean other_present_ongoingRecordings = other.isSetOngoingRecordings();
    if (this_present_ongoingRecordings || other_present_ongoingRecordings) {
      if (!(this_present_ongoingRecordings && other_present_ongoingRecordings)) {
        return false;
      }
      if (!ongoingRecordings.equals(other.ongoingRecordings)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || !(other instanceof OngoingRecordingsResult))
      return false;
    return equals((OngoingRecordingsResult) other);
  }

  public List<RecordedProgram> getOngoingRecordings() {
    return this.ongoingRecordings;
  }

  /**
   * Returns null rather than an empty iterator when no list is set, so callers must check before
   * looping.
   */
  public Iterator<RecordedProgram> getOngoingRecordingsIterator() {
    return (this.ongoingRecordings == null) ? null : this.ongoingRecordings.iterator();
  }

  /**
   * Returns 0 for both a null list and an empty one; use isSetOngoingRecordings to tell them
   * apart.
   */
  public int getOngoingRecordingsSize() {
    return (this.ongoingRecordings == null) ? 0 : this.ongoingRecordings.size();
  }

  public int getResultCode() {
    return this.resultCode;
  }

  /**
   * The code is always hashed as present, which agrees with equals ignoring its flag.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(resultCode);

    boolean present_ongoingRecordings = (ongoingRecordings != null);
    builder.append(present_ongoingRecordings);
    if (present_ongoingRecordings)
      builder.append(ongoingRecordings);

    return builder.toHashCode();
  }

  public boolean isSetOngoingRecordings() {
    return this.ongoingRecordings != null;
  }

  public boolean isSetResultCode() {
    return __isset_vector[__RESULTCODE_ISSET_ID];
  }

  public void setOngoingRecordings(List<RecordedProgram> ongoingRecordings) {
    this.ongoingRecordings = ongoingRecordings;
  }

  /**
   * Passing true does nothing; only false drops the list.
   */
  public void setOngoingRecordingsIsSet(boolean value) {
    if (!value) {
      this.ongoingRecordings = null;
    }
  }

  /**
   * The flag is set together with the value, so 0 still counts as a set code.
   */
  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    __isset_vector[__RESULTCODE_ISSET_ID] = true;
  }

  public void setResultCodeIsSet(boolean value) {
    __isset_vector[__RESULTCODE_ISSET_ID] = value;
  }

  /**
   * The code is printed even when it is unset, and the list is printed through its own toString.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("OngoingRecordingsResult(");

    buffer.append("resultCode:");
    buffer.append(resultCode);
    buffer.append(", ");
    buffer.append("ongoingRecordings:");
    if (this.ongoingRecordings == null) {
      buffer.append("null");
    } else {
      buffer.append(this.ongoingRecordings);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void unsetOngoingRecordings() {
    this.ongoingRecordings = null;
  }

  /**
   * The old code stays in the field, where equals, hashCode and toString still see it.
   */
  public void unsetResultCode() {
    __isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  /**
   * No checks are made, so a result with no code and no list passes.
   */
  public void validate() {}

}
