/*
 * Holds a device's build version name, the times of the last OS installation and the last update
 * check, and whether an update exists, with its manifest id, force-install flag, friendly name and
 * the reasons it was not installed. Each of these groups sits beside an ActionStatus field. Object
 * fields count as set when they are non-null, while the five primitive fields keep a separate flag
 * in __isset_vector, raised by their setters and by the full constructor. The constructors and
 * clear() start every status at DID_NOT_ATTEMPT. equals, hashCode and compareTo walk the fields in
 * id order, and deepCopy duplicates the list so a copy can be changed on its own.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

/**
* SystemUpdatesInfo: system version and system update state of the device.
*/
public class SystemUpdatesInfo {
  /**
   * Status for getting this field.
   */
  @TFieldMetadata(id=1)
  public com.amazon.frank.devicecontrol.rpc.ActionStatus roBuildVersionNameStatus;

  /**
   * Value of this field, if it was collected.
   */
  @TFieldMetadata(id=2)
  public java.lang.String roBuildVersionName;

  /**
   * Status for the lastOSInstallationMillis value below. Like every status field it counts as set
   * only while non-null, and the constructors start it at DID_NOT_ATTEMPT.
   */
  @TFieldMetadata(id=3)
  public com.amazon.frank.devicecontrol.rpc.ActionStatus lastOSInstallationMillisStatus;

  /**
   * Primitive, so 0 cannot signal absence. isSetIndex=0 ties it to slot 0 of __isset_vector, which
   * setLastOSInstallationMillis raises and unsetLastOSInstallationMillis lowers without touching
   * the value.
   */
  @TFieldMetadata(id=4, isSetIndex=0)
  public long lastOSInstallationMillis;

  /**
   * Status for lastCheckedMillis; null means unset, exactly as for the other ActionStatus fields.
   */
  @TFieldMetadata(id=5)
  public com.amazon.frank.devicecontrol.rpc.ActionStatus lastCheckedMillisStatus;

  /**
   * Slot 1 of __isset_vector records whether this long was assigned, since a default of 0 looks
   * the same as a real 0.
   */
  @TFieldMetadata(id=6, isSetIndex=1)
  public long lastCheckedMillis;

  /**
   * ActionStatus with no value field of its own next to it. The three fields that follow are
   * primitives tracked in slots 2 to 4 of __isset_vector.
   */
  @TFieldMetadata(id=7)
  public com.amazon.frank.devicecontrol.rpc.ActionStatus checkedForUpdatesStatus;

  /**
   * Its flag lives in slot 2. Because false is also the default, isSetUpdateExists is the only way
   * to tell an unassigned field from a reported false.
   */
  @TFieldMetadata(id=8, isSetIndex=2)
  public boolean updateExists;

  /**
   * If an update exists, which one is it, by manifest ID?
   */
  @TFieldMetadata(id=9, isSetIndex=3)
  public long manifestId;

  /**
   * If an update exists, is it required?
   */
  @TFieldMetadata(id=10, isSetIndex=4)
  public boolean shouldForceInstall;

  /**
   * If a manifest is available, this is its friendly name, if it has one.
   */
  @TFieldMetadata(id=11)
  public java.lang.String packageVersionFriendlyName;

  /**
   * Status for the reasonsNotToInstall list; like the other statuses it is DID_NOT_ATTEMPT after
   * construction or clear().
   */
  @TFieldMetadata(id=12)
  public com.amazon.frank.devicecontrol.rpc.ActionStatus getReasonsNotToInstallStatus;

  /**
   * If an update exists, why was it not installed.
   */
  @TFieldMetadata(id=13)
  public java.util.List<java.lang.String> reasonsNotToInstall;

  /**
   * One set-flag per primitive field, five in all. Object fields need none because null already
   * marks them unset. Each slot is reached only through the constants below, whose values match
   * the isSetIndex entries in the field annotations.
   */
  private boolean[] __isset_vector = new boolean[5];
  private static final int __LASTOSINSTALLATIONMILLIS_ISSET_ID = 0;
  private static final int __LASTCHECKEDMILLIS_ISSET_ID = 1;
  private static final int __UPDATEEXISTS_ISSET_ID = 2;
  private static final int __MANIFESTID_ISSET_ID = 3;
  private static final int __SHOULDFORCEINSTALL_ISSET_ID = 4;

  /**
   * Leaves both strings and the list null and all five primitive flags false, so on a fresh
   * instance only the five status fields count as set.
   */
  public SystemUpdatesInfo() {
    this.roBuildVersionNameStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    this.lastOSInstallationMillisStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    this.lastCheckedMillisStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    this.checkedForUpdatesStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    this.getReasonsNotToInstallStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

  }

