/*
 * Holds a version string and a string-to-string map as two numbered fields, each counted as set
 * exactly when it is non-null. Callers fill it through the all-args constructor, the setters or
 * putToKeyValuePairs, and read it through the getters. The copy constructor and deepCopy give a
 * copy with its own map. equals, hashCode and compareTo all visit version and then the map,
 * checking presence before value, so two instances with both fields null are equal and hash alike.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class SmartConnectInfo {

  @TFieldMetadata(id = 1)
  public String version;
  @TFieldMetadata(id = 2)
  public java.util.Map<String, String> keyValuePairs;

  public SmartConnectInfo() {
  }

  public SmartConnectInfo(java.lang.String version, java.util.Map<String, String> keyValuePairs) {
    this();
    this.version = version;
    this.keyValuePairs = keyValuePairs;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SmartConnectInfo(SmartConnectInfo other) {
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    if (other.isSetKeyValuePairs()) {
      // A fresh HashMap is built whatever map type the source holds, so a later put on either
      // object does not show in the other. Keys and values are strings, which cannot change, so
      // sharing them is harmless.
      java.util.Map<String, String> __this__keyValuePairs = new java.util.HashMap<String, String>();
      for (java.util.Map.Entry<String, String> other_element : other.keyValuePairs.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__keyValuePairs_copy_key = other_element_key;

        String __this__keyValuePairs_copy_value = other_element_value;

        __this__keyValuePairs.put(__this__keyValuePairs_copy_key, __this__keyValuePairs_copy_value);
      }
      this.keyValuePairs = __this__keyValuePairs;
    }
  }

  public SmartConnectInfo deepCopy() {
    return new SmartConnectInfo(this);
  }

  public void clear() {
    this.version = null;
    this.keyValuePairs = null;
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

  /**
   * Passing true has no effect, because presence is derived from the reference being non-null;
   * only false changes anything, by clearing the value.
   */
  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  /**
   * Returns 0 both when the map is unset and when it is set but empty. Use isSetKeyValuePairs to
   * tell these apart, since equals treats an unset map and an empty one as different.
   */
  public int getKeyValuePairsSize() {
    return (this.keyValuePairs == null) ? 0 : this.keyValuePairs.size();
  }

  public void putToKeyValuePairs(String key, String val) {
    // The map is created on the first put, so a put after clear() starts a new empty HashMap
    // instead of failing.
    if (this.keyValuePairs == null) {
      this.keyValuePairs = new java.util.HashMap<String, String>();
    }
    this.keyValuePairs.put(key, val);
  }

  /**
   * Returns the held map itself, so changes made through it alter this object and its equals and
   * hashCode results.
   */
  public java.util.Map<String, String> getKeyValuePairs() {
    return this.keyValuePairs;
  }

  public void setKeyValuePairs(java.util.Map<String, String> keyValuePairs) {
    this.keyValuePairs = keyValuePairs;
  }

  public void unsetKeyValuePairs() {
    this.keyValuePairs = null;
  }

  /** Returns true if field keyValuePairs is set (has been assigned a value) and false otherwise */
  public boolean isSetKeyValuePairs() {
    return this.keyValuePairs != null;
  }

  public void setKeyValuePairsIsSet(boolean value) {
    if (!value) {
      this.keyValuePairs = null;
    }
  }

  public int compareTo(Object other) {
    // Objects of another class are ordered by class name. A null argument throws
    // NullPointerException from getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    SmartConnectInfo typedOther = (SmartConnectInfo)other;

    // Presence is compared first, and the values are compared only when this side is set; a
    // difference in presence has already returned by then.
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
    lastComparison = TBaseHelper.compareTo(isSetKeyValuePairs(), typedOther.isSetKeyValuePairs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyValuePairs()) {
      lastComparison = TBaseHelper.compareTo(this.keyValuePairs, typedOther.keyValuePairs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return lastComparison;
  }

  public void validate() {
  }

  /**
   * A field that is null on both sides counts as equal, and one that is null on only one side
   * makes the objects unequal.
   */
  public boolean equals(SmartConnectInfo other) {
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

    boolean this_present_keyValuePairs = this.isSetKeyValuePairs();
    boolean other_present_keyValuePairs = other.isSetKeyValuePairs();
    if (this_present_keyValuePairs || other_present_keyValuePairs) {
      if (!(this_present_keyValuePairs && other_present_keyValuePairs)) {
        return false;
      }
      if (!this.keyValuePairs.equals(other.keyValuePairs)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = isSetVersion();
    // The presence flag is mixed in before the value so that the hash follows the same
    // presence-then-value rule as equals.
    builder.append(present_version);
    if (present_version)
      builder.append(this.version);

    boolean present_keyValuePairs = isSetKeyValuePairs();
    builder.append(present_keyValuePairs);
    if (present_keyValuePairs)
      builder.append(this.keyValuePairs);

    return builder.toHashCode();
  }

  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof SmartConnectInfo)
      return this.equals((SmartConnectInfo)that);
    return false;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("SmartConnectInfo(");
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("keyValuePairs:");
    if (this.keyValuePairs == null) {
      sb.append("null");
    } else {
      sb.append(this.keyValuePairs);
    }
    sb.append(")");
    return sb.toString();
  }

}
