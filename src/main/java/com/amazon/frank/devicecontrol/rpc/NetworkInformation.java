/*
 * Holds network settings as a Thrift-style record: each public field carries a field id through
 * TFieldMetadata, and every field except the int primaryNetworkType counts as unset while it is
 * null. The int field tracks presence in a one-slot boolean vector instead, which its setter, its
 * unsetter and the three-argument constructor update. Copying, clearing, ordering, equality,
 * hashing and printing all walk the fields in id order and check presence before touching a value.
 * The public fields and the live map returned by getMacAddresses are shared state, so a change
 * made through either is seen by every holder of the object.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 *  The NetworkInformation holds the network information currently in use.  
 * 
 */
public class NetworkInformation {

  /**
   *  The current version of this data structure.
   */
  @TFieldMetadata(id=1)
  public String version;

  /**
   *  The type of the primary network interface.
   */
  @TFieldMetadata(id=2, isSetIndex = 0)
  public int primaryNetworkType;

  /**
   * Field id 3; null means unset, and copying and ordering go through SmartConnectInfo's own copy
   * constructor and compareTo.
   */
  @TFieldMetadata(id=3)
  public SmartConnectInfo smartConnectInfo;
  /**
   * Field id 4; null means unset, and toString leaves it out while it is unset.
   */
  @TFieldMetadata(id=4)
  public String ssid;

  /**
   *  The IP addresses, gateways and DNS servers
   */
  @TFieldMetadata(id=5)
  public IPAddress ipv4;
  /**
   * Field id 6, the same type as ipv4; copying this object duplicates it through the IPAddress
   * copy constructor rather than sharing it.
   */
  @TFieldMetadata(id=6)
  public IPAddress ipv6;
  /**
   * Field ids 7 to 9 are plain strings: null means unset, and copying this object shares them by
   * reference, which is harmless because strings are immutable.
   */
  @TFieldMetadata(id=7)
  public String gateway;
  @TFieldMetadata(id=8)
  public String dnsPrimary;
  @TFieldMetadata(id=9)
  public String dnsSecondary;
  /**
   * Field id 10; null means unset, whereas an empty map counts as set and takes part in
   * comparison, equality and printing.
   */
  @TFieldMetadata(id=10)
  public Map<String,String> macAddresses;
  /**
   * Slot in __isset_vector that holds the presence flag of primaryNetworkType; it matches
   * isSetIndex = 0 on that field, and the other methods index slot 0 directly.
   */
  private static final int __PRIMARYNETWORKTYPE_ISSET_ID = 0;
  /**
   * Presence flags for primitive fields, needed because an int cannot be null; only
   * primaryNetworkType uses one, and a fresh object starts with the flag false.
   */
  private boolean[] __isset_vector = new boolean[1];

  /**
   * Leaves every object field null and the flag false, so no field counts as set.
   */
  public NetworkInformation() {
  }