  /**
   * Stores every argument as given and marks all five primitives set, even when a passed value is
   * 0 or false. A null status or string argument leaves that field unset. The list is kept by
   * reference, not copied, so later changes to the caller's list show up here.
   */
  public SystemUpdatesInfo(
      com.amazon.frank.devicecontrol.rpc.ActionStatus roBuildVersionNameStatus,
      java.lang.String roBuildVersionName,
      com.amazon.frank.devicecontrol.rpc.ActionStatus lastOSInstallationMillisStatus,
      long lastOSInstallationMillis,
      com.amazon.frank.devicecontrol.rpc.ActionStatus lastCheckedMillisStatus,
      long lastCheckedMillis,
      com.amazon.frank.devicecontrol.rpc.ActionStatus checkedForUpdatesStatus,
      boolean updateExists,
      long manifestId,
      boolean shouldForceInstall,
      java.lang.String packageVersionFriendlyName,
      com.amazon.frank.devicecontrol.rpc.ActionStatus getReasonsNotToInstallStatus,
      java.util.List<java.lang.String> reasonsNotToInstall)
  {
    // Runs the no-argument constructor first so the status defaults exist, although each one is
    // overwritten right after.
    this();
    this.roBuildVersionNameStatus = roBuildVersionNameStatus;
    this.roBuildVersionName = roBuildVersionName;
    this.lastOSInstallationMillisStatus = lastOSInstallationMillisStatus;
    this.lastOSInstallationMillis = lastOSInstallationMillis;
    // Raising the flag here is what separates this constructor from the no-argument one, where the
    // same primitives stay unset.
    setLastOSInstallationMillisIsSet(true);
    this.lastCheckedMillisStatus = lastCheckedMillisStatus;
    this.lastCheckedMillis = lastCheckedMillis;
    setLastCheckedMillisIsSet(true);
    this.checkedForUpdatesStatus = checkedForUpdatesStatus;
    this.updateExists = updateExists;
    setUpdateExistsIsSet(true);
    this.manifestId = manifestId;
    setManifestIdIsSet(true);
    this.shouldForceInstall = shouldForceInstall;
    setShouldForceInstallIsSet(true);
    this.packageVersionFriendlyName = packageVersionFriendlyName;
    this.getReasonsNotToInstallStatus = getReasonsNotToInstallStatus;
    this.reasonsNotToInstall = reasonsNotToInstall;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SystemUpdatesInfo(SystemUpdatesInfo other) {
    // Copies the flags first so the primitive fields below keep the source's set or unset state.
    // This constructor does not call this(), so a status that is null in other stays null here
    // rather than reverting to DID_NOT_ATTEMPT.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetRoBuildVersionNameStatus()) {
      this.roBuildVersionNameStatus = other.roBuildVersionNameStatus;
    }
    if (other.isSetRoBuildVersionName()) {
      this.roBuildVersionName = other.roBuildVersionName;
    }
    if (other.isSetLastOSInstallationMillisStatus()) {
      this.lastOSInstallationMillisStatus = other.lastOSInstallationMillisStatus;
    }
    // Primitive values are copied unconditionally; whether they count as set comes only from the
    // flag array copied above.
    this.lastOSInstallationMillis = other.lastOSInstallationMillis;
    if (other.isSetLastCheckedMillisStatus()) {
      this.lastCheckedMillisStatus = other.lastCheckedMillisStatus;
    }
    this.lastCheckedMillis = other.lastCheckedMillis;
    if (other.isSetCheckedForUpdatesStatus()) {
      this.checkedForUpdatesStatus = other.checkedForUpdatesStatus;
    }
    this.updateExists = other.updateExists;
    this.manifestId = other.manifestId;
    this.shouldForceInstall = other.shouldForceInstall;
    if (other.isSetPackageVersionFriendlyName()) {
      this.packageVersionFriendlyName = other.packageVersionFriendlyName;
    }
    if (other.isSetGetReasonsNotToInstallStatus()) {
      this.getReasonsNotToInstallStatus = other.getReasonsNotToInstallStatus;
    }
    // Builds a fresh ArrayList holding the same String elements, so adding to or removing from one
    // object's list does not affect the other. An unset list stays null in the copy.
    if (other.isSetReasonsNotToInstall()) {
      java.util.List<java.lang.String> __this__reasonsNotToInstall = new java.util.ArrayList<java.lang.String>();
      for (java.lang.String other_element : other.reasonsNotToInstall) {
        __this__reasonsNotToInstall.add(other_element);
      }
      this.reasonsNotToInstall = __this__reasonsNotToInstall;
    }
  }

  /**
   * Same result as the copy constructor, with the same rules on what is shared and what is
   * duplicated.
   */
  public SystemUpdatesInfo deepCopy() {
    return new SystemUpdatesInfo(this);
  }

