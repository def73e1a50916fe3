/*
 * Maps each install-system-updates outcome to a fixed integer code and converts both ways between
 * codes, constant names and constants. Both lookups return null for input they do not recognise.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum InstallSystemUpdatesResult {
    STARTED(0),
    OTA_UNAVAILABLE_EXCEPTION(1),
    NO_MATCH_FOR_MANIFEST_ID(2);
    
    private final int value;

    private InstallSystemUpdatesResult(int value) {
        this.value = value;
    }

    /**
     * Maps a wire integer back to its constant. Any value outside 0 to 2 yields null instead of an
     * exception, so callers must check the result.
     */
    public static InstallSystemUpdatesResult findByValue(int value) {
        switch (value) {
            case 0:
                return STARTED;
            case 1:
                return OTA_UNAVAILABLE_EXCEPTION;
            case 2:
                return NO_MATCH_FOR_MANIFEST_ID;
            default:
                return null;
        }
    }

    /**
     * Names are matched case-sensitively. A null or unknown name returns null, unlike valueOf,
     * which throws.
     */
    public static InstallSystemUpdatesResult findByName(String name) {
        if ("STARTED".equals(name)) {
            return STARTED;
        }
        if ("OTA_UNAVAILABLE_EXCEPTION".equals(name)) {
            return OTA_UNAVAILABLE_EXCEPTION;
        }
        return "NO_MATCH_FOR_MANIFEST_ID".equals(name) ? NO_MATCH_FOR_MANIFEST_ID : null;
    }

    public final int getValue() {
        return this.value;
    }
}