  public NetworkInformation(
      String version,
      int primaryNetworkType,
      SmartConnectInfo smartConnectInfo)
  {
    this();
    this.version = version;
    this.primaryNetworkType = primaryNetworkType;
    // Marks primaryNetworkType as set even when the value passed is 0, so isSetPrimaryNetworkType
    // returns true afterwards.
    this.__isset_vector[0] = true;
    this.smartConnectInfo = smartConnectInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public NetworkInformation(NetworkInformation other) {
    // Copies the presence flags first, so an unset primaryNetworkType stays unset in the copy even
    // though its int value is copied without any check below.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    this.primaryNetworkType = other.primaryNetworkType;
    if (other.isSetSmartConnectInfo()) {
      // Nested structs are rebuilt through their own copy constructors, so the copy does not share
      // the SmartConnectInfo object with the source.
      this.smartConnectInfo = new SmartConnectInfo(other.smartConnectInfo);
    }
    if (other.isSetSsid()) {
      this.ssid = other.ssid;
    }
    if (other.isSetIpv4()) {
      this.ipv4 = new IPAddress(other.ipv4);
    }
    if (other.isSetIpv6()) {
      this.ipv6 = new IPAddress(other.ipv6);
    }
    if (other.isSetGateway()) {
      this.gateway = other.gateway;
    }
    if (other.isSetDnsPrimary()) {
      this.dnsPrimary = other.dnsPrimary;
    }
    if (other.isSetDnsSecondary()) {
      this.dnsSecondary = other.dnsSecondary;
    }
    if (other.isSetMacAddresses()) {
      // Builds a fresh HashMap entry by entry, so later puts or removals on either map leave the
      // other alone; the String keys and values themselves are shared.
      Map<String,String> __this__macAddresses = new HashMap<String,String>();
      for (Map.Entry<String, String> other_element : other.macAddresses.entrySet()) {

        String other_element_key = other_element.getKey();
        String other_element_value = other_element.getValue();

        String __this__macAddresses_copy_key = other_element_key;

        String __this__macAddresses_copy_value = other_element_value;

        __this__macAddresses.put(__this__macAddresses_copy_key, __this__macAddresses_copy_value);
      }
      this.macAddresses = __this__macAddresses;
    }
  }

  /**
   * Delegates to the copy constructor; for example, the copy's ipv4 is a new IPAddress object, so
   * assigning its fields leaves this object's ipv4 untouched.
   */
  public NetworkInformation deepCopy() {
    return new NetworkInformation(this);
  }

  /**
   * Returns the object to the state the no-argument constructor gives: every object field null,
   * the flag false and the int back to 0.
   */
  public void clear() {
    this.version = null;
    setPrimaryNetworkTypeIsSet(false);
    this.primaryNetworkType = 0;
    this.smartConnectInfo = null;
    this.ssid = null;
    this.ipv4 = null;
    this.ipv6 = null;
    this.gateway = null;
    this.dnsPrimary = null;
    this.dnsSecondary = null;
    this.macAddresses = null;
  }

  /**
   *  The current version of this data structure.
   */
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Same effect as setVersion(null) or setVersionIsSet(false).
   */
  public void unsetVersion() {
    this.version = null;
  }

  /** Returns true if field version is set (has been assigned a value) and false otherwise */
  public boolean isSetVersion() {
    return this.version != null;
  }

  /**
   * Passing true does nothing, because presence of an object field is just a non-null value;
   * passing false drops the value.
   */
  public void setVersionIsSet(boolean __value) {
    if (!__value) {
      this.version = null;
    }
  }

  /**
   *  The type of the primary network interface.
   */
  public int getPrimaryNetworkType() {
    return primaryNetworkType;
  }

  /**
   * Any value, 0 included, marks the field as present.
   */
  public void setPrimaryNetworkType(int primaryNetworkType) {
    this.primaryNetworkType = primaryNetworkType;
    this.__isset_vector[0] = true;
  }

  /**
   * Clears only the flag; the old int value stays readable through getPrimaryNetworkType and still
   * feeds equals, hashCode and toString.
   */
  public void unsetPrimaryNetworkType() {
    this.__isset_vector[0] = false;
  }

  /** Returns true if field primaryNetworkType is set (has been assigned a value) and false otherwise */
  public boolean isSetPrimaryNetworkType() {
    return this.__isset_vector[0];
  }

  /**
   * Unlike the object-field variants, passing true marks the int as present without changing its
   * value.
   */
  public void setPrimaryNetworkTypeIsSet(boolean __value) {
    this.__isset_vector[0] = __value;
  }

  public SmartConnectInfo getSmartConnectInfo() {
    return smartConnectInfo;
  }

  public void setSmartConnectInfo(SmartConnectInfo smartConnectInfo) {
    this.smartConnectInfo = smartConnectInfo;
  }

  public void unsetSmartConnectInfo() {
    this.smartConnectInfo = null;
  }

  /** Returns true if field smartConnectInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetSmartConnectInfo() {
    return this.smartConnectInfo != null;
  }

  /**
   * Same rule as setVersionIsSet: true is ignored and false nulls the field.
   */
  public void setSmartConnectInfoIsSet(boolean __value) {
    if (!__value) {
      this.smartConnectInfo = null;
    }
  }

  public String getSsid() {
    return ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  public void unsetSsid() {
    this.ssid = null;
  }

  /** Returns true if field ssid is set (has been assigned a value) and false otherwise */
  public boolean isSetSsid() {
    return this.ssid != null;
  }

  public void setSsidIsSet(boolean __value) {
    if (!__value) {
      this.ssid = null;
    }
  }

  /**
   *  The IP addresses, gateways and DNS servers
   */
  public IPAddress getIpv4() {
    return ipv4;
  }

  public void setIpv4(IPAddress ipv4) {
    this.ipv4 = ipv4;
  }

  public void unsetIpv4() {
    this.ipv4 = null;
  }

  /** Returns true if field ipv4 is set (has been assigned a value) and false otherwise */
  public boolean isSetIpv4() {
    return this.ipv4 != null;
  }

  public void setIpv4IsSet(boolean __value) {
    if (!__value) {
      this.ipv4 = null;
    }
  }

  public IPAddress getIpv6() {
    return ipv6;
  }

  public void setIpv6(IPAddress ipv6) {
    this.ipv6 = ipv6;
  }

  public void unsetIpv6() {
    this.ipv6 = null;
  }

  /** Returns true if field ipv6 is set (has been assigned a value) and false otherwise */
  public boolean isSetIpv6() {
    return this.ipv6 != null;
  }

  public void setIpv6IsSet(boolean __value) {
    if (!__value) {
      this.ipv6 = null;
    }
  }

  public String getGateway() {
    return gateway;
  }

  public void setGateway(String gateway) {
    this.gateway = gateway;
  }

  public void unsetGateway() {
    this.gateway = null;
  }

  /** Returns true if field gateway is set (has been assigned a value) and false otherwise */
  public boolean isSetGateway() {
    return this.gateway != null;
  }

  public void setGatewayIsSet(boolean __value) {
    if (!__value) {
      this.gateway = null;
    }
  }

  public String getDnsPrimary() {
    return dnsPrimary;
  }

  public void setDnsPrimary(String dnsPrimary) {
    this.dnsPrimary = dnsPrimary;
  }

  public void unsetDnsPrimary() {
    this.dnsPrimary = null;
  }

  /** Returns true if field dnsPrimary is set (has been assigned a value) and false otherwise */
  public boolean isSetDnsPrimary() {
    return this.dnsPrimary != null;
  }

  public void setDnsPrimaryIsSet(boolean __value) {
    if (!__value) {
      this.dnsPrimary = null;
    }
  }

  public String getDnsSecondary() {
    return dnsSecondary;
  }

  public void setDnsSecondary(String dnsSecondary) {
    this.dnsSecondary = dnsSecondary;
  }

  public void unsetDnsSecondary() {
    this.dnsSecondary = null;
  }

  /** Returns true if field dnsSecondary is set (has been assigned a value) and false otherwise */
  public boolean isSetDnsSecondary() {
    return this.dnsSecondary != null;
  }

  public void setDnsSecondaryIsSet(boolean __value) {
    if (!__value) {
      this.dnsSecondary = null;
    }
  }

  /**
   * Treats an unset map as empty; for example, after clear this returns 0 while getMacAddresses
   * returns null.
   */
  public int getMacAddressesSize() {
    return (this.macAddresses == null) ? 0 : this.macAddresses.size();
  }

  /**
   * Returns the stored map itself rather than a copy, so a caller's edits change this object.
   */
  public Map<String,String> getMacAddresses() {
    return this.macAddresses;
  }

  /**
   * Creates the map on first use, so the first put also makes the field set; a later put with the
   * same key replaces the earlier value through Map.put.
   */
  public void putToMacAddresses(String key, String val) {
    if (this.macAddresses == null) {
      this.macAddresses = new HashMap<String, String>();
    }
    this.macAddresses.put(key, val);
  }

  /**
   * Stores the caller's map by reference; a null argument leaves the field unset.
   */
  public void setMacAddresses(Map<String,String> macAddresses) {
    this.macAddresses = macAddresses;
  }

  public void unsetMacAddresses() {
    this.macAddresses = null;
  }

  /** Returns true if field macAddresses is set (has been assigned a value) and false otherwise */
  public boolean isSetMacAddresses() {
    return this.macAddresses != null;
  }

  /**
   * Same rule as setVersionIsSet: true is ignored and false drops the map.
   */
  public void setMacAddressesIsSet(boolean __value) {
    if (!__value) {
      this.macAddresses = null;
    }
  }

  /**
   * Compares field by field; objects of a different class are ordered by class name.
   */
  public int compareTo(Object other) {
    // Holds the result of the current step; the first nonzero result decides the ordering and is
    // returned at once.
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // The class check above guarantees that this cast succeeds.
    NetworkInformation typedOther = (NetworkInformation) other;

    // For each field in id order, presence is compared first and the values only when both sides
    // have them; for example, if only this object has a version, the result comes from the two
    // booleans alone and no later field is examined.
    lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(version, typedOther.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Presence of the int comes from the isset vector rather than from a null check.
    lastComparison = TBaseHelper.compareTo(__isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID], typedOther.__isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[__PRIMARYNETWORKTYPE_ISSET_ID]) {
      lastComparison = TBaseHelper.compareTo(primaryNetworkType, typedOther.primaryNetworkType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSmartConnectInfo(), typedOther.isSetSmartConnectInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSmartConnectInfo()) {
      // Nested structs order themselves through their own compareTo.
      lastComparison = smartConnectInfo.compareTo(typedOther.smartConnectInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSsid(), typedOther.isSetSsid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSsid()) {
      lastComparison = TBaseHelper.compareTo(ssid, typedOther.ssid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetIpv4(), typedOther.isSetIpv4());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIpv4()) {
      lastComparison = ipv4.compareTo(typedOther.ipv4);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetIpv6(), typedOther.isSetIpv6());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIpv6()) {
      lastComparison = ipv6.compareTo(typedOther.ipv6);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetGateway(), typedOther.isSetGateway());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGateway()) {
      lastComparison = TBaseHelper.compareTo(gateway, typedOther.gateway);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDnsPrimary(), typedOther.isSetDnsPrimary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDnsPrimary()) {
      lastComparison = TBaseHelper.compareTo(dnsPrimary, typedOther.dnsPrimary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDnsSecondary(), typedOther.isSetDnsSecondary());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDnsSecondary()) {
      lastComparison = TBaseHelper.compareTo(dnsSecondary, typedOther.dnsSecondary);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMacAddresses(), typedOther.isSetMacAddresses());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMacAddresses()) {
      lastComparison = TBaseHelper.compareTo(macAddresses, typedOther.macAddresses);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every field matched in both presence and value.
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    // Delegates to the typed overload, which does the field-by-field comparison.
    if (that instanceof NetworkInformation) {
      return this.equals((NetworkInformation) that);
    }
    return false;
  }

  public boolean equals(NetworkInformation that) {
    if (that == null) {
      return false;
    }

    // A field unset on both sides counts as equal, a field set on one side only makes the objects
    // unequal, and a field set on both sides compares the values with equals.
    boolean this_present_version = true && this.isSetVersion();
    boolean that_present_version = true && that.isSetVersion();
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (!this.version.equals(that.version))
        return false;
    }

    // The int is always treated as present, so only the two values are compared and the isset flag
    // plays no part; for example, an unset field holding 0 equals a set field holding 0.
    boolean this_present_primaryNetworkType = true;
    boolean that_present_primaryNetworkType = true;
    if (this_present_primaryNetworkType || that_present_primaryNetworkType) {
      if (!(this_present_primaryNetworkType && that_present_primaryNetworkType))
        return false;
      if (this.primaryNetworkType != that.primaryNetworkType)
        return false;
    }

    boolean this_present_smartConnectInfo = true && this.isSetSmartConnectInfo();
    boolean that_present_smartConnectInfo = true && that.isSetSmartConnectInfo();
    if (this_present_smartConnectInfo || that_present_smartConnectInfo) {
      if (!(this_present_smartConnectInfo && that_present_smartConnectInfo))
        return false;
      if (!this.smartConnectInfo.equals(that.smartConnectInfo))
        return false;
    }

    boolean this_present_ssid = true && this.isSetSsid();
    boolean that_present_ssid = true && that.isSetSsid();
    if (this_present_ssid || that_present_ssid) {
      if (!(this_present_ssid && that_present_ssid))
        return false;
      if (!this.ssid.equals(that.ssid))
        return false;
    }

    boolean this_present_ipv4 = true && this.isSetIpv4();
    boolean that_present_ipv4 = true && that.isSetIpv4();
    if (this_present_ipv4 || that_present_ipv4) {
      if (!(this_present_ipv4 && that_present_ipv4))
        return false;
      if (!this.ipv4.equals(that.ipv4))
        return false;
    }

    boolean this_present_ipv6 = true && this.isSetIpv6();
    boolean that_present_ipv6 = true && that.isSetIpv6();
    if (this_present_ipv6 || that_present_ipv6) {
      if (!(this_present_ipv6 && that_present_ipv6))
        return false;
      if (!this.ipv6.equals(that.ipv6))
        return false;
    }

    boolean this_present_gateway = true && this.isSetGateway();
    boolean that_present_gateway = true && that.isSetGateway();
    if (this_present_gateway || that_present_gateway) {
      if (!(this_present_gateway && that_present_gateway))
        return false;
      if (!this.gateway.equals(that.gateway))
        return false;
    }

    boolean this_present_dnsPrimary = true && this.isSetDnsPrimary();
    boolean that_present_dnsPrimary = true && that.isSetDnsPrimary();
    if (this_present_dnsPrimary || that_present_dnsPrimary) {
      if (!(this_present_dnsPrimary && that_present_dnsPrimary))
        return false;
      if (!this.dnsPrimary.equals(that.dnsPrimary))
        return false;
    }

    boolean this_present_dnsSecondary = true && this.isSetDnsSecondary();
    boolean that_present_dnsSecondary = true && that.isSetDnsSecondary();
    if (this_present_dnsSecondary || that_present_dnsSecondary) {
      if (!(this_present_dnsSecondary && that_present_dnsSecondary))
        return false;
      if (!this.dnsSecondary.equals(that.dnsSecondary))
        return false;
    }

    boolean this_present_macAddresses = true && this.isSetMacAddresses();
    boolean that_present_macAddresses = true && that.isSetMacAddresses();
    if (this_present_macAddresses || that_present_macAddresses) {
      if (!(this_present_macAddresses && that_present_macAddresses))
        return false;
      // Map equality follows Map.equals, so the order in which entries were added does not matter.
      if (!this.macAddresses.equals(that.macAddresses))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    
    // Each field contributes its presence flag and then, only when present, its value, following
    // the same presence rules as the typed equals.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_version = true && (isSetVersion());
    builder.append(present_version);
    if (present_version)
      builder.append(version);

    // Always true, matching equals, so the int value always feeds the hash whatever its flag says.
    boolean present_primaryNetworkType = true;
    builder.append(present_primaryNetworkType);
    if (present_primaryNetworkType)
      builder.append(primaryNetworkType);

    boolean present_smartConnectInfo = true && (isSetSmartConnectInfo());
    builder.append(present_smartConnectInfo);
    if (present_smartConnectInfo)
      builder.append(smartConnectInfo);

    boolean present_ssid = true && (isSetSsid());
    builder.append(present_ssid);
    if (present_ssid)
      builder.append(ssid);

    boolean present_ipv4 = true && (isSetIpv4());
    builder.append(present_ipv4);
    if (present_ipv4)
      builder.append(ipv4);

    boolean present_ipv6 = true && (isSetIpv6());
    builder.append(present_ipv6);
    if (present_ipv6)
      builder.append(ipv6);

    boolean present_gateway = true && (isSetGateway());
    builder.append(present_gateway);
    if (present_gateway)
      builder.append(gateway);

    boolean present_dnsPrimary = true && (isSetDnsPrimary());
    builder.append(present_dnsPrimary);
    if (present_dnsPrimary)
      builder.append(dnsPrimary);

    boolean present_dnsSecondary = true && (isSetDnsSecondary());
    builder.append(present_dnsSecondary);
    if (present_dnsSecondary)
      builder.append(dnsSecondary);

    boolean present_macAddresses = true && (isSetMacAddresses());
    builder.append(present_macAddresses);
    if (present_macAddresses)
      builder.append(macAddresses);

    return builder.toHashCode();
  }

  public void validate() {
  }

  @Override
  public String toString() {
    // The first three fields are always printed, with null shown as "null" and the int shown even
    // when unset; the rest appear only when set. For example, a fresh object prints
    // NetworkInformation(version:null, primaryNetworkType:0, smartConnectInfo:null).
    StringBuffer sb = new StringBuffer("NetworkInformation(");
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("primaryNetworkType:");
    sb.append(this.primaryNetworkType);
    sb.append(", ");
    sb.append("smartConnectInfo:");
    if (this.smartConnectInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.smartConnectInfo);
    }
    // For example, with ssid set to home and every later field unset, the output ends in
    // smartConnectInfo:null, ssid:home).
    if (isSetSsid()) {
      sb.append(", ");
      sb.append("ssid:");
      if (this.ssid == null) {
        sb.append("null");
      } else {
        sb.append(this.ssid);
      }
    }
    if (isSetIpv4()) {
      sb.append(", ");
      sb.append("ipv4:");
      if (this.ipv4 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv4);
      }
    }
    if (isSetIpv6()) {
      sb.append(", ");
      sb.append("ipv6:");
      if (this.ipv6 == null) {
        sb.append("null");
      } else {
        sb.append(this.ipv6);
      }
    }
    if (isSetGateway()) {
      sb.append(", ");
      sb.append("gateway:");
      if (this.gateway == null) {
        sb.append("null");
      } else {
        sb.append(this.gateway);
      }
    }
    if (isSetDnsPrimary()) {
      sb.append(", ");
      sb.append("dnsPrimary:");
      if (this.dnsPrimary == null) {
        sb.append("null");
      } else {
        sb.append(this.dnsPrimary);
      }
    }
    if (isSetDnsSecondary()) {
      sb.append(", ");
      sb.append("dnsSecondary:");
      if (this.dnsSecondary == null) {
        sb.append("null");
      } else {
        sb.append(this.dnsSecondary);
      }
    }
    if (isSetMacAddresses()) {
      sb.append(", ");
      sb.append("macAddresses:");
      if (this.macAddresses == null) {
        sb.append("null");
      } else {
        sb.append(this.macAddresses);
      }
    }
    sb.append(")");
    return sb.toString();
  }

}
