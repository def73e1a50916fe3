/*
 * Describes one storage mount with two string fields, a node id and a mount point, and two long
 * sizes, total space and free space. The strings count as set when non-null. The longs carry their
 * own presence flags in a two-slot boolean array, raised by their setters and the four-argument
 * constructor and lowered by clear and the unset methods. compareTo walks the four fields in
 * declaration order, checking presence before value and stopping at the first difference. equals
 * and hashCode check presence only for the strings and always compare the raw long values.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class StorageMountInfo {

  @TFieldMetadata(id = 1)
  public String storageNodeId;
  @TFieldMetadata(id = 2)
  public String mountPoint;
  @TFieldMetadata(id = 3, isSetIndex = __TOTALSPACE_ISSET_ID)
  public long totalSpace;
  @TFieldMetadata(id = 4, isSetIndex = __FREESPACE_ISSET_ID)
  public long freeSpace;

  // isset id assignments
  private static final int __TOTALSPACE_ISSET_ID = 0;
  /**
   * freeSpace uses index 1 in __isset_vector and totalSpace uses index 0, so the array needs two
   * slots.
   */
  private static final int __FREESPACE_ISSET_ID = 1;

  /**
   * Both flags start false, so a default-constructed mount reports neither size as set even though
   * both read 0.
   */
  private boolean[] __isset_vector = new boolean[2];

  public StorageMountInfo() {
  }

  public StorageMountInfo(java.lang.String storageNodeId, java.lang.String mountPoint, long totalSpace, long freeSpace) {
    this();
    this.storageNodeId = storageNodeId;
    this.mountPoint = mountPoint;
    this.totalSpace = totalSpace;
    // Each flag is raised right after its value is stored, so the constructor yields an object
    // with both sizes set, and with all four fields set when both strings are non-null.
    setTotalSpaceIsSet(true);
    this.freeSpace = freeSpace;
    setFreeSpaceIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public StorageMountInfo(StorageMountInfo other) {
    // Both flags are copied first. The longs are then copied unconditionally, which carries over
    // the value of an unset size as well. The strings cannot change, so sharing their references
    // is enough.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetStorageNodeId()) {
      this.storageNodeId = other.storageNodeId;
    }
    if (other.isSetMountPoint()) {
      this.mountPoint = other.mountPoint;
    }
    this.totalSpace = other.totalSpace;
    this.freeSpace = other.freeSpace;
  }

  public StorageMountInfo deepCopy() {
    return new StorageMountInfo(this);
  }

  public void clear() {
    this.storageNodeId = null;
    this.mountPoint = null;
    // Each flag is lowered and its value zeroed, so a cleared mount equals a newly constructed
    // default one.
    setTotalSpaceIsSet(false);
    this.totalSpace = 0;
    setFreeSpaceIsSet(false);
    this.freeSpace = 0;
  }

  public java.lang.String getStorageNodeId() {
    return this.storageNodeId;
  }

  public void setStorageNodeId(java.lang.String storageNodeId) {
    this.storageNodeId = storageNodeId;
  }

  public void unsetStorageNodeId() {
    this.storageNodeId = null;
  }

  /** Returns true if field storageNodeId is set (has been assigned a value) and false otherwise */
  public boolean isSetStorageNodeId() {
    return this.storageNodeId != null;
  }

  public void setStorageNodeIdIsSet(boolean value) {
    if (!value) {
      this.storageNodeId = null;
    }
  }

  public java.lang.String getMountPoint() {
    return this.mountPoint;
  }

  public void setMountPoint(java.lang.String mountPoint) {
    this.mountPoint = mountPoint;
  }

  public void unsetMountPoint() {
    this.mountPoint = null;
  }

  /** Returns true if field mountPoint is set (has been assigned a value) and false otherwise */
  public boolean isSetMountPoint() {
    return this.mountPoint != null;
  }

  public void setMountPointIsSet(boolean value) {
    if (!value) {
      this.mountPoint = null;
    }
  }

  public long getTotalSpace() {
    return this.totalSpace;
  }

  public void setTotalSpace(long totalSpace) {
    this.totalSpace = totalSpace;
    setTotalSpaceIsSet(true);
  }

  /**
   * Only the flag changes: getTotalSpace still returns the last value, and equals and hashCode
   * still use it.
   */
  public void unsetTotalSpace() {
    __isset_vector[__TOTALSPACE_ISSET_ID] = false;
  }

  /** Returns true if field totalSpace is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalSpace() {
    return __isset_vector[__TOTALSPACE_ISSET_ID];
  }

  public void setTotalSpaceIsSet(boolean value) {
    __isset_vector[__TOTALSPACE_ISSET_ID] = value;
  }

  public long getFreeSpace() {
    return this.freeSpace;
  }

  public void setFreeSpace(long freeSpace) {
    this.freeSpace = freeSpace;
    setFreeSpaceIsSet(true);
  }

  public void unsetFreeSpace() {
    __isset_vector[__FREESPACE_ISSET_ID] = false;
  }

  /** Returns true if field freeSpace is set (has been assigned a value) and false otherwise */
  public boolean isSetFreeSpace() {
    return __isset_vector[__FREESPACE_ISSET_ID];
  }

  public void setFreeSpaceIsSet(boolean value) {
    __isset_vector[__FREESPACE_ISSET_ID] = value;
  }

  public int compareTo(Object other) {
    // Objects of another class are ordered by class name. A null argument throws
    // NullPointerException from getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    StorageMountInfo typedOther = (StorageMountInfo)other;

    lastComparison = TBaseHelper.compareTo(isSetStorageNodeId(), typedOther.isSetStorageNodeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStorageNodeId()) {
      lastComparison = TBaseHelper.compareTo(this.storageNodeId, typedOther.storageNodeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The mount point is reached only when the node ids match in both presence and value. For
    // example, two mounts with the same node id and mount points "/a" and "/b" are ordered here,
    // and their sizes are never consulted.
    lastComparison = TBaseHelper.compareTo(isSetMountPoint(), typedOther.isSetMountPoint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMountPoint()) {
      lastComparison = TBaseHelper.compareTo(this.mountPoint, typedOther.mountPoint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // For the longs, presence comes from the flag array, so a mount with totalSpace flagged
    // differs here from one without the flag even if both hold 0.
    lastComparison = TBaseHelper.compareTo(isSetTotalSpace(), typedOther.isSetTotalSpace());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalSpace()) {
      lastComparison = TBaseHelper.compareTo(this.totalSpace, typedOther.totalSpace);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetFreeSpace(), typedOther.isSetFreeSpace());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFreeSpace()) {
      lastComparison = TBaseHelper.compareTo(this.freeSpace, typedOther.freeSpace);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return lastComparison;
  }

  public void validate() {
  }

  /**
   * Each string is compared by presence and then by String.equals, and a null on only one side
   * makes the mounts unequal.
   */
  public boolean equals(StorageMountInfo other) {
    if (other == null) {
      return false;
    }

    boolean this_present_storageNodeId = this.isSetStorageNodeId();
    boolean other_present_storageNodeId = other.isSetStorageNodeId();
    if (this_present_storageNodeId || other_present_storageNodeId) {
      if (!(this_present_storageNodeId && other_present_storageNodeId)) {
        return false;
      }
      if (!this.storageNodeId.equals(other.storageNodeId)) {
        return false;
      }
    }

    boolean this_present_mountPoint = this.isSetMountPoint();
    boolean other_present_mountPoint = other.isSetMountPoint();
    if (this_present_mountPoint || other_present_mountPoint) {
      if (!(this_present_mountPoint && other_present_mountPoint)) {
        return false;
      }
      if (!this.mountPoint.equals(other.mountPoint)) {
        return false;
      }
    }

    // The sizes are treated as always present, so the flags are ignored. A mount whose totalSpace
    // was set to 100 and then unset still equals one with 100 set, provided the other fields
    // match.
    boolean this_present_totalSpace = true;
    boolean other_present_totalSpace = true;
    if (this_present_totalSpace || other_present_totalSpace) {
      if (!(this_present_totalSpace && other_present_totalSpace)) {
        return false;
      }
      if (this.totalSpace != other.totalSpace) {
        return false;
      }
    }

    boolean this_present_freeSpace = true;
    boolean other_present_freeSpace = true;
    if (this_present_freeSpace || other_present_freeSpace) {
      if (!(this_present_freeSpace && other_present_freeSpace)) {
        return false;
      }
      if (this.freeSpace != other.freeSpace) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_storageNodeId = isSetStorageNodeId();
    builder.append(present_storageNodeId);
    if (present_storageNodeId)
      builder.append(this.storageNodeId);

    boolean present_mountPoint = isSetMountPoint();
    builder.append(present_mountPoint);
    if (present_mountPoint)
      builder.append(this.mountPoint);

    // A constant true flag is hashed before each size's value, in step with equals, so the flag
    // array never affects the hash.
    boolean present_totalSpace = true;
    builder.append(present_totalSpace);
    if (present_totalSpace)
      builder.append(this.totalSpace);

    boolean present_freeSpace = true;
    builder.append(present_freeSpace);
    if (present_freeSpace)
      builder.append(this.freeSpace);

    return builder.toHashCode();
  }

  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof StorageMountInfo)
      return this.equals((StorageMountInfo)that);
    return false;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("StorageMountInfo(");
    sb.append("storageNodeId:");
    if (this.storageNodeId == null) {
      sb.append("null");
    } else {
      sb.append(this.storageNodeId);
    }
    sb.append(", ");
    sb.append("mountPoint:");
    if (this.mountPoint == null) {
      sb.append("null");
    } else {
      sb.append(this.mountPoint);
    }
    sb.append(", ");
    sb.append("totalSpace:");
    // Sizes are printed as raw numbers whether or not their flags are set.
    sb.append(this.totalSpace);
    sb.append(", ");
    sb.append("freeSpace:");
    sb.append(this.freeSpace);
    sb.append(")");
    return sb.toString();
  }

}
