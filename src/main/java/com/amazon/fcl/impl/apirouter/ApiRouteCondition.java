package com.amazon.fcl.impl.apirouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class to hold all different type of conditions.
 */
public final class ApiRouteCondition {

    /**
     * Constants for wifi conditions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Wifi {
    }

    /**
     * Constants for cellular conditions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cellular {
    }

    /**
     * Constants for internet conditions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Internet {
    }

    /**
     * Constants for device related conditions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Device {
    }

    /**
     * Constants for all kind of conditions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface All {
    }

    /**
     * Network Connection Type - Wifi.
     */
    public static final int WIFI = 0;

    /**
     * Network Connection Type - No Wifi.
     */
    public static final int NO_WIFI = 1;

    /**
     * Network Connection Type - Cellular.
     */
    public static final int CELLULAR = 2;

    /**
     * Network Connection Type - No Cellular.
     */
    public static final int NO_CELLULAR = 3;

    /**
     * Device related.
     */
    public static final int CONNECTED_SELECTED_DEVICE = 4;

    /**
     * Device related.
     */
    public static final int DISCONNECTED_SELECTED_DEVICE = 5;

    /**
     * Device related.
     */
    public static final int NO_SELECTED_DEVICE = 6;

    /**
     * Internet access related.
     */
    public static final int INTERNET = 7;

    /**
     * Internet access related.
     */
    public static final int NO_INTERNET = 8;

    /**
     * Prevent creation of this object
     */
    private ApiRouteCondition() {
        // Holds constants only. The values 0 to 8 end up as Integers in a set in
        // ApiRouteConditions, so each must stay distinct. The annotations above have no members
        // and source retention, so they only mark intent and check nothing.
        super();
    }

}
