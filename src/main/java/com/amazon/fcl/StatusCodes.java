package com.amazon.fcl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines a set of constants which represent different error codes that are
 * reported in scenarios such a device selection, scheduling and conflict
 * resolution.
 */
public final class StatusCodes {

    /**
     * Private default ctor so that the class can't be instantiated.
     */
    private StatusCodes() {
    }

    /**
     * Scheduling status codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchedulingStatusCode {}

    /**
     * Scheduling codes are negative, so they cannot collide with the zero and positive StatusCode
     * values. They are declared out of numeric order: -2 comes before the generic failure -1.
     */
    public static final int SCHEDULE_REC_CONFLICT           = -2;
    public static final int SCHEDULE_REC_FAILURE            = -1;
    public static final int SCHEDULE_REC_DUPLICATE_ID       = -3;
    public static final int SCHEDULE_REC_INST_ID_NOT_FOUND  = -4;
    public static final int SCHEDULE_REC_INVALID_TIME       = -5;


    /**
     * Source retention means these annotations never reach class files and are invisible to
     * reflection. They declare no value set, so any int compiles where one is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCode {}

    /**
     * Operation was successful.
     */
    public static final int OK = 0;
    /**
     * The library encountered a null RPC result (usually caused by abnormal/no
     * response from the server).
     */
    public static final int RPC_RESULT_IS_NULL = 1001;
    /**
     * The library encountered some exception when trying to execute an RPC.
     */
    public static final int RPC_CALL_FAILED_WITH_AN_EXCEPTION = 1002;
    /**
     * The operation needed a device to be selected, but none was selected.
     */
    public static final int DEVICE_NOT_SELECTED = 1003;
    /**
     * The operation needed the selected device to be online, but it was not
     * online.
     */
    public static final int SELECTED_DEVICE_OFFLINE = 1004;
    /**
     * The command was submitted to the device but it indicated an error.
     */
    public static final int COMMAND_SUBMIT_FAILED = 1005;
    /**
     * A route to the requested device does not exist.
     */
    public static final int NO_ROUTE_FOUND = 1006;
    /**
     * The device discovered doesn't provide all the APIs needed.
     */
    public static final int DEVICE_NOT_OF_CONTROL_SERVICE_TYPE = 1007;
    /**
     * An RPC call failed (no exception)
     */
    public static final int RPC_CALL_FAILED = 1008;
    /**
     * CloudClient is null
     */
    public static final int CLOUD_CLIENT_IS_NULL = 1009;
    /**
     * Rule has already been added
     */
    public static final int RULE_ALREADY_ADDED = 1010;
    /**
     * RPC method not found error
     */
    public static final int RPC_METHOD_UNAVAILABLE = 1011;
    /**
     * DeviceClient is null
     */
    public static final int DEVICE_CLIENT_IS_NULL = 1012;
    /**
     * Unable to find internet connection
     */
    public static final int NO_INTERNET = 1014;
    /**
     * Recording Instances Limit Reached
     */
    public static final int RI_LIMIT_REACHED = 1018;

    /**
     * A set of error codes that will be returned by interactions with a
     * scan request.
     */
    public static final int SCAN_CANCELLED      = 3000;
    /**
     * Scan codes run from 3000 to 3007, with 3003 and 3004 unused. The general codes above skip
     * 1013 and 1015 through 1017.
     */
    public static final int SCAN_ABORTED        = 3001;
    public static final int SCAN_IN_PROGRESS    = 3002;
    public static final int SCAN_TUNER_BUSY     = 3005;
    public static final int SCAN_FREQ_LIST_EMPTY = 3006;
    /**
     * Despite its general name, INVALID_REQUEST sits in the 3000 scan range.
     */
    public static final int INVALID_REQUEST      = 3007;

    /**
     * A <code>NoRouteErrorCode</code> is a subset of <code>StatusCode</code> that
     * indicates a failure outcome that can be attributed to a lack of proper
     * networking connectivity.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NoRouteErrorCode {}

    /**
     * A <code>PlaybackConflictResolutionStatusCode</code> is a subset of <code>StatusCode</code>
     * that indicates a failure outcome that can be attributed to an unresolved playback conflict
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaybackConflictResolutionStatusCode {}

    /**
     * Reported when a playback conflict has not been resolved.
     */
    public final static int PLAYBACK_CONFLICT_NOT_RESOLVED      = 2000;
}