  /**
   * Creates the list on first use, so calling this on a fresh object turns reasonsNotToInstall
   * from unset to set. Example: on a new instance, adding "x" gives a size of 1 and
   * isSetReasonsNotToInstall() returns true.
   */
  public void addToReasonsNotToInstall(java.lang.String elem) {
    if (this.reasonsNotToInstall == null) {
      this.reasonsNotToInstall = new java.util.ArrayList<java.lang.String>();
    }
    this.reasonsNotToInstall.add(elem);
  }

  /**
   * Returns null, not an empty iterator, when the list is unset, so callers must check before
   * iterating.
   */
  public java.util.Iterator<java.lang.String> getReasonsNotToInstallIterator() {
    return (this.reasonsNotToInstall == null) ? null : this.reasonsNotToInstall.iterator();
  }

  /**
   * Reports 0 both for an unset list and for an empty one; use isSetReasonsNotToInstall to tell
   * them apart.
   */
  public int getReasonsNotToInstallSize() {
    return (this.reasonsNotToInstall == null) ? 0 : this.reasonsNotToInstall.size();
  }

  /**
   * Status for getting this field.
   */
  public com.amazon.frank.devicecontrol.rpc.ActionStatus getRoBuildVersionNameStatus() {
    return this.roBuildVersionNameStatus;
  }

  /**
   * Status for getting this field.
   */
  public void setRoBuildVersionNameStatus(com.amazon.frank.devicecontrol.rpc.ActionStatus roBuildVersionNameStatus) {
    this.roBuildVersionNameStatus = roBuildVersionNameStatus;
  }

  /**
   * Nulls the status instead of restoring DID_NOT_ATTEMPT, which is what clear() does.
   */
  public void unsetRoBuildVersionNameStatus() {
    this.roBuildVersionNameStatus = null;
  }

  /**
   * Returns true if field roBuildVersionNameStatus is set (has been assigned a value) and false otherwise
   */
  public boolean isSetRoBuildVersionNameStatus() {
    return this.roBuildVersionNameStatus != null;
  }

  /**
   * Passing true has no effect, because a reference field becomes set only when a non-null value
   * is assigned; false nulls it. Every object field's setXxxIsSet method behaves the same way.
   */
  public void setRoBuildVersionNameStatusIsSet(boolean value) {
    if (!value) {
      this.roBuildVersionNameStatus = null;
    }
  }

  /**
   * Value of this field, if it was collected.
   */
  public java.lang.String getRoBuildVersionName() {
    return this.roBuildVersionName;
  }

  /**
   * Value of this field, if it was collected.
   */
  public void setRoBuildVersionName(java.lang.String roBuildVersionName) {
    this.roBuildVersionName = roBuildVersionName;
  }

  public void unsetRoBuildVersionName() {
    this.roBuildVersionName = null;
  }

  /**
   * Returns true if field roBuildVersionName is set (has been assigned a value) and false otherwise
   */
  public boolean isSetRoBuildVersionName() {
    return this.roBuildVersionName != null;
  }

  public void setRoBuildVersionNameIsSet(boolean value) {
    if (!value) {
      this.roBuildVersionName = null;
    }
  }

  public com.amazon.frank.devicecontrol.rpc.ActionStatus getLastOSInstallationMillisStatus() {
    return this.lastOSInstallationMillisStatus;
  }

  public void setLastOSInstallationMillisStatus(com.amazon.frank.devicecontrol.rpc.ActionStatus lastOSInstallationMillisStatus) {
    this.lastOSInstallationMillisStatus = lastOSInstallationMillisStatus;
  }

  public void unsetLastOSInstallationMillisStatus() {
    this.lastOSInstallationMillisStatus = null;
  }

  /**
   * Returns true if field lastOSInstallationMillisStatus is set (has been assigned a value) and false otherwise
   */
  public boolean isSetLastOSInstallationMillisStatus() {
    return this.lastOSInstallationMillisStatus != null;
  }

  public void setLastOSInstallationMillisStatusIsSet(boolean value) {
    if (!value) {
      this.lastOSInstallationMillisStatus = null;
    }
  }

  public long getLastOSInstallationMillis() {
    return this.lastOSInstallationMillis;
  }

  /**
   * Every primitive setter follows this pattern: store the value, then raise its flag, so setting
   * 0 still marks the field as assigned.
   */
  public void setLastOSInstallationMillis(long lastOSInstallationMillis) {
    this.lastOSInstallationMillis = lastOSInstallationMillis;
    setLastOSInstallationMillisIsSet(true);
  }

  /**
   * Lowers only the flag. The stored long keeps its last value, which the getter still returns and
   * which equals, hashCode and toString still use.
   */
  public void unsetLastOSInstallationMillis() {
    __isset_vector[__LASTOSINSTALLATIONMILLIS_ISSET_ID] = false;
  }

