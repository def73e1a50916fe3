/*
 * Names the two kinds of device reset and ties each to an integer code, with lookups from either a
 * name or a code.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum DeviceResetType {
    FACTORY_RESET(1),
    SOFTWARE_RESET(2);
    
    private final int value;

    private DeviceResetType(int value) {
        this.value = value;
    }

    public static DeviceResetType findByName(String name) {
        if ("FACTORY_RESET".equals(name)) {
            return FACTORY_RESET;
        }
        if ("SOFTWARE_RESET".equals(name)) {
            return SOFTWARE_RESET;
        }
        return null;
    }

    /**
     * Any code other than 1 or 2 gives null, as findByName does for an unknown name.
     */
    public static DeviceResetType findByValue(int value) {
        switch (value) {
            case 1:
                return FACTORY_RESET;
            case 2:
                return SOFTWARE_RESET;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
