package com.amazon.frank.devicecontrol.rpc;

/**
 * Each constant carries a fixed integer code. findByValue must list the same codes, so a new
 * constant needs a matching case there.
 */
public enum ActionStatus
{
    DID_NOT_ATTEMPT(0),
    SUCCEEDED(1),
    FAILED(2);

    private final int value;

    private ActionStatus(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value.
     */
    public final int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value.
     * @return null if the value is not found.
     */
    public static ActionStatus findByValue(int value) { 
        // Codes outside 0..2 give null rather than an exception.
        switch (value) {
            case 0:
                return DID_NOT_ATTEMPT;
            case 1:
                return SUCCEEDED;
            case 2:
                return FAILED;
            default:
                return null;
        }
    }

    public static ActionStatus findByName(String name) {
        // The match is exact and case-sensitive. A null name returns null because equals is called
        // on the literal.
        if ("DID_NOT_ATTEMPT".equals(name)) return DID_NOT_ATTEMPT;
        else if ("SUCCEEDED".equals(name)) return SUCCEEDED;
        else if ("FAILED".equals(name)) return FAILED;
        else return null;
    }
}
