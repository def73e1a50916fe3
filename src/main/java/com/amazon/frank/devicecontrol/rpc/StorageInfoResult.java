/*
 * Wraps an int result code and an optional StorageInfo. Because an int cannot be null, the
 * presence of resultCode is tracked in a one-slot boolean array, while storageInfo counts as set
 * when it is non-null. The setter and the all-args constructor raise the flag, and clear and
 * unsetResultCode lower it. compareTo checks the flag, but equals, hashCode and toString read the
 * int directly as if it were always present.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class StorageInfoResult {

  @TFieldMetadata(id = 1, isSetIndex = __RESULTCODE_ISSET_ID)
  public int resultCode;
  @TFieldMetadata(id = 2)
  public StorageInfo storageInfo;

  // isset id assignments
  private static final int __RESULTCODE_ISSET_ID = 0;

  /**
   * Holds one flag per primitive field; the copy constructor copies the whole array, so its length
   * must cover every isset id.
   */
  private boolean[] __isset_vector = new boolean[1];

  public StorageInfoResult() {
  }

  public StorageInfoResult(int resultCode, StorageInfo storageInfo) {
    this();
    this.resultCode = resultCode;
    // The flag must be raised here, or isSetResultCode would report false for any code passed in
    // and compareTo would skip the value.
    setResultCodeIsSet(true);
    this.storageInfo = storageInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public StorageInfoResult(StorageInfoResult other) {
    // Flags are copied first. resultCode is copied unconditionally because a primitive always
    // holds some value, and storageInfo is rebuilt through its copy constructor so nested mount
    // lists are not shared.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.isSetStorageInfo()) {
      this.storageInfo = new StorageInfo(other.storageInfo);
    }
  }

  public StorageInfoResult deepCopy() {
    return new StorageInfoResult(this);
  }

  public void clear() {
    setResultCodeIsSet(false);
    // Both the flag and the value are reset, so a cleared result reads as unset with code 0.
    this.resultCode = 0;
    this.storageInfo = null;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    setResultCodeIsSet(true);
  }

  /**
   * Only the flag is lowered and the int keeps its value. For example, after setResultCode(5) and
   * then unsetResultCode(), getResultCode() still returns 5 and equals still compares 5.
   */
  public void unsetResultCode() {
    __isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  /** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
  public boolean isSetResultCode() {
    return __isset_vector[__RESULTCODE_ISSET_ID];
  }

  public void setResultCodeIsSet(boolean value) {
    __isset_vector[__RESULTCODE_ISSET_ID] = value;
  }

  public StorageInfo getStorageInfo() {
    return this.storageInfo;
  }

  public void setStorageInfo(StorageInfo storageInfo) {
    this.storageInfo = storageInfo;
  }

  public void unsetStorageInfo() {
    this.storageInfo = null;
  }

  /** Returns true if field storageInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetStorageInfo() {
    return this.storageInfo != null;
  }

  public void setStorageInfoIsSet(boolean value) {
    if (!value) {
      this.storageInfo = null;
    }
  }

  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    StorageInfoResult typedOther = (StorageInfoResult)other;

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
    lastComparison = TBaseHelper.compareTo(isSetStorageInfo(), typedOther.isSetStorageInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStorageInfo()) {
      // The nested StorageInfo is ordered by its own compareTo, which looks at version and then
      // the mount list.
      lastComparison = this.storageInfo.compareTo(typedOther.storageInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return lastComparison;
  }

  public void validate() {
  }

  public boolean equals(StorageInfoResult other) {
    if (other == null) {
      return false;
    }

    // Presence is taken as always true, so the flag is ignored and only the raw ints are compared.
    // Two results with code 0, one flagged and one not, are equal here.
    boolean this_present_resultCode = true;
    boolean other_present_resultCode = true;
    if (this_present_resultCode || other_present_resultCode) {
      if (!(this_present_resultCode && other_present_resultCode)) {
        return false;
      }
      if (this.resultCode != other.resultCode) {
        return false;
      }
    }

    boolean this_present_storageInfo = this.isSetStorageInfo();
    boolean other_present_storageInfo = other.isSetStorageInfo();
    if (this_present_storageInfo || other_present_storageInfo) {
      if (!(this_present_storageInfo && other_present_storageInfo)) {
        return false;
      }
      if (!this.storageInfo.equals(other.storageInfo)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Mirrors equals by treating resultCode as present, which keeps equal objects at equal hash
    // codes.
    boolean present_resultCode = true;
    builder.append(present_resultCode);
    if (present_resultCode)
      builder.append(this.resultCode);

    boolean present_storageInfo = isSetStorageInfo();
    builder.append(present_storageInfo);
    if (present_storageInfo)
      builder.append(this.storageInfo);

    return builder.toHashCode();
  }

  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof StorageInfoResult)
      return this.equals((StorageInfoResult)that);
    return false;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("StorageInfoResult(");
    sb.append("resultCode:");
    // The code is printed even when unset, showing the stored int, which is 0 for a new object.
    sb.append(this.resultCode);
    sb.append(", ");
    sb.append("storageInfo:");
    if (this.storageInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.storageInfo);
    }
    sb.append(")");
    return sb.toString();
  }

}