  /**
   * Returns true if field lastOSInstallationMillis is set (has been assigned a value) and false otherwise
   */
  public boolean isSetLastOSInstallationMillis() {
    return __isset_vector[__LASTOSINSTALLATIONMILLIS_ISSET_ID];
  }

  /**
   * Writes the flag directly without touching the value, so passing true on a fresh object makes 0
   * count as an assigned time.
   */
  public void setLastOSInstallationMillisIsSet(boolean value) {
    __isset_vector[__LASTOSINSTALLATIONMILLIS_ISSET_ID] = value;
  }

  public com.amazon.frank.devicecontrol.rpc.ActionStatus getLastCheckedMillisStatus() {
    return this.lastCheckedMillisStatus;
  }

  public void setLastCheckedMillisStatus(com.amazon.frank.devicecontrol.rpc.ActionStatus lastCheckedMillisStatus) {
    this.lastCheckedMillisStatus = lastCheckedMillisStatus;
  }

  public void unsetLastCheckedMillisStatus() {
    this.lastCheckedMillisStatus = null;
  }

  /**
   * Returns true if field lastCheckedMillisStatus is set (has been assigned a value) and false otherwise
   */
  public boolean isSetLastCheckedMillisStatus() {
    return this.lastCheckedMillisStatus != null;
  }

  public void setLastCheckedMillisStatusIsSet(boolean value) {
    if (!value) {
      this.lastCheckedMillisStatus = null;
    }
  }

  public long getLastCheckedMillis() {
    return this.lastCheckedMillis;
  }

  public void setLastCheckedMillis(long lastCheckedMillis) {
    this.lastCheckedMillis = lastCheckedMillis;
    setLastCheckedMillisIsSet(true);
  }

  public void unsetLastCheckedMillis() {
    __isset_vector[__LASTCHECKEDMILLIS_ISSET_ID] = false;
  }

  /**
   * Returns true if field lastCheckedMillis is set (has been assigned a value) and false otherwise
   */
  public boolean isSetLastCheckedMillis() {
    return __isset_vector[__LASTCHECKEDMILLIS_ISSET_ID];
  }

  public void setLastCheckedMillisIsSet(boolean value) {
    __isset_vector[__LASTCHECKEDMILLIS_ISSET_ID] = value;
  }

  public com.amazon.frank.devicecontrol.rpc.ActionStatus getCheckedForUpdatesStatus() {
    return this.checkedForUpdatesStatus;
  }

  public void setCheckedForUpdatesStatus(com.amazon.frank.devicecontrol.rpc.ActionStatus checkedForUpdatesStatus) {
    this.checkedForUpdatesStatus = checkedForUpdatesStatus;
  }

  public void unsetCheckedForUpdatesStatus() {
    this.checkedForUpdatesStatus = null;
  }

  /**
   * Returns true if field checkedForUpdatesStatus is set (has been assigned a value) and false otherwise
   */
  public boolean isSetCheckedForUpdatesStatus() {
    return this.checkedForUpdatesStatus != null;
  }

  public void setCheckedForUpdatesStatusIsSet(boolean value) {
    if (!value) {
      this.checkedForUpdatesStatus = null;
    }
  }

  public boolean isUpdateExists() {
    return this.updateExists;
  }

  public void setUpdateExists(boolean updateExists) {
    this.updateExists = updateExists;
    setUpdateExistsIsSet(true);
  }

  /**
   * As with the other primitives, the boolean value itself stays as it was; only slot 2 is
   * cleared.
   */
  public void unsetUpdateExists() {
    __isset_vector[__UPDATEEXISTS_ISSET_ID] = false;
  }

  /**
   * Returns true if field updateExists is set (has been assigned a value) and false otherwise
   */
  public boolean isSetUpdateExists() {
    return __isset_vector[__UPDATEEXISTS_ISSET_ID];
  }

  public void setUpdateExistsIsSet(boolean value) {
    __isset_vector[__UPDATEEXISTS_ISSET_ID] = value;
  }

  /**
   * If an update exists, which one is it, by manifest ID?
   */
  public long getManifestId() {
    return this.manifestId;
  }

  /**
   * If an update exists, which one is it, by manifest ID?
   */
  public void setManifestId(long manifestId) {
    this.manifestId = manifestId;
    setManifestIdIsSet(true);
  }

  public void unsetManifestId() {
    __isset_vector[__MANIFESTID_ISSET_ID] = false;
  }

  /**
   * Returns true if field manifestId is set (has been assigned a value) and false otherwise
   */
  public boolean isSetManifestId() {
    return __isset_vector[__MANIFESTID_ISSET_ID];
  }

  public void setManifestIdIsSet(boolean value) {
    __isset_vector[__MANIFESTID_ISSET_ID] = value;
  }

