/*
 * Maps four severity levels to fixed integer codes, from 1 for DEBUG up to 4 for ERROR, with
 * lookups from a code or from a constant name.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum NotificationLevel {
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4);

    private final int value;
    private NotificationLevel(int value) {
      this.value = value;
    }

    public final int getValue() {return value;}

    /**
     * Any code outside 1 to 4 returns null rather than throwing.
     */
    public static NotificationLevel findByValue(int value) { 
        switch (value) {
          case 1:
            return DEBUG;
          case 2:
            return INFO;
          case 3:
            return WARN;
          case 4:
            return ERROR;
          default:
            return null;
        }
      }

    /**
     * The name must match a constant name exactly, including case; a null or unknown name returns
     * null.
     */
    public static NotificationLevel findByName(String name) {
        if (DEBUG.toString().equals(name)) {
            return DEBUG;
        } else if (INFO.toString().equals(name)) {
            return INFO;
        } else if (WARN.toString().equals(name)) {
            return WARN;
        } else if (ERROR.toString().equals(name)) {
            return ERROR;
        }
        return null;
    }
}
