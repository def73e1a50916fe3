/*
 * Holds one recording instruction as a Thrift-style struct whose public fields carry
 * TFieldMetadata ids 1 to 7. Reference fields count as set when non-null. The two primitives,
 * isSynced and deletionReasonNumber, track presence in a two-slot boolean vector indexed by the
 * ISSET_ID constants, so code that writes those fields directly must also set the matching bit.
 * Setters, unsetters and clear update fields and bits together, and the copy constructor backs
 * deepCopy. equals, hashCode, compareTo and toString walk the fields in id order, using presence
 * to decide whether a value takes part.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordingInstruction {
  @TFieldMetadata(id = 1)
  public String version;

  @TFieldMetadata(id = 2)
  public String id;

  /**
   * compareTo reads this value only when bit 0 of __isset_vector is set, but equals, hashCode and
   * toString read it regardless of that bit.
   */
  @TFieldMetadata(id = 3, isSetIndex = 0)
  public boolean isSynced;

  @TFieldMetadata(id = 4)
  public List<PostActionEnum> postActions;

  @TFieldMetadata(id = 5)
  public RecordingMetadata recordingMetadata;

  @TFieldMetadata(id = 6)
  public EPGMetadata epgMetadata;

  /**
   * Presence is tracked by bit 1 of __isset_vector. equals, hashCode, compareTo and toString all
   * skip the value while that bit is clear, so a number left behind by unsetDeletionReasonNumber
   * has no effect on them.
   */
  @TFieldMetadata(id = 7, isSetIndex = 1)
  public int deletionReasonNumber;

  private static final int __ISSYNCED_ISSET_ID = 0;
  private static final int __DELETIONREASONNUMBER_ISSET_ID = 1;
  /**
   * Holds one slot per primitive field, indexed by the two constants above. A new instance starts
   * with both slots false, so the primitives read as unset until a setter or the six-argument
   * constructor marks them.
   */
  private boolean[] __isset_vector = new boolean[2];

  public RecordingInstruction() {
  }

  /**
   * Copies the presence bits first so the copy reports the same set state for the primitives.
   * Strings and enum elements are shared, while the list is rebuilt as a new ArrayList so adding
   * to one does not change the other. Both metadata objects are rebuilt through their own copy
   * constructors. A null other throws NullPointerException at the arraycopy.
   */
  public RecordingInstruction(RecordingInstruction other) {
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    if (other.version != null) {
      this.version = other.version;
    }
    if (other.id != null) {
      this.id = other.id;
    }
    this.isSynced = other.isSynced;
    if (other.postActions != null) {
      List<PostActionEnum> __this__postActions = new ArrayList<PostActionEnum>();
      for (PostActionEnum other_element : other.postActions) {
        __this__postActions.add(other_element);
      }
      this.postActions = __this__postActions;
    }
    if (other.recordingMetadata != null) {
      this.recordingMetadata = new RecordingMetadata(other.recordingMetadata);
    }
    if (other.epgMetadata != null) {
      this.epgMetadata = new EPGMetadata(other.epgMetadata);
    }
    this.deletionReasonNumber = other.deletionReasonNumber;
  }

  /**
   * Marks isSynced as set but leaves deletionReasonNumber at 0 with its bit clear, so it stays
   * absent until setDeletionReasonNumber runs. The given list is stored as passed, not copied.
   */
  public RecordingInstruction(
    String version,
    String id,
    boolean isSynced,
    List<PostActionEnum> postActions,
    RecordingMetadata recordingMetadata,
    EPGMetadata epgMetadata)
  {
    this();
    this.version = version;
    this.id = id;
    this.isSynced = isSynced;
    setIsSyncedIsSet(true);
    this.postActions = postActions;
    this.recordingMetadata = recordingMetadata;
    this.epgMetadata = epgMetadata;
  }

  /**
   * Creates the list lazily, so calling this on an instance with no postActions turns
   * isSetPostActions from false to true.
   */
  public void addToPostActions(PostActionEnum elem) {
    if (this.postActions == null) {
      this.postActions = new ArrayList<PostActionEnum>();
    }
    this.postActions.add(elem);
  }

  /**
   * Resets every field to its Java default and clears both presence bits, leaving the same state
   * as the no-argument constructor.
   */
  public void clear() {
    this.version = null;
    this.id = null;
    setIsSyncedIsSet(false);
    this.isSynced = false;
    this.postActions = null;
    this.recordingMetadata = null;
    this.epgMetadata = null;
    setDeletionReasonNumberIsSet(false);
    this.deletionReasonNumber = 0;
  }

  /**
   * When o is of another class, the two class names decide the order, and a null o throws
   * NullPointerException at getClass. Otherwise fields are compared in id order, each first by
   * presence and then, when both hold it, by value, and the first nonzero step decides. Example:
   * two instances with equal version, where one has id null and the other has id set, differ at
   * the id presence step and never reach isSynced.
   */
  public int compareTo(Object o) {
    int returnValue = 0;
    if (!this.getClass().equals(o.getClass())) {
      returnValue = this.getClass().getName().compareTo(o.getClass().getName());
    } else {
      RecordingInstruction other = (RecordingInstruction) o;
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
        lastComparison = TBaseHelper.compareTo(this.id != null, other.id != null);
        if (lastComparison != 0) {
          returnValue = lastComparison;
        } else {
          if (this.id != null) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }
          // For the primitive, presence comes from its isset bit rather than from a null check.
          lastComparison = TBaseHelper.compareTo(this.__isset_vector[__ISSYNCED_ISSET_ID], other.__isset_vector[__ISSYNCED_ISSET_ID]);
          if (lastComparison != 0) {
            returnValue = lastComparison;
          } else {
            if (this.__isset_vector[__ISSYNCED_ISSET_ID]) {
              lastComparison = TBaseHelper.compareTo(this.isSynced, other.isSynced);
              if (lastComparison != 0) {
                return lastComparison;
              }
            }
            lastComparison = TBaseHelper.compareTo(this.postActions != null, other.postActions != null);
            if (lastComparison != 0) {
              returnValue = lastComparison;
            } else {
              if (this.postActions != null) {
                lastComparison = TBaseHelper.compareTo(this.postActions, other.postActions);
                if (lastComparison != 0) {
                  return lastComparison;
                }
              }
              lastComparison = TBaseHelper.compareTo(this.recordingMetadata != null, other.recordingMetadata != null);
              if (lastComparison != 0) {
                returnValue = lastComparison;
              } else {
                if (this.recordingMetadata != null) {
                  lastComparison = this.recordingMetadata.compareTo(other.recordingMetadata);
                  if (lastComparison != 0) {
                    return lastComparison;
                  }
                }
                lastComparison = TBaseHelper.compareTo(this.epgMetadata != null, other.epgMetadata != null);
                if (lastComparison != 0) {
                  returnValue = lastComparison;
                } else {
                  if (this.epgMetadata != null) {
                    lastComparison = this.epgMetadata.compareTo(other.epgMetadata);
                    if (lastComparison != 0) {
                      return lastComparison;
                    }
                  }
                  lastComparison = TBaseHelper.compareTo(this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID], other.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID]);
                  if (lastComparison != 0) {
                    returnValue = lastComparison;
                  } else {
                    if (this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID]) {
                      lastComparison = TBaseHelper.compareTo(this.deletionReasonNumber, other.deletionReasonNumber);
                      if (lastComparison != 0) {
                        returnValue = lastComparison;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return returnValue;
  }

  /**
   * Gives the same result as the copy constructor, which determines what is shared and what is
   * rebuilt.
   */
  public RecordingInstruction deepCopy() {
    return new RecordingInstruction(this);
  }

  /**
   * Each reference field must be null in both or equal in both. isSynced is treated as always
   * present, so its values are compared whatever the bit says. deletionReasonNumber is compared
   * only when both bits are set, and the objects differ if only one bit is set. Example: instances
   * holding deletionReasonNumber 3 and 5 with both bits clear are equal.
   */
  public boolean equals(RecordingInstruction that) {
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
    boolean this_present_id = this.id != null;
    boolean that_present_id = that.id != null;
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id)) {
        return false;
      }
      if (!this.id.equals(that.id)) {
        return false;
      }
    }
    // Both flags are constant true, so this block reduces to comparing the two booleans.
    boolean this_present_isSynced = true;
    boolean that_present_isSynced = true;
    if (this_present_isSynced || that_present_isSynced) {
      if (!(this_present_isSynced && that_present_isSynced)) {
        return false;
      }
      if (this.isSynced != that.isSynced) {
        return false;
      }
    }
    boolean this_present_postActions = this.postActions != null;
    boolean that_present_postActions = that.postActions != null;
    if (this_present_postActions || that_present_postActions) {
      if (!(this_present_postActions && that_present_postActions)) {
        return false;
      }
      // List equality calls equals on each element pair in order, so lists with the same actions
      // in a different order are not equal.
      if (!this.postActions.equals(that.postActions)) {
        return false;
      }
    }
    boolean this_present_recordingMetadata = this.recordingMetadata != null;
    boolean that_present_recordingMetadata = that.recordingMetadata != null;
    if (this_present_recordingMetadata || that_present_recordingMetadata) {
      if (!(this_present_recordingMetadata && that_present_recordingMetadata)) {
        return false;
      }
      if (!this.recordingMetadata.equals(that.recordingMetadata)) {
        return false;
      }
    }
    boolean this_present_epgMetadata = this.epgMetadata != null;
    boolean that_present_epgMetadata = that.epgMetadata != null;
    if (this_present_epgMetadata || that_present_epgMetadata) {
      if (!(this_present_epgMetadata && that_present_epgMetadata)) {
        return false;
      }
      if (!this.epgMetadata.equals(that.epgMetadata)) {
        return false;
      }
    }
    boolean this_present_deletionReasonNumber = this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID];
    boolean that_present_deletionReasonNumber = that.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID];
    if (this_present_deletionReasonNumber || that_present_deletionReasonNumber) {
      if (!(this_present_deletionReasonNumber && that_present_deletionReasonNumber)) {
        return false;
      }
      if (this.deletionReasonNumber != that.deletionReasonNumber) {
        return false;
      }
    }
    return true;
  }

  /**
   * Routes any RecordingInstruction, including subclasses, to the typed overload; any other type
   * or null gives false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof RecordingInstruction) {
      return this.equals((RecordingInstruction) that);
    }
    return false;
  }

  public int getDeletionReasonNumber() {
    return this.deletionReasonNumber;
  }

  public EPGMetadata getEpgMetadata() {
    return this.epgMetadata;
  }

  public String getId() {
    return this.id;
  }

  public List<PostActionEnum> getPostActions() {
    return this.postActions;
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check;
   * getPostActionsSize returns 0 in that case instead.
   */
  public Iterator<PostActionEnum> getPostActionsIterator() {
    return (this.postActions == null) ? null : this.postActions.iterator();
  }

  public int getPostActionsSize() {
    return (this.postActions == null) ? 0 : this.postActions.size();
  }

  public RecordingMetadata getRecordingMetadata() {
    return this.recordingMetadata;
  }

  public String getVersion() {
    return this.version;
  }

  /**
   * Feeds the same fields that equals uses: a presence flag before each value, isSynced always,
   * and deletionReasonNumber only when its bit is set. Objects equal under equals therefore get
   * the same hash, and the flag keeps a null field from hashing like a present one.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = this.version != null;
    builder.append(present_version);
    if (present_version)
      builder.append(this.version);

    boolean present_id = this.id != null;
    builder.append(present_id);
    if (present_id)
      builder.append(this.id);

    boolean present_isSynced = true;
    builder.append(present_isSynced);
    if (present_isSynced)
      builder.append(this.isSynced);

    boolean present_postActions = this.postActions != null;
    builder.append(present_postActions);
    if (present_postActions)
      builder.append(this.postActions);

    boolean present_recordingMetadata = this.recordingMetadata != null;
    builder.append(present_recordingMetadata);
    if (present_recordingMetadata)
      builder.append(this.recordingMetadata);

    boolean present_epgMetadata = this.epgMetadata != null;
    builder.append(present_epgMetadata);
    if (present_epgMetadata)
      builder.append(this.epgMetadata);

    boolean present_deletionReasonNumber = this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID];
    builder.append(present_deletionReasonNumber);
    if (present_deletionReasonNumber)
      builder.append(this.deletionReasonNumber);

    return builder.toHashCode();
  }

  public boolean isIsSynced() {
    return this.isSynced;
  }

  public boolean isSetDeletionReasonNumber() {
    return this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID];
  }

  public boolean isSetEpgMetadata() {
    return this.epgMetadata != null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  /**
   * Reports the bit, not the value: unsetIsSynced makes this false while isIsSynced keeps
   * returning the stored boolean.
   */
  public boolean isSetIsSynced() {
    return this.__isset_vector[__ISSYNCED_ISSET_ID];
  }

  public boolean isSetPostActions() {
    return this.postActions != null;
  }

  public boolean isSetRecordingMetadata() {
    return this.recordingMetadata != null;
  }

  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setDeletionReasonNumber(int deletionReasonNumber) {
    this.deletionReasonNumber = deletionReasonNumber;
    setDeletionReasonNumberIsSet(true);
  }

  /**
   * Changes only the bit. The stored number stays and reappears in equals, hashCode and toString
   * if the bit is set again.
   */
  public void setDeletionReasonNumberIsSet(boolean isSet) {
    this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID] = isSet;
  }

  public void setEpgMetadata(EPGMetadata epgMetadata) {
    this.epgMetadata = epgMetadata;
  }

  /**
   * Passing true does nothing. For reference fields presence is simply non-null, so only false has
   * an effect, by nulling the field; the same holds for the other reference-field IsSet methods.
   */
  public void setEpgMetadataIsSet(boolean isSet) {
    if (!isSet) {
      this.epgMetadata = null;
    }
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIdIsSet(boolean isSet) {
    if (!isSet) {
      this.id = null;
    }
  }

  public void setIsSynced(boolean isSynced) {
    this.isSynced = isSynced;
    setIsSyncedIsSet(true);
  }

  /**
   * Unlike the reference-field variants, true does change state here, marking the current boolean
   * as present.
   */
  public void setIsSyncedIsSet(boolean isSet) {
    this.__isset_vector[__ISSYNCED_ISSET_ID] = isSet;
  }

  /**
   * Stores the caller's list itself, so later changes through either reference are shared; null
   * unsets the field.
   */
  public void setPostActions(List<PostActionEnum> postActions) {
    this.postActions = postActions;
  }

  public void setPostActionsIsSet(boolean isSet) {
    if (!isSet) {
      this.postActions = null;
    }
  }

  public void setRecordingMetadata(RecordingMetadata recordingMetadata) {
    this.recordingMetadata = recordingMetadata;
  }

  public void setRecordingMetadataIsSet(boolean isSet) {
    if (!isSet) {
      this.recordingMetadata = null;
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

  /**
   * isSynced is always printed, but deletionReasonNumber only when its bit is set, so an unset
   * number adds no trailing entry.
   */
  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("RecordingInstruction(");
    buffer.append("version:");
    if (this.version == null) {
      buffer.append("null");
    } else {
      buffer.append(this.version);
    }
    buffer.append(", ");
    buffer.append("id:");
    if (this.id == null) {
      buffer.append("null");
    } else {
      buffer.append(this.id);
    }
    buffer.append(", ");
    buffer.append("isSynced:");
    buffer.append(this.isSynced);
    buffer.append(", ");
    buffer.append("postActions:");
    if (this.postActions == null) {
      buffer.append("null");
    } else {
      buffer.append(this.postActions);
    }
    buffer.append(", ");
    buffer.append("recordingMetadata:");
    if (this.recordingMetadata == null) {
      buffer.append("null");
    } else {
      buffer.append(this.recordingMetadata);
    }
    buffer.append(", ");
    buffer.append("epgMetadata:");
    if (this.epgMetadata == null) {
      buffer.append("null");
    } else {
      buffer.append(this.epgMetadata);
    }
    if (this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID]) {
      buffer.append(", ");
      buffer.append("deletionReasonNumber:");
      buffer.append(this.deletionReasonNumber);
    }
    buffer.append(")");
    return buffer.toString();
  }

  /**
   * Leaves the number in place, as setDeletionReasonNumberIsSet(false) does.
   */
  public void unsetDeletionReasonNumber() {
    this.__isset_vector[__DELETIONREASONNUMBER_ISSET_ID] = false;
  }

  public void unsetEpgMetadata() {
    this.epgMetadata = null;
  }

  public void unsetId() {
    this.id = null;
  }

  public void unsetIsSynced() {
    this.__isset_vector[__ISSYNCED_ISSET_ID] = false;
  }

  public void unsetPostActions() {
    this.postActions = null;
  }

  public void unsetRecordingMetadata() {
    this.recordingMetadata = null;
  }

  public void unsetVersion() {
    this.version = null;
  }

  /**
   * Empty: no field is checked, so any combination of set and unset fields passes.
   */
  public void validate() {
  }

}