  /**
   * If an update exists, is it required?
   */
  public boolean isShouldForceInstall() {
    return this.shouldForceInstall;
  }

  /**
   * If an update exists, is it required?
   */
  public void setShouldForceInstall(boolean shouldForceInstall) {
    this.shouldForceInstall = shouldForceInstall;
    setShouldForceInstallIsSet(true);
  }

  public void unsetShouldForceInstall() {
    __isset_vector[__SHOULDFORCEINSTALL_ISSET_ID] = false;
  }

  /**
   * Returns true if field shouldForceInstall is set (has been assigned a value) and false otherwise
   */
  public boolean isSetShouldForceInstall() {
    return __isset_vector[__SHOULDFORCEINSTALL_ISSET_ID];
  }

  public void setShouldForceInstallIsSet(boolean value) {
    __isset_vector[__SHOULDFORCEINSTALL_ISSET_ID] = value;
  }

  /**
   * If a manifest is available, this is its friendly name, if it has one.
   */
  public java.lang.String getPackageVersionFriendlyName() {
    return this.packageVersionFriendlyName;
  }

  /**
   * If a manifest is available, this is its friendly name, if it has one.
   */
  public void setPackageVersionFriendlyName(java.lang.String packageVersionFriendlyName) {
    this.packageVersionFriendlyName = packageVersionFriendlyName;
  }

  public void unsetPackageVersionFriendlyName() {
    this.packageVersionFriendlyName = null;
  }

  /**
   * Returns true if field packageVersionFriendlyName is set (has been assigned a value) and false otherwise
   */
  public boolean isSetPackageVersionFriendlyName() {
    return this.packageVersionFriendlyName != null;
  }

  public void setPackageVersionFriendlyNameIsSet(boolean value) {
    if (!value) {
      this.packageVersionFriendlyName = null;
    }
  }

  public com.amazon.frank.devicecontrol.rpc.ActionStatus getGetReasonsNotToInstallStatus() {
    return this.getReasonsNotToInstallStatus;
  }

  public void setGetReasonsNotToInstallStatus(com.amazon.frank.devicecontrol.rpc.ActionStatus getReasonsNotToInstallStatus) {
    this.getReasonsNotToInstallStatus = getReasonsNotToInstallStatus;
  }

  public void unsetGetReasonsNotToInstallStatus() {
    this.getReasonsNotToInstallStatus = null;
  }

  /**
   * Returns true if field getReasonsNotToInstallStatus is set (has been assigned a value) and false otherwise
   */
  public boolean isSetGetReasonsNotToInstallStatus() {
    return this.getReasonsNotToInstallStatus != null;
  }

  public void setGetReasonsNotToInstallStatusIsSet(boolean value) {
    if (!value) {
      this.getReasonsNotToInstallStatus = null;
    }
  }

  /**
   * If an update exists, why was it not installed.
   */
  public java.util.List<java.lang.String> getReasonsNotToInstall() {
    return this.reasonsNotToInstall;
  }

  /**
   * If an update exists, why was it not installed.
   */
  public void setReasonsNotToInstall(java.util.List<java.lang.String> reasonsNotToInstall) {
    this.reasonsNotToInstall = reasonsNotToInstall;
  }

  public void unsetReasonsNotToInstall() {
    this.reasonsNotToInstall = null;
  }

  /**
   * Returns true if field reasonsNotToInstall is set (has been assigned a value) and false otherwise
   */
  public boolean isSetReasonsNotToInstall() {
    return this.reasonsNotToInstall != null;
  }

  public void setReasonsNotToInstallIsSet(boolean value) {
    if (!value) {
      this.reasonsNotToInstall = null;
    }
  }

