/*
 * Holds a delta update message made of a previous version number, a next version number and a list
 * of UpdatedRecord_RI entries, tagged as fields 1 to 3 through TFieldMetadata. Each of the two
 * long versions has a presence flag in a private boolean array: the full constructor and the
 * setters raise it, and the unset and clear methods lower it. The list counts as present whenever
 * it is non-null. compareTo orders field by field on presence and then value, while equals and
 * hashCode compare the version values without their flags. deepCopy goes through the copy
 * constructor, which copies flags and values and rebuilds the list from a new UpdatedRecord_RI per
 * element.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeltaUpdateMessage_RI {
  /**
   * Indices into __isset_vector, matching the isSetIndex of each version's TFieldMetadata, so
   * previousVersion's flag sits at 0 and nextVersion's at 1.
   */
  private static final int __PREVIOUSVERSION_ISSET_ID = 0;
  private static final int __NEXTVERSION_ISSET_ID = 1;

  /**
   * Has no isSetIndex because its presence is read from whether the reference is null, not from a
   * flag.
   */
  @TFieldMetadata(id = 3)
  public List<UpdatedRecord_RI> recordsList;
  /**
   * One flag per version field, both false at first, so a message from the no-argument constructor
   * reports both versions unset even though they read 0.
   */
  private boolean[] __isset_vector = new boolean[2];

  @TFieldMetadata(id = 1, isSetIndex = 0)
  public long previousVersion;

  @TFieldMetadata(id = 2, isSetIndex = 1)
  public long nextVersion;


  public DeltaUpdateMessage_RI() {
  }

  /**
   * Keeps the given list reference itself, so later calls to addToRecordsList also change the
   * caller's list; passing null leaves the list unset.
   */
  public DeltaUpdateMessage_RI(long previousVersion, long nextVersion, List<UpdatedRecord_RI> recordsList) {
    this();
    this.previousVersion = previousVersion;
    __isset_vector[__PREVIOUSVERSION_ISSET_ID] = true;
    this.nextVersion = nextVersion;
    __isset_vector[__NEXTVERSION_ISSET_ID] = true;
    this.recordsList = recordsList;
  }

  public DeltaUpdateMessage_RI(DeltaUpdateMessage_RI deepcopy) {
    // Copies the flags so the copy reports the same presence as the source; the versions are
    // primitives and copy by value.
    System.arraycopy(deepcopy.__isset_vector,0, __isset_vector, 0, deepcopy.__isset_vector.length);
        this.previousVersion = deepcopy.previousVersion;
        this.nextVersion = deepcopy.nextVersion;
    // A null source list stays null, so the copy's list is unset rather than empty.
    if (deepcopy.recordsList != null) {
      List<UpdatedRecord_RI> __this__recordsList = new ArrayList<UpdatedRecord_RI>();
      for (UpdatedRecord_RI other_element : deepcopy.recordsList) { __this__recordsList.add(new UpdatedRecord_RI(other_element));
      }

      this.recordsList = __this__recordsList;
    }
  }

  public void addToRecordsList(UpdatedRecord_RI elem) {
    // Creates the list on first use, so adding to a message with no list makes the field present
    // with one element.
    if (this.recordsList == null) {
      this.recordsList = new ArrayList<UpdatedRecord_RI>();
    }
    this.recordsList.add(elem);
  }

  /**
   * This method is called to clear any fields on the data structure
   */
  public void clear() {
    // Lowers each flag and zeroes each value, so a cleared message compares like a freshly built
    // one.
    setPreviousVersionIsSet(false);
    this.previousVersion = 0L;
    setNextVersionIsSet(false);
    this.nextVersion = 0L;
    this.recordsList = null;
  }

  /**
   * This method is called to compare two objects of DeltaUpdateMessage_RI
   */
  public int compareTo(Object o) {
    // A null argument throws NullPointerException here; an object of another class is ordered by
    // class name alone.
    if (!this.getClass().equals(o.getClass())) {
      return this.getClass().getName().compareTo(o.getClass().getName());
    }
    DeltaUpdateMessage_RI typedOther = (DeltaUpdateMessage_RI)o;
    int lastComparison = 0;
    // Order of comparison is previousVersion presence, its value when both are set, then
    // nextVersion the same way, then list presence and the list. For example, messages with
    // versions 5 to 7 and 5 to 8 tie on previousVersion and are decided by comparing 7 with 8.
    lastComparison = TBaseHelper.compareTo(__isset_vector[__PREVIOUSVERSION_ISSET_ID], typedOther.__isset_vector[__PREVIOUSVERSION_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[__PREVIOUSVERSION_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(previousVersion, typedOther.previousVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(__isset_vector[__NEXTVERSION_ISSET_ID], typedOther.__isset_vector[__NEXTVERSION_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[__NEXTVERSION_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(nextVersion, typedOther.nextVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRecordsList(), typedOther.isSetRecordsList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordsList()) {
    lastComparison = TBaseHelper.compareTo(this.recordsList, typedOther.recordsList);
    if (lastComparison != 0){
      return lastComparison;
    }}
      return 0;
  }

  /**
   * This method is called to make a deep copy of this object and all of its children.
   */
  public DeltaUpdateMessage_RI deepCopy() {
    return new DeltaUpdateMessage_RI(this);
  }

  /**
   * This method is called to test equality between this object and another object of the same type.
   */
  public boolean equals(DeltaUpdateMessage_RI that) {
    if (that == null)
    return false;
    // Both versions are taken as present, so only their values are compared and the flags play no
    // part; an unset version holding 0 matches one set to 0.
    boolean this_present_previousversion = true;
    boolean that_present_previousversion = true;
    if (this_present_previousversion || that_present_previousversion) {
      if (!(this_present_previousversion && that_present_previousversion))
      return false;
      if (!(this.previousVersion == that.previousVersion))
      return false;
    }
    boolean this_present_nextversion = true;
    boolean that_present_nextversion = true;
    if (this_present_nextversion || that_present_nextversion) {
      if (!(this_present_nextversion && that_present_nextversion))
      return false;
      if (!(this.nextVersion== that.nextVersion))
      return false;
    }
    // A null list and an empty list are not equal; two present lists are compared with
    // List.equals, element by element.
    boolean this_present_update_records = true && (this.recordsList != null);
    boolean that_present_update_records = true && (that.recordsList != null);
    if (this_present_update_records || that_present_update_records) {
      if (!(this_present_update_records && that_present_update_records))
      return false;
      if (!(this.recordsList.equals(that.recordsList)))
      return false;
    }
    return true;
  }

  @Override
  public boolean equals (Object that){
    if (that == null)
    return false;
    // Any DeltaUpdateMessage_RI, subclasses included, is handed to the typed overload; every other
    // type is unequal.
    if (that instanceof DeltaUpdateMessage_RI)
    return this.equals((DeltaUpdateMessage_RI)that);
    return false;
  }

  public long getNextVersion() {
    return this.nextVersion;
  }

  public long getPreviousVersion() {
    return this.previousVersion;
  }

  public List<UpdatedRecord_RI> getRecordsList() {
    return this.recordsList;
  }

  /**
   * Returns null rather than an empty iterator when no list is held, so callers must check before
   * iterating.
   */
  public Iterator<UpdatedRecord_RI> getRecordsListIterator() {
    return (this.recordsList == null) ? null : this.recordsList.iterator();
  }

  public int getRecordsListSize() {
    // Gives 0 both for a null list and for an empty one.
    return (this.recordsList == null) ? 0 : this.recordsList.size();
  }
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    // The constant true values take the place of the versions' presence, matching equals, which
    // also treats both versions as present.
    builder.append(true);
    builder.append(previousVersion);
    builder.append(true);
    builder.append(nextVersion);
    // When the list is null only its absence is hashed, matching equals, where two null lists are
    // equal.
    builder.append(isSetRecordsList());
    if (isSetRecordsList())
      builder.append(recordsList);
    return builder.toHashCode();
  }
  /**
   * Returns true if field nextVersion is set (has been assigned a value) and false otherwise
   */
  public boolean isSetNextVersion() {
    return __isset_vector[__NEXTVERSION_ISSET_ID];
  }

  /**
   * Returns true if field previousVersion is set (has been assigned a value) and false otherwise
   */
  public boolean isSetPreviousVersion() {
    return __isset_vector[__PREVIOUSVERSION_ISSET_ID];
  }

  /**
   * Returns true if field recordsList is set (has been assigned a value) and false otherwise
   */
  public boolean isSetRecordsList() {
    return this.recordsList != null;
  }

  public void setNextVersion(long nextVersion) {
    this.nextVersion = nextVersion;
    __isset_vector[__NEXTVERSION_ISSET_ID] = true;
  }

  /**
   * Changes only the flag; the stored value stays, and getNextVersion and toString still show it.
   */
  public void setNextVersionIsSet(boolean value) {
    __isset_vector[__NEXTVERSION_ISSET_ID] = value;
  }

  public void setPreviousVersion(long previousVersion) {
    this.previousVersion = previousVersion;
    __isset_vector[__PREVIOUSVERSION_ISSET_ID] = true;
  }

  public void setPreviousVersionIsSet(boolean value) {
    __isset_vector[__PREVIOUSVERSION_ISSET_ID] = value;
  }

  /**
   * Presence follows the reference, so passing null unsets the list.
   */
  public void setRecordsList(List<UpdatedRecord_RI> recordsList) {
    this.recordsList = recordsList;
  }

  /**
   * Passing true does nothing, since the list cannot be marked present without one; false drops
   * the list.
   */
  public void setRecordsListIsSet(boolean value) {
    if (!value) {
      this.recordsList = null;
    }
  }

  /**
  * This method returns a string representation of an object of type DeltaUpdateMessage_RI
  */
  @Override
  public String toString() {
    // Prints both versions whatever their flags, so an unset version shows its stored value.
    StringBuffer sb = new StringBuffer("DeltaUpdateMessage_RI(");
    sb.append("previousVersion:");
    sb.append(this.previousVersion);
    sb.append(", ");
    sb.append("nextVersion:");
    sb.append(this.nextVersion);
    sb.append(", ");
    sb.append("recordsList:");
    if (this.recordsList == null) {
      sb.append("null");
    } else {
      sb.append(this.recordsList);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Lowers the flag but keeps nextVersion's value.
   */
  public void unsetNextVersion() {
    __isset_vector[__NEXTVERSION_ISSET_ID] = false;
  }


  public void unsetPreviousVersion() {
    __isset_vector[__PREVIOUSVERSION_ISSET_ID] = false;
  }


  public void unsetRecordsList() {
    this.recordsList = null;
  }

  /**
   * Accepts every state, including unset versions and a null list.
   */
  public void validate() {
  }
}
