/*
 * Maps each post action to a fixed integer code and back, by name or by code.
 */
package com.amazon.frank.devicecontrol.rpc;

public enum PostActionEnum {
    NO_POST_ACTION(0),
    TRANSCODE_FOR_MOBILE(1),
    SKIP_FOR_AUTO_DELETE(2);
    
    private final int value;

    private PostActionEnum(int value) {
        this.value = value;
    }

    /**
     * Matches exact constant names only; any other string, null included, returns null.
     */
    public static PostActionEnum findByName(String name) {
        if ("NO_POST_ACTION".equals(name)) {
            return NO_POST_ACTION;
        }
        if ("TRANSCODE_FOR_MOBILE".equals(name)) {
            return TRANSCODE_FOR_MOBILE;
        }
        if ("SKIP_FOR_AUTO_DELETE".equals(name)) {
            return SKIP_FOR_AUTO_DELETE;
        }
        return null;
    }

    /**
     * For example, 1 gives TRANSCODE_FOR_MOBILE, while 3 or -1 gives null, so callers must check
     * for null.
     */
    public static PostActionEnum findByValue(int value) {
        switch (value) {
            case 0:
                return NO_POST_ACTION;
            case 1:
                return TRANSCODE_FOR_MOBILE;
            case 2:
                return SKIP_FOR_AUTO_DELETE;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