  /**
   * Any argument that is not a SystemUpdatesInfo, including null, is unequal; matching ones go to
   * the typed overload.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SystemUpdatesInfo)
      return this.equals((SystemUpdatesInfo)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference. Object fields must be
   * both null, or both non-null and equal. The five primitive fields are compared by value alone,
   * so their set flags take no part.
   */
  public boolean equals(SystemUpdatesInfo that) {
    if (that == null)
      return false;

    boolean this_present_roBuildVersionNameStatus = this.isSetRoBuildVersionNameStatus();
    boolean that_present_roBuildVersionNameStatus = that.isSetRoBuildVersionNameStatus();
    if (this_present_roBuildVersionNameStatus || that_present_roBuildVersionNameStatus) {
      // One side set and the other unset counts as a difference; for example, a status of
      // DID_NOT_ATTEMPT against null returns false.
      if (!(this_present_roBuildVersionNameStatus && that_present_roBuildVersionNameStatus))
        return false;
      if (!this.roBuildVersionNameStatus.equals(that.roBuildVersionNameStatus))
        return false;
    }

    boolean this_present_roBuildVersionName = this.isSetRoBuildVersionName();
    boolean that_present_roBuildVersionName = that.isSetRoBuildVersionName();
    if (this_present_roBuildVersionName || that_present_roBuildVersionName) {
      if (!(this_present_roBuildVersionName && that_present_roBuildVersionName))
        return false;
      if (!this.roBuildVersionName.equals(that.roBuildVersionName))
        return false;
    }

    boolean this_present_lastOSInstallationMillisStatus = this.isSetLastOSInstallationMillisStatus();
    boolean that_present_lastOSInstallationMillisStatus = that.isSetLastOSInstallationMillisStatus();
    if (this_present_lastOSInstallationMillisStatus || that_present_lastOSInstallationMillisStatus) {
      if (!(this_present_lastOSInstallationMillisStatus && that_present_lastOSInstallationMillisStatus))
        return false;
      if (!this.lastOSInstallationMillisStatus.equals(that.lastOSInstallationMillisStatus))
        return false;
    }

    // Plain value comparison: an unset field holding 0 equals a set field holding 0.
    if (this.lastOSInstallationMillis != that.lastOSInstallationMillis)
      return false;

    boolean this_present_lastCheckedMillisStatus = this.isSetLastCheckedMillisStatus();
    boolean that_present_lastCheckedMillisStatus = that.isSetLastCheckedMillisStatus();
    if (this_present_lastCheckedMillisStatus || that_present_lastCheckedMillisStatus) {
      if (!(this_present_lastCheckedMillisStatus && that_present_lastCheckedMillisStatus))
        return false;
      if (!this.lastCheckedMillisStatus.equals(that.lastCheckedMillisStatus))
        return false;
    }

    if (this.lastCheckedMillis != that.lastCheckedMillis)
      return false;

    boolean this_present_checkedForUpdatesStatus = this.isSetCheckedForUpdatesStatus();
    boolean that_present_checkedForUpdatesStatus = that.isSetCheckedForUpdatesStatus();
    if (this_present_checkedForUpdatesStatus || that_present_checkedForUpdatesStatus) {
      if (!(this_present_checkedForUpdatesStatus && that_present_checkedForUpdatesStatus))
        return false;
      if (!this.checkedForUpdatesStatus.equals(that.checkedForUpdatesStatus))
        return false;
    }

    if (this.updateExists != that.updateExists)
      return false;

    if (this.manifestId != that.manifestId)
      return false;

    if (this.shouldForceInstall != that.shouldForceInstall)
      return false;

    boolean this_present_packageVersionFriendlyName = this.isSetPackageVersionFriendlyName();
    boolean that_present_packageVersionFriendlyName = that.isSetPackageVersionFriendlyName();
    if (this_present_packageVersionFriendlyName || that_present_packageVersionFriendlyName) {
      if (!(this_present_packageVersionFriendlyName && that_present_packageVersionFriendlyName))
        return false;
      if (!this.packageVersionFriendlyName.equals(that.packageVersionFriendlyName))
        return false;
    }

    boolean this_present_getReasonsNotToInstallStatus = this.isSetGetReasonsNotToInstallStatus();
    boolean that_present_getReasonsNotToInstallStatus = that.isSetGetReasonsNotToInstallStatus();
    if (this_present_getReasonsNotToInstallStatus || that_present_getReasonsNotToInstallStatus) {
      if (!(this_present_getReasonsNotToInstallStatus && that_present_getReasonsNotToInstallStatus))
        return false;
      if (!this.getReasonsNotToInstallStatus.equals(that.getReasonsNotToInstallStatus))
        return false;
    }

    boolean this_present_reasonsNotToInstall = this.isSetReasonsNotToInstall();
    boolean that_present_reasonsNotToInstall = that.isSetReasonsNotToInstall();
    if (this_present_reasonsNotToInstall || that_present_reasonsNotToInstall) {
      if (!(this_present_reasonsNotToInstall && that_present_reasonsNotToInstall))
        return false;
      // List equality checks element by element in order, so the same reasons in a different order
      // are unequal.
      if (!this.reasonsNotToInstall.equals(that.reasonsNotToInstall))
        return false;
    }

    return true;
  }

