/*
 * Holds a device status record: a long timestamp plus six optional version strings, each tagged
 * with a numeric field id through TFieldMetadata. Presence is tracked two ways. The timestamp has
 * a flag in slot 0 of __isset_vector. Each string counts as present exactly when it is non-null,
 * so the string isSet, unset and setXIsSet methods only test or null the reference. compareTo
 * walks the fields in id order, presence before value, while equals and hashCode cover the same
 * seven fields; copies get their own flag array so they never share presence state.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TFieldMetadata;

public class DeviceStatus {
   /**
    * Names slot 0 of __isset_vector, the slot the timestamp accessors and the isSetIndex = 0
    * annotation refer to; the methods index it with the literal 0.
    */
   private static final int __CURRENTTIMESTAMP_ISSET_ID = 0;
   /**
    * One presence flag per primitive field; only the timestamp needs one, since the string fields
    * use null for absence, so every constructor allocates length 1.
    */
   private boolean[] __isset_vector;
   /**
    * isSetIndex = 0 ties this field to __isset_vector[0]; a primitive long cannot be null, so a
    * value of 0L alone does not mean unset.
    */
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public long currentTimestamp;
   /**
    * String fields carry no isSetIndex: their presence is the non-null test used throughout the
    * class.
    */
   @TFieldMetadata(
      id = 2
   )
   public String deviceInfoVersion;
   @TFieldMetadata(
      id = 3
   )
   public String channelListVersion;
   @TFieldMetadata(
      id = 4
   )
   public String recordedProgramListVersion;
   @TFieldMetadata(
      id = 5
   )
   public String storageInfoVersion;
   @TFieldMetadata(
      id = 6
   )
   public String recordingSettingsVersion;
   @TFieldMetadata(
      id = 7
   )
   public String recordingInstructionListVersion;

   /**
    * Starts with every field absent: flag false, timestamp 0L, all strings null.
    */
   public DeviceStatus() {
      this.__isset_vector = new boolean[1];
   }

   /**
    * this() must run first so the flag array exists before slot 0 is written; the timestamp is
    * marked present even when it is 0, while any string passed as null stays absent.
    */
   public DeviceStatus(long currentTimestamp, String deviceInfoVersion, String channelListVersion, String recordedProgramListVersion, String storageInfoVersion, String recordingSettingsVersion, String recordingInstructionListVersion) {
      this();
      this.currentTimestamp = currentTimestamp;
      this.__isset_vector[0] = true;
      this.deviceInfoVersion = deviceInfoVersion;
      this.channelListVersion = channelListVersion;
      this.recordedProgramListVersion = recordedProgramListVersion;
      this.storageInfoVersion = storageInfoVersion;
      this.recordingSettingsVersion = recordingSettingsVersion;
      this.recordingInstructionListVersion = recordingInstructionListVersion;
   }

   /**
    * Copies the presence flags first, then the values; strings are immutable, so sharing the
    * references is enough. A null other throws NullPointerException at the first read of
    * other.__isset_vector. Skipping null strings leaves the matching field null, which is what the
    * no-flag constructor already set.
    */
   public DeviceStatus(DeviceStatus other) {
      this.__isset_vector = new boolean[1];
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      this.currentTimestamp = other.currentTimestamp;
      if(other.deviceInfoVersion != null) {
         this.deviceInfoVersion = other.deviceInfoVersion;
      }

      if(other.channelListVersion != null) {
         this.channelListVersion = other.channelListVersion;
      }

      if(other.recordedProgramListVersion != null) {
         this.recordedProgramListVersion = other.recordedProgramListVersion;
      }

      if(other.storageInfoVersion != null) {
         this.storageInfoVersion = other.storageInfoVersion;
      }

      if(other.recordingSettingsVersion != null) {
         this.recordingSettingsVersion = other.recordingSettingsVersion;
      }

      if(other.recordingInstructionListVersion != null) {
         this.recordingInstructionListVersion = other.recordingInstructionListVersion;
      }

   }

   /**
    * Returns the object to the no-argument constructor state; clearing the flag alone would leave
    * the old timestamp in place, so the value is zeroed too.
    */
   public void clear() {
      this.setCurrentTimestampIsSet(false);
      this.currentTimestamp = 0L;
      this.deviceInfoVersion = null;
      this.channelListVersion = null;
      this.recordedProgramListVersion = null;
      this.storageInfoVersion = null;
      this.recordingSettingsVersion = null;
      this.recordingInstructionListVersion = null;
   }

   /**
    * Returns the class-name comparison when classes differ. Otherwise it checks each field in id
    * order, presence first and then value, and returns the first nonzero result. Values are
    * compared only when this side is present, which, once presence tied, means both are. Example:
    * this has deviceInfoVersion null and other has it set, so the result is decided at that field
    * by TBaseHelper's boolean ordering, and later fields are never looked at. A null argument
    * throws NullPointerException at other.getClass().
    */
   public int compareTo(Object other) {
      int lastComparison = 0;
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         DeviceStatus typedOther = (DeviceStatus)other;
         // Timestamp presence comes from the flag, not the value, so an unset 0 and a set 0 differ
         // at this step.
         lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            if(this.__isset_vector[0]) {
               lastComparison = TBaseHelper.compareTo(this.currentTimestamp, typedOther.currentTimestamp);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            // Strings use non-null as presence, matching isSetDeviceInfoVersion.
            lastComparison = TBaseHelper.compareTo(this.deviceInfoVersion != null, typedOther.deviceInfoVersion != null);
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               if(this.deviceInfoVersion != null) {
                  lastComparison = TBaseHelper.compareTo(this.deviceInfoVersion, typedOther.deviceInfoVersion);
                  if(lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = TBaseHelper.compareTo(this.channelListVersion != null, typedOther.channelListVersion != null);
               if(lastComparison != 0) {
                  return lastComparison;
               } else {
                  if(this.channelListVersion != null) {
                     lastComparison = TBaseHelper.compareTo(this.channelListVersion, typedOther.channelListVersion);
                     if(lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = TBaseHelper.compareTo(this.recordedProgramListVersion != null, typedOther.recordedProgramListVersion != null);
                  if(lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if(this.recordedProgramListVersion != null) {
                        lastComparison = TBaseHelper.compareTo(this.recordedProgramListVersion, typedOther.recordedProgramListVersion);
                        if(lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = TBaseHelper.compareTo(this.storageInfoVersion != null, typedOther.storageInfoVersion != null);
                     if(lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if(this.storageInfoVersion != null) {
                           lastComparison = TBaseHelper.compareTo(this.storageInfoVersion, typedOther.storageInfoVersion);
                           if(lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = TBaseHelper.compareTo(this.recordingSettingsVersion != null, typedOther.recordingSettingsVersion != null);
                        if(lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if(this.recordingSettingsVersion != null) {
                              lastComparison = TBaseHelper.compareTo(this.recordingSettingsVersion, typedOther.recordingSettingsVersion);
                              if(lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = TBaseHelper.compareTo(this.recordingInstructionListVersion != null, typedOther.recordingInstructionListVersion != null);
                           // Last field: its comparison is returned directly, and 0 comes back
                           // only when all seven fields tied, including both sides null here.
                           return lastComparison != 0?lastComparison:(this.recordingInstructionListVersion != null?TBaseHelper.compareTo(this.recordingInstructionListVersion, typedOther.recordingInstructionListVersion):lastComparison);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Delegates to the copy constructor, so the new object gets its own flag array.
    */
   public DeviceStatus deepCopy() {
      return new DeviceStatus(this);
   }

   /**
    * The timestamp is compared by value only; its presence flag is not consulted here.
    */
   public boolean equals(DeviceStatus other) {
      if(other == null) {
         return false;
      } else if(this.currentTimestamp != other.currentTimestamp) {
         return false;
      } else {
         // each field must be absent on both sides, or present on both and equal
         boolean this_present_deviceInfoVersion = this.deviceInfoVersion != null;
         boolean that_present_deviceInfoVersion = other.deviceInfoVersion != null;
         // Example: null against "a" fails because one side is missing, "a" against "a" passes,
         // and null against null passes because the first clause is false.
         if((this_present_deviceInfoVersion || that_present_deviceInfoVersion) && (!this_present_deviceInfoVersion || !that_present_deviceInfoVersion || !this.deviceInfoVersion.equals(other.deviceInfoVersion))) {
            return false;
         }

         boolean this_present_channelListVersion = this.channelListVersion != null;
         boolean that_present_channelListVersion = other.channelListVersion != null;
         if((this_present_channelListVersion || that_present_channelListVersion) && (!this_present_channelListVersion || !that_present_channelListVersion || !this.channelListVersion.equals(other.channelListVersion))) {
            return false;
         }

         boolean this_present_recordedProgramListVersion = this.recordedProgramListVersion != null;
         boolean that_present_recordedProgramListVersion = other.recordedProgramListVersion != null;
         if((this_present_recordedProgramListVersion || that_present_recordedProgramListVersion) && (!this_present_recordedProgramListVersion || !that_present_recordedProgramListVersion || !this.recordedProgramListVersion.equals(other.recordedProgramListVersion))) {
            return false;
         }

         boolean this_present_storageInfoVersion = this.storageInfoVersion != null;
         boolean that_present_storageInfoVersion = other.storageInfoVersion != null;
         if((this_present_storageInfoVersion || that_present_storageInfoVersion) && (!this_present_storageInfoVersion || !that_present_storageInfoVersion || !this.storageInfoVersion.equals(other.storageInfoVersion))) {
            return false;
         }

         boolean this_present_recordingSettingsVersion = this.recordingSettingsVersion != null;
         boolean that_present_recordingSettingsVersion = other.recordingSettingsVersion != null;
         if((this_present_recordingSettingsVersion || that_present_recordingSettingsVersion) && (!this_present_recordingSettingsVersion || !that_present_recordingSettingsVersion || !this.recordingSettingsVersion.equals(other.recordingSettingsVersion))) {
            return false;
         }

         boolean this_present_recordingInstructionListVersion = this.recordingInstructionListVersion != null;
         boolean that_present_recordingInstructionListVersion = other.recordingInstructionListVersion != null;
         if((this_present_recordingInstructionListVersion || that_present_recordingInstructionListVersion) && (!this_present_recordingInstructionListVersion || !that_present_recordingInstructionListVersion || !this.recordingInstructionListVersion.equals(other.recordingInstructionListVersion))) {
            return false;
         }

         return true;
      }
   }

   /**
    * Any argument that is not a DeviceStatus, including null, is unequal; otherwise the typed
    * overload decides.
    */
   public boolean equals(Object that) {
      return that == null?false:(that instanceof DeviceStatus?this.equals((DeviceStatus)that):false);
   }

   public String getChannelListVersion() {
      return this.channelListVersion;
   }

   public long getCurrentTimestamp() {
      return this.currentTimestamp;
   }

   public String getDeviceInfoVersion() {
      return this.deviceInfoVersion;
   }

   public String getRecordedProgramListVersion() {
      return this.recordedProgramListVersion;
   }

   public String getRecordingInstructionListVersion() {
      return this.recordingInstructionListVersion;
   }

   public String getRecordingSettingsVersion() {
      return this.recordingSettingsVersion;
   }

   public String getStorageInfoVersion() {
      return this.storageInfoVersion;
   }

   /**
    * Mixes in a presence flag and then the value for each field, in id order. The timestamp is
    * always counted as present, matching equals, which also ignores its flag, so objects that
    * equals accepts hash alike.
    */
   public int hashCode() {
      HashCodeBuilder builder = new HashCodeBuilder();
      boolean present_currentTimestamp = true;
      builder.append(present_currentTimestamp);
      if(present_currentTimestamp) {
         builder.append(this.currentTimestamp);
      }

      boolean present_deviceInfoVersion = this.deviceInfoVersion != null;
      builder.append(present_deviceInfoVersion);
      if(present_deviceInfoVersion) {
         builder.append(this.deviceInfoVersion);
      }

      boolean present_channelListVersion = this.channelListVersion != null;
      builder.append(present_channelListVersion);
      if(present_channelListVersion) {
         builder.append(this.channelListVersion);
      }

      boolean present_recordedProgramListVersion = this.recordedProgramListVersion != null;
      builder.append(present_recordedProgramListVersion);
      if(present_recordedProgramListVersion) {
         builder.append(this.recordedProgramListVersion);
      }

      boolean present_storageInfoVersion = this.storageInfoVersion != null;
      builder.append(present_storageInfoVersion);
      if(present_storageInfoVersion) {
         builder.append(this.storageInfoVersion);
      }

      boolean present_recordingSettingsVersion = this.recordingSettingsVersion != null;
      builder.append(present_recordingSettingsVersion);
      if(present_recordingSettingsVersion) {
         builder.append(this.recordingSettingsVersion);
      }

      boolean present_recordingInstructionListVersion = this.recordingInstructionListVersion != null;
      builder.append(present_recordingInstructionListVersion);
      if(present_recordingInstructionListVersion) {
         builder.append(this.recordingInstructionListVersion);
      }

      return builder.toHashCode();
   }

   public boolean isSetChannelListVersion() {
      return this.channelListVersion != null;
   }

   /**
    * Reads the flag, not the value, so a stored timestamp of 0 can still report true.
    */
   public boolean isSetCurrentTimestamp() {
      return this.__isset_vector[0];
   }

   public boolean isSetDeviceInfoVersion() {
      return this.deviceInfoVersion != null;
   }

   public boolean isSetRecordedProgramListVersion() {
      return this.recordedProgramListVersion != null;
   }

   public boolean isSetRecordingInstructionListVersion() {
      return this.recordingInstructionListVersion != null;
   }

   public boolean isSetRecordingSettingsVersion() {
      return this.recordingSettingsVersion != null;
   }

   public boolean isSetStorageInfoVersion() {
      return this.storageInfoVersion != null;
   }

   /**
    * Assigning null here has the same effect as unsetChannelListVersion.
    */
   public void setChannelListVersion(String channelListVersion) {
      this.channelListVersion = channelListVersion;
   }

   /**
    * Passing true does nothing: a string becomes present only when a non-null value is assigned
    * through its setter or a constructor.
    */
   public void setChannelListVersionIsSet(boolean value) {
      if(!value) {
         this.channelListVersion = null;
      }

   }

   /**
    * Setting any value, including 0, marks the timestamp present.
    */
   public void setCurrentTimestamp(long currentTimestamp) {
      this.currentTimestamp = currentTimestamp;
      this.__isset_vector[0] = true;
   }

   /**
    * Changes only the flag and leaves the stored value, which is why clear() zeroes the timestamp
    * separately.
    */
   public void setCurrentTimestampIsSet(boolean value) {
      this.__isset_vector[0] = value;
   }

   public void setDeviceInfoVersion(String deviceInfoVersion) {
      this.deviceInfoVersion = deviceInfoVersion;
   }

   public void setDeviceInfoVersionIsSet(boolean value) {
      if(!value) {
         this.deviceInfoVersion = null;
      }

   }

   public void setRecordedProgramListVersion(String recordedProgramListVersion) {
      this.recordedProgramListVersion = recordedProgramListVersion;
   }

   public void setRecordedProgramListVersionIsSet(boolean value) {
      if(!value) {
         this.recordedProgramListVersion = null;
      }

   }

   public void setRecordingInstructionListVersion(String recordingInstructionListVersion) {
      this.recordingInstructionListVersion = recordingInstructionListVersion;
   }

   public void setRecordingInstructionListVersionIsSet(boolean value) {
      if(!value) {
         this.recordingInstructionListVersion = null;
      }

   }

   public void setRecordingSettingsVersion(String recordingSettingsVersion) {
      this.recordingSettingsVersion = recordingSettingsVersion;
   }

   public void setRecordingSettingsVersionIsSet(boolean value) {
      if(!value) {
         this.recordingSettingsVersion = null;
      }

   }

   public void setStorageInfoVersion(String storageInfoVersion) {
      this.storageInfoVersion = storageInfoVersion;
   }

   public void setStorageInfoVersionIsSet(boolean value) {
      if(!value) {
         this.storageInfoVersion = null;
      }

   }

   /**
    * Prints the timestamp whether or not its flag is set, and the literal null for absent strings,
    * e.g. DeviceStatus(currentTimestamp:0, deviceInfoVersion:null, ...).
    */
   public String toString() {
      StringBuffer ret = new StringBuffer("DeviceStatus(");
      ret.append("currentTimestamp:");
      ret.append(this.currentTimestamp);
      ret.append(", ");
      ret.append("deviceInfoVersion:");
      if(this.deviceInfoVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.deviceInfoVersion);
      }

      ret.append(", ");
      ret.append("channelListVersion:");
      if(this.channelListVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.channelListVersion);
      }

      ret.append(", ");
      ret.append("recordedProgramListVersion:");
      if(this.recordedProgramListVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.recordedProgramListVersion);
      }

      ret.append(", ");
      ret.append("storageInfoVersion:");
      if(this.storageInfoVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.storageInfoVersion);
      }

      ret.append(", ");
      ret.append("recordingSettingsVersion:");
      if(this.recordingSettingsVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.recordingSettingsVersion);
      }

      ret.append(", ");
      ret.append("recordingInstructionListVersion:");
      if(this.recordingInstructionListVersion == null) {
         ret.append("null");
      } else {
         ret.append(this.recordingInstructionListVersion);
      }

      ret.append(")");
      return ret.toString();
   }

   public void unsetChannelListVersion() {
      this.channelListVersion = null;
   }

   /**
    * Clears the flag but keeps the stored number, so getCurrentTimestamp still returns it.
    */
   public void unsetCurrentTimestamp() {
      this.__isset_vector[0] = false;
   }

   public void unsetDeviceInfoVersion() {
      this.deviceInfoVersion = null;
   }

   public void unsetRecordedProgramListVersion() {
      this.recordedProgramListVersion = null;
   }

   public void unsetRecordingInstructionListVersion() {
      this.recordingInstructionListVersion = null;
   }

   public void unsetRecordingSettingsVersion() {
      this.recordingSettingsVersion = null;
   }

   public void unsetStorageInfoVersion() {
      this.storageInfoVersion = null;
   }

   /**
    * Performs no checks, so no field is required for an object to pass.
    */
   public void validate() {
   }
}
