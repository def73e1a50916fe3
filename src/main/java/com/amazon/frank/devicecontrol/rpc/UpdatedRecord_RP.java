/*
 * Holds one updated record of a recorded program: a payload id, a deletion flag and the program
 * itself, as fields tagged with numeric ids. payloadId and payload count as present when they are
 * non-null. isDeleted is a primitive, so its presence is kept as a bit in __isset_vector. The
 * setters, unsetters, copy constructor, compareTo, equals and hashCode all read presence through
 * these two mechanisms, so a new field needs both a presence rule and a place in each of those
 * methods.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class UpdatedRecord_RP {


  // isset id assignments
  private static final int __ISDELETED_ISSET_ID = 0;
  /**
   * Has one slot per primitive field; the slot at __ISDELETED_ISSET_ID records whether isDeleted
   * was assigned, because a value of false alone cannot tell unset from set.
   */
  private boolean[] __isset_vector = new boolean[1];
  @TFieldMetadata(id = 1) public String payloadId;

  @TFieldMetadata(id = 2, isSetIndex = __ISDELETED_ISSET_ID) public boolean isDeleted;

  @TFieldMetadata(id = 3) public RecordedProgram payload;

  public UpdatedRecord_RP() {
  }

    public UpdatedRecord_RP(
    String payloadId, 
    boolean isDeleted, 
    RecordedProgram payload) 
  {
    this();
    this.payloadId = payloadId;
    this.isDeleted = isDeleted;
    // Passing isDeleted here counts as assigning it, so the bit is set even when the value is
    // false.
    this.__isset_vector[__ISDELETED_ISSET_ID] = true;
    this.payload = payload;
  }

  public void clear() {
    this.payloadId = null;
    // Clearing the bit and zeroing the value together return the record to the state left by the
    // no-arg constructor.
    setIsDeletedIsSet(false);
    this.isDeleted = false;
    this.payload = null;
  }

  /**
   * Orders records field by field in id order. For each field, presence is compared first and the
   * values only when both sides have it; the first nonzero result is returned. An object of
   * another class is ordered by class name instead.
   */
  public int compareTo(Object other) {
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = TBaseHelper.compareTo(isSetPayloadId(), ((UpdatedRecord_RP)other).isSetPayloadId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayloadId()) {
      lastComparison = TBaseHelper.compareTo(this.payloadId, ((UpdatedRecord_RP)other).payloadId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(__isset_vector[__ISDELETED_ISSET_ID], ((UpdatedRecord_RP)other).__isset_vector[__ISDELETED_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[__ISDELETED_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(this.isDeleted, ((UpdatedRecord_RP)other).isDeleted);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPayload(), ((UpdatedRecord_RP)other).isSetPayload());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPayload()) {
      // Delegates to RecordedProgram's own ordering, which is reached only when both payloads are
      // non-null.
      lastComparison = this.payload.compareTo(((UpdatedRecord_RP)other).payload);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public UpdatedRecord_RP deepCopy() {
    return new UpdatedRecord_RP(this);
  }

  public UpdatedRecord_RP(UpdatedRecord_RP other) {
    // Copies the presence bits first, so an unset isDeleted stays unset in the copy even though
    // its value is copied as well.
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    if (other.isSetPayloadId()) {
      this.payloadId = other.payloadId;
    }
    this.isDeleted = other.isDeleted;
    if (other.isSetPayload()) {
      // The payload is rebuilt through RecordedProgram's copy constructor, so the copy does not
      // share it with the source; the String id is shared, since strings are immutable.
      this.payload = new RecordedProgram(other.payload);
    }
  }

  public String getPayloadId() {
    return this.payloadId;
  }

  public void setPayloadId(String payloadId) {
    this.payloadId = payloadId;
  }

  public void unsetPayloadId() {
    this.payloadId = null;
  }

  /** Returns true if field payloadId is set (has been assigned a value) and false otherwise */
  public boolean isSetPayloadId() {
    return this.payloadId != null;
  }

  /**
   * Passing true has no effect, because this field's presence is just its non-null value; only
   * false clears it.
   */
  public void setPayloadIdIsSet(boolean value) {
    if (!value) {
      this.payloadId = null;
    }
  }

  public boolean isIsDeleted() {
    return this.isDeleted;
  }

  public void setIsDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
    this.__isset_vector[__ISDELETED_ISSET_ID] = true;
  }

  public void unsetIsDeleted() {
    // Only the bit is cleared; the stored value is kept and still appears in equals, hashCode and
    // toString.
    this.__isset_vector[__ISDELETED_ISSET_ID] = false;
  }

  /** Returns true if field isDeleted is set (has been assigned a value) and false otherwise */
  public boolean isSetIsDeleted() {
    return this.__isset_vector[__ISDELETED_ISSET_ID];
  }

  public void setIsDeletedIsSet(boolean value) {
    this.__isset_vector[__ISDELETED_ISSET_ID] = value;
  }

  public RecordedProgram getPayload() {
    return this.payload;
  }

  public void setPayload(RecordedProgram payload) {
    this.payload = payload;
  }

  public void unsetPayload() {
    this.payload = null;
  }

  /** Returns true if field payload is set (has been assigned a value) and false otherwise */
  public boolean isSetPayload() {
    return this.payload != null;
  }

  public void setPayloadIsSet(boolean value) {
    if (!value) {
      this.payload = null;
    }
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (!(_that instanceof UpdatedRecord_RP))
      return false;
    return this.equals((UpdatedRecord_RP)_that);
  }

  /**
   * Compares fields in id order, and a field present on only one side makes the records unequal.
   * isDeleted is treated as always present, so its value is compared whatever its isset bit says.
   */
  public boolean equals(UpdatedRecord_RP that) {
    if (that == null)
      return false;

    boolean this_present_payloadId = true && this.isSetPayloadId();
    boolean that_present_payloadId = true && that.isSetPayloadId();
    if (this_present_payloadId || that_present_payloadId) {
      if (!(this_present_payloadId && that_present_payloadId))
        return false;
      if (!this.payloadId.equals(that.payloadId))
        return false;
    }

    boolean this_present_isDeleted = true;
    boolean that_present_isDeleted = true;
    if (this_present_isDeleted || that_present_isDeleted) {
      if (!(this_present_isDeleted && that_present_isDeleted))
        return false;
      if (this.isDeleted != that.isDeleted)
        return false;
    }

    boolean this_present_payload = true && this.isSetPayload();
    boolean that_present_payload = true && that.isSetPayload();
    if (this_present_payload || that_present_payload) {
      if (!(this_present_payload && that_present_payload))
        return false;
      if (!this.payload.equals(that.payload))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends each field's presence flag before its value, mirroring equals so that equal records
    // hash alike.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_payloadId = true && (isSetPayloadId());
    builder.append(present_payloadId);
    if (present_payloadId)
      builder.append(payloadId);

    boolean present_isDeleted = true;
    builder.append(present_isDeleted);
    if (present_isDeleted)
      builder.append(isDeleted);

    boolean present_payload = true && (isSetPayload());
    builder.append(present_payload);
    if (present_payload)
      builder.append(payload);

    return builder.toHashCode();
  }

  public void validate() {
  }


  @Override
  public String toString() {
    // Prints every field, unset ones included, for example UpdatedRecord_RP(payloadId:abc,
    // isDeleted:false, payload:null); a non-null payload is rendered by RecordedProgram's
    // toString.
    StringBuffer sb = new StringBuffer("UpdatedRecord_RP(");
    boolean first = true;

    sb.append("payloadId:");
    if (this.payloadId == null) {
      sb.append("null");
    } else {
      sb.append(this.payloadId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("isDeleted:");
    sb.append(this.isDeleted);
    first = false;
    if (!first) sb.append(", ");
    sb.append("payload:");
    if (this.payload == null) {
      sb.append("null");
    } else {
      sb.append(this.payload);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

}
