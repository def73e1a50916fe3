/*
 * Pairs a version string with an ordered list of StorageMountInfo entries, each field counting as
 * set when it is non-null. The list can be built one element at a time through
 * addToStorageMountInfo, which creates it on demand, or handed over whole through the setter or
 * constructor. The copy constructor duplicates every entry through StorageMountInfo's own copy
 * constructor, so a copy shares no mount objects with its source. equals, hashCode and compareTo
 * visit version and then the list, checking presence before value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class StorageInfo {

  @TFieldMetadata(id = 1)
  public String version;
  @TFieldMetadata(id = 2)
  public java.util.List<StorageMountInfo> storageMountInfo;

  public StorageInfo() {
  }

  public StorageInfo(java.lang.String version, java.util.List<StorageMountInfo> storageMountInfo) {
    this();
    this.version = version;
    this.storageMountInfo = storageMountInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public StorageInfo(StorageInfo other) {
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    if (other.isSetStorageMountInfo()) {
      java.util.List<StorageMountInfo> __this__storageMountInfo = new java.util.ArrayList<StorageMountInfo>();
      // Each element must be non-null, because the StorageMountInfo copy constructor reads its
      // argument's flag array and a null entry throws NullPointerException. Element order is kept,
      // which matters because List.equals compares entries position by position.
      for (StorageMountInfo other_element : other.storageMountInfo) {
        __this__storageMountInfo.add(new StorageMountInfo(other_element));
      }
      this.storageMountInfo = __this__storageMountInfo;
    }
  }

  public StorageInfo deepCopy() {
    return new StorageInfo(this);
  }

  public void clear() {
    this.version = null;
    this.storageMountInfo = null;
  }

  public java.lang.String getVersion() {
    return this.version;
  }

  public void setVersion(java.lang.String version) {
    this.version = version;
  }

  public void unsetVersion() {
    this.version = null;
  }

  /** Returns true if field version is set (has been assigned a value) and false otherwise */
  public boolean isSetVersion() {
    return this.version != null;
  }

  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, while
   * getStorageMountInfoSize returns 0 in the same case, so callers must check for null before
   * iterating.
   */
  public java.util.Iterator<StorageMountInfo> getStorageMountInfoIterator() {
    return (this.storageMountInfo == null) ? null : this.storageMountInfo.iterator();
  }

  public int getStorageMountInfoSize() {
    return (this.storageMountInfo == null) ? 0 : this.storageMountInfo.size();
  }

  public void addToStorageMountInfo(StorageMountInfo elem) {
    // An ArrayList is created on the first add, and each new element goes after any existing
    // entries.
    if (this.storageMountInfo == null) {
      this.storageMountInfo = new java.util.ArrayList<StorageMountInfo>();
    }
    this.storageMountInfo.add(elem);
  }

  /**
   * Returns the live list, so adding or removing through it changes this object's equals and
   * hashCode results.
   */
  public java.util.List<StorageMountInfo> getStorageMountInfo() {
    return this.storageMountInfo;
  }

  /**
   * Stores the caller's list as is, so the caller and this object share it afterwards.
   */
  public void setStorageMountInfo(java.util.List<StorageMountInfo> storageMountInfo) {
    this.storageMountInfo = storageMountInfo;
  }

  public void unsetStorageMountInfo() {
    this.storageMountInfo = null;
  }

  /** Returns true if field storageMountInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetStorageMountInfo() {
    return this.storageMountInfo != null;
  }

  public void setStorageMountInfoIsSet(boolean value) {
    if (!value) {
      this.storageMountInfo = null;
    }
  }

  public int compareTo(Object other) {
    // Objects of another class are ordered by class name. A null argument throws
    // NullPointerException from getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    StorageInfo typedOther = (StorageInfo)other;

    lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetStorageMountInfo(), typedOther.isSetStorageMountInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStorageMountInfo()) {
      lastComparison = TBaseHelper.compareTo(this.storageMountInfo, typedOther.storageMountInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return lastComparison;
  }

  public void validate() {
  }

  public boolean equals(StorageInfo other) {
    if (other == null) {
      return false;
    }

    boolean this_present_version = this.isSetVersion();
    boolean other_present_version = other.isSetVersion();
    if (this_present_version || other_present_version) {
      if (!(this_present_version && other_present_version)) {
        return false;
      }
      if (!this.version.equals(other.version)) {
        return false;
      }
    }

    boolean this_present_storageMountInfo = this.isSetStorageMountInfo();
    boolean other_present_storageMountInfo = other.isSetStorageMountInfo();
    // Lists are equal only when they have the same length and the entries at each index are equal
    // under StorageMountInfo.equals. Two lists holding the same mounts in a different order are
    // therefore unequal.
    if (this_present_storageMountInfo || other_present_storageMountInfo) {
      if (!(this_present_storageMountInfo && other_present_storageMountInfo)) {
        return false;
      }
      if (!this.storageMountInfo.equals(other.storageMountInfo)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = isSetVersion();
    builder.append(present_version);
    if (present_version)
      builder.append(this.version);

    boolean present_storageMountInfo = isSetStorageMountInfo();
    // Presence is hashed before the list, matching the order in which equals checks each field.
    builder.append(present_storageMountInfo);
    if (present_storageMountInfo)
      builder.append(this.storageMountInfo);

    return builder.toHashCode();
  }

  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof StorageInfo)
      return this.equals((StorageInfo)that);
    return false;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("StorageInfo(");
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("storageMountInfo:");
    if (this.storageMountInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.storageMountInfo);
    }
    sb.append(")");
    return sb.toString();
  }

}