  /**
   * For each field in id order, mixes in a presence flag and then the value when present, matching
   * what equals compares so that equal objects hash alike.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_roBuildVersionNameStatus = isSetRoBuildVersionNameStatus();
    builder.append(present_roBuildVersionNameStatus);
    if (present_roBuildVersionNameStatus) {
      // Hashes the enum through getValue() rather than through the enum object itself.
      builder.append(roBuildVersionNameStatus.getValue());
    }

    boolean present_roBuildVersionName = isSetRoBuildVersionName();
    builder.append(present_roBuildVersionName);
    if (present_roBuildVersionName) {
      builder.append(roBuildVersionName);
    }

    boolean present_lastOSInstallationMillisStatus = isSetLastOSInstallationMillisStatus();
    builder.append(present_lastOSInstallationMillisStatus);
    if (present_lastOSInstallationMillisStatus) {
      builder.append(lastOSInstallationMillisStatus.getValue());
    }

    // Each primitive always contributes true as its presence marker, mirroring equals, which
    // ignores their set flags.
    builder.append(true);
    builder.append(lastOSInstallationMillis);

    boolean present_lastCheckedMillisStatus = isSetLastCheckedMillisStatus();
    builder.append(present_lastCheckedMillisStatus);
    if (present_lastCheckedMillisStatus) {
      builder.append(lastCheckedMillisStatus.getValue());
    }

    builder.append(true);
    builder.append(lastCheckedMillis);

    boolean present_checkedForUpdatesStatus = isSetCheckedForUpdatesStatus();
    builder.append(present_checkedForUpdatesStatus);
    if (present_checkedForUpdatesStatus) {
      builder.append(checkedForUpdatesStatus.getValue());
    }

    builder.append(true);
    builder.append(updateExists);

    builder.append(true);
    builder.append(manifestId);

    builder.append(true);
    builder.append(shouldForceInstall);

    boolean present_packageVersionFriendlyName = isSetPackageVersionFriendlyName();
    builder.append(present_packageVersionFriendlyName);
    if (present_packageVersionFriendlyName) {
      builder.append(packageVersionFriendlyName);
    }

    boolean present_getReasonsNotToInstallStatus = isSetGetReasonsNotToInstallStatus();
    builder.append(present_getReasonsNotToInstallStatus);
    if (present_getReasonsNotToInstallStatus) {
      builder.append(getReasonsNotToInstallStatus.getValue());
    }

    boolean present_reasonsNotToInstall = isSetReasonsNotToInstall();
    builder.append(present_reasonsNotToInstall);
    if (present_reasonsNotToInstall) {
      builder.append(reasonsNotToInstall);
    }

    return builder.toHashCode();
  }

  /**
   * Orders by class name when the classes differ. Otherwise it goes field by field in id order:
   * for each field the set flags are compared first and, only when this side is set, the values,
   * returning the first nonzero result. A null argument throws NullPointerException at getClass().
   */
  public int compareTo(Object otherObject) {
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }

    int lastComparison = 0;
    SystemUpdatesInfo other = (SystemUpdatesInfo)otherObject;

