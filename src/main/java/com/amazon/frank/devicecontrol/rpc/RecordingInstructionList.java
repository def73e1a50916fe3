/*
 * Holds a version string and a list of RecordingInstruction values as a two-field Thrift-style
 * struct with TFieldMetadata ids 1 and 2. Both fields are references, so presence is simply
 * non-null and no isset vector is kept. The copy constructor, used by deepCopy, rebuilds the list
 * element by element. equals, hashCode and compareTo check version first and then the list,
 * presence before value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordingInstructionList {
  @TFieldMetadata(id = 1)
  public String version;

  @TFieldMetadata(id = 2)
  public List<RecordingInstruction> recordingInstructions;

  public RecordingInstructionList() {
  }

  /**
   * Each element is copied through the RecordingInstruction copy constructor, so the result shares
   * no instruction objects with the source. A null element in the source list makes that
   * constructor throw NullPointerException.
   */
  public RecordingInstructionList(RecordingInstructionList other) {
    if (other.version != null) {
      this.version = other.version;
    }
    if (other.recordingInstructions != null) {
      List<RecordingInstruction> __this__recordingInstructions = new ArrayList<RecordingInstruction>();
      for (RecordingInstruction other_element : other.recordingInstructions) {
        __this__recordingInstructions.add(new RecordingInstruction(other_element));
      }
      this.recordingInstructions = __this__recordingInstructions;
    }
  }

  /**
   * Stores the list as given without copying, so later changes made by the caller show through
   * this object.
   */
  public RecordingInstructionList(String version, List<RecordingInstruction> recordingInstructions) {
    this();
    this.version = version;
    this.recordingInstructions = recordingInstructions;
  }

  /**
   * Creates the list on first use, which turns isSetRecordingInstructions true.
   */
  public void addToRecordingInstructions(RecordingInstruction elem) {
    if (this.recordingInstructions == null) {
      this.recordingInstructions = new ArrayList<RecordingInstruction>();
    }
    this.recordingInstructions.add(elem);
  }

  public void clear() {
    this.version = null;
    this.recordingInstructions = null;
  }

  /**
   * When o is of another type, the two class names decide the order. Otherwise version presence,
   * then version value, then list presence, then list contents via TBaseHelper decide, and the
   * first nonzero result is returned. Example: two lists with equal versions where only one holds
   * a list differ at the list presence step.
   */
  public int compareTo(Object o) {
    int returnValue = 0;
    if (!this.getClass().equals(o.getClass())) {
      returnValue = this.getClass().getName().compareTo(o.getClass().getName());
    } else {
      RecordingInstructionList other = (RecordingInstructionList) o;
      int lastComparison = TBaseHelper.compareTo(this.version != null, other.version != null);
      if (lastComparison != 0) {
        returnValue = lastComparison;
      } else {
        if (this.version != null) {
          lastComparison = TBaseHelper.compareTo(this.version, other.version);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }
        lastComparison = TBaseHelper.compareTo(this.recordingInstructions != null, other.recordingInstructions != null);
        if (lastComparison != 0) {
          returnValue = lastComparison;
        } else if (this.recordingInstructions != null) {
          lastComparison = TBaseHelper.compareTo(this.recordingInstructions, other.recordingInstructions);
          if (lastComparison != 0) {
            returnValue = lastComparison;
          }
        }
      }
    }
    return returnValue;
  }

  public RecordingInstructionList deepCopy() {
    return new RecordingInstructionList(this);
  }

  /**
   * A field that is null on one side and not on the other makes the objects unequal. The lists are
   * compared with List.equals, which checks size and then each pair in order using
   * RecordingInstruction.equals(Object).
   */
  public boolean equals(RecordingInstructionList that) {
    if (that == null) {
      return false;
    }
    boolean this_present_version = this.version != null;
    boolean that_present_version = that.version != null;
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version)) {
        return false;
      }
      if (!this.version.equals(that.version)) {
        return false;
      }
    }
    boolean this_present_recordingInstructions = this.recordingInstructions != null;
    boolean that_present_recordingInstructions = that.recordingInstructions != null;
    if (this_present_recordingInstructions || that_present_recordingInstructions) {
      if (!(this_present_recordingInstructions && that_present_recordingInstructions)) {
        return false;
      }
      if (!this.recordingInstructions.equals(that.recordingInstructions)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof RecordingInstructionList) {
      return this.equals((RecordingInstructionList) that);
    }
    return false;
  }

  public List<RecordingInstruction> getRecordingInstructions() {
    return this.recordingInstructions;
  }

  /**
   * Returns null, not an empty iterator, when the list is unset; getRecordingInstructionsSize
   * returns 0 in that case instead.
   */
  public Iterator<RecordingInstruction> getRecordingInstructionsIterator() {
    return (this.recordingInstructions == null) ? null : this.recordingInstructions.iterator();
  }

  public int getRecordingInstructionsSize() {
    return (this.recordingInstructions == null) ? 0 : this.recordingInstructions.size();
  }

  public String getVersion() {
    return this.version;
  }

  /**
   * Adds a presence flag before each value, matching the null rules of equals, so objects equal
   * under equals hash alike.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = this.version != null;
    builder.append(present_version);
    if (present_version)
      builder.append(this.version);

    boolean present_recordingInstructions = this.recordingInstructions != null;
    builder.append(present_recordingInstructions);
    if (present_recordingInstructions)
      builder.append(this.recordingInstructions);

    return builder.toHashCode();
  }

  public boolean isSetRecordingInstructions() {
    return this.recordingInstructions != null;
  }

  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setRecordingInstructions(List<RecordingInstruction> recordingInstructions) {
    this.recordingInstructions = recordingInstructions;
  }

  /**
   * Only false has an effect, by nulling the list; true leaves it unchanged.
   */
  public void setRecordingInstructionsIsSet(boolean isSet) {
    if (!isSet) {
      this.recordingInstructions = null;
    }
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setVersionIsSet(boolean isSet) {
    if (!isSet) {
      this.version = null;
    }
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("RecordingInstructionList(");
    buffer.append("version:");
    if (this.version == null) {
      buffer.append("null");
    } else {
      buffer.append(this.version);
    }
    buffer.append(", ");
    buffer.append("recordingInstructions:");
    if (this.recordingInstructions == null) {
      buffer.append("null");
    } else {
      buffer.append(this.recordingInstructions);
    }
    buffer.append(")");
    return buffer.toString();
  }

  public void unsetRecordingInstructions() {
    this.recordingInstructions = null;
  }

  public void unsetVersion() {
    this.version = null;
  }

  /**
   * No checks: any mix of null and set fields passes.
   */
  public void validate() {
  }

}