    lastComparison = TBaseHelper.compareTo(isSetRoBuildVersionNameStatus(), other.isSetRoBuildVersionNameStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when this side is set; the flag comparison just above guarantees
    // that the other side is set too.
    if (isSetRoBuildVersionNameStatus()) {
      lastComparison = TBaseHelper.compareTo(this.roBuildVersionNameStatus, other.roBuildVersionNameStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRoBuildVersionName(), other.isSetRoBuildVersionName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoBuildVersionName()) {
      lastComparison = TBaseHelper.compareTo(this.roBuildVersionName, other.roBuildVersionName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLastOSInstallationMillisStatus(), other.isSetLastOSInstallationMillisStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastOSInstallationMillisStatus()) {
      lastComparison = TBaseHelper.compareTo(this.lastOSInstallationMillisStatus, other.lastOSInstallationMillisStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Primitive fields are ordered by their set flags before their values, whereas equals looks
    // only at the values.
    lastComparison = TBaseHelper.compareTo(isSetLastOSInstallationMillis(), other.isSetLastOSInstallationMillis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastOSInstallationMillis()) {
      lastComparison = TBaseHelper.compareTo(this.lastOSInstallationMillis, other.lastOSInstallationMillis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLastCheckedMillisStatus(), other.isSetLastCheckedMillisStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastCheckedMillisStatus()) {
      lastComparison = TBaseHelper.compareTo(this.lastCheckedMillisStatus, other.lastCheckedMillisStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLastCheckedMillis(), other.isSetLastCheckedMillis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastCheckedMillis()) {
      lastComparison = TBaseHelper.compareTo(this.lastCheckedMillis, other.lastCheckedMillis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCheckedForUpdatesStatus(), other.isSetCheckedForUpdatesStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCheckedForUpdatesStatus()) {
      lastComparison = TBaseHelper.compareTo(this.checkedForUpdatesStatus, other.checkedForUpdatesStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetUpdateExists(), other.isSetUpdateExists());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUpdateExists()) {
      lastComparison = TBaseHelper.compareTo(this.updateExists, other.updateExists);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetManifestId(), other.isSetManifestId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManifestId()) {
      lastComparison = TBaseHelper.compareTo(this.manifestId, other.manifestId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetShouldForceInstall(), other.isSetShouldForceInstall());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShouldForceInstall()) {
      lastComparison = TBaseHelper.compareTo(this.shouldForceInstall, other.shouldForceInstall);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPackageVersionFriendlyName(), other.isSetPackageVersionFriendlyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageVersionFriendlyName()) {
      lastComparison = TBaseHelper.compareTo(this.packageVersionFriendlyName, other.packageVersionFriendlyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetGetReasonsNotToInstallStatus(), other.isSetGetReasonsNotToInstallStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGetReasonsNotToInstallStatus()) {
      lastComparison = TBaseHelper.compareTo(this.getReasonsNotToInstallStatus, other.getReasonsNotToInstallStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetReasonsNotToInstall(), other.isSetReasonsNotToInstall());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReasonsNotToInstall()) {
      lastComparison = TBaseHelper.compareTo(this.reasonsNotToInstall, other.reasonsNotToInstall);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched, either in value or by being unset on both sides.
    return 0;
  }

  /**
   * Returns the object to the no-argument constructor's state: statuses back to DID_NOT_ATTEMPT,
   * strings and list null, and primitives zeroed with their flags lowered.
   */
  public void clear() {
    this.roBuildVersionNameStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    this.roBuildVersionName = null;
    this.lastOSInstallationMillisStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    // Lowering the flag and zeroing the value together leaves no stale number behind for equals,
    // hashCode or toString, which read the value whatever the flag says.
    setLastOSInstallationMillisIsSet(false);
    this.lastOSInstallationMillis = 0;
    this.lastCheckedMillisStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    setLastCheckedMillisIsSet(false);
    this.lastCheckedMillis = 0;
    this.checkedForUpdatesStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    setUpdateExistsIsSet(false);
    this.updateExists = false;
    setManifestIdIsSet(false);
    this.manifestId = 0;
    setShouldForceInstallIsSet(false);
    this.shouldForceInstall = false;
    this.packageVersionFriendlyName = null;
    this.getReasonsNotToInstallStatus = com.amazon.frank.devicecontrol.rpc.ActionStatus.DID_NOT_ATTEMPT;

    // The list is dropped rather than emptied, so a list previously obtained from
    // getReasonsNotToInstall keeps its contents.
    this.reasonsNotToInstall = null;
  }

  /**
   * Performs no checks, so any mix of set and unset fields passes.
   */
  public void validate() {
  }

  /**
   * Renders every field in id order as name:value, separated by commas. Primitives print their
   * stored values even when unset, and null object fields print as null. For a fresh instance, for
   * example, the output contains roBuildVersionName:null and lastOSInstallationMillis:0.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("SystemUpdatesInfo(");
    sb.append("roBuildVersionNameStatus:");
    if (this.roBuildVersionNameStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.roBuildVersionNameStatus);
    }
    sb.append(", ");
    sb.append("roBuildVersionName:");
    if (this.roBuildVersionName == null) {
      sb.append("null");
    } else {
      sb.append(this.roBuildVersionName);
    }
    sb.append(", ");
    sb.append("lastOSInstallationMillisStatus:");
    if (this.lastOSInstallationMillisStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.lastOSInstallationMillisStatus);
    }
    sb.append(", ");
    sb.append("lastOSInstallationMillis:");
    // Printed without consulting the flag, so an unset time and an assigned 0 look identical here.
    sb.append(this.lastOSInstallationMillis);
    sb.append(", ");
    sb.append("lastCheckedMillisStatus:");
    if (this.lastCheckedMillisStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.lastCheckedMillisStatus);
    }
    sb.append(", ");
    sb.append("lastCheckedMillis:");
    sb.append(this.lastCheckedMillis);
    sb.append(", ");
    sb.append("checkedForUpdatesStatus:");
    if (this.checkedForUpdatesStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.checkedForUpdatesStatus);
    }
    sb.append(", ");
    sb.append("updateExists:");
    sb.append(this.updateExists);
    sb.append(", ");
    sb.append("manifestId:");
    sb.append(this.manifestId);
    sb.append(", ");
    sb.append("shouldForceInstall:");
    sb.append(this.shouldForceInstall);
    sb.append(", ");
    sb.append("packageVersionFriendlyName:");
    if (this.packageVersionFriendlyName == null) {
      sb.append("null");
    } else {
      sb.append(this.packageVersionFriendlyName);
    }
    sb.append(", ");
    sb.append("getReasonsNotToInstallStatus:");
    if (this.getReasonsNotToInstallStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.getReasonsNotToInstallStatus);
    }
    sb.append(", ");
    sb.append("reasonsNotToInstall:");
    // The list prints through its own toString, for example [a, b] for an ArrayList holding two
    // reasons.
    if (this.reasonsNotToInstall == null) {
      sb.append("null");
    } else {
      sb.append(this.reasonsNotToInstall);
    }
    sb.append(")");
    return sb.toString();
  }

}
