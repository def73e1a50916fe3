/*
 * Holds the SDK's shared constants: data set base names, HTTP header names and prefixes, retry
 * property keys with default values, HTTP status codes and staggering settings. The private
 * constructor stops instantiation, so every member is used statically.
 */
package com.amazon.cloudserviceSDK.utils;

public final class SDKConstants {

    public static final String CLOUD_SDK_PROPERTIES_FILENAME = "cloudsdk.properties";
    /**
     * SystemPropertyUtils.get returns this when the property class, its method or the call fails.
     */
    public static final String EMPTY_STRING = "";
    /**
     * Joins the parts in SDKUtils.createDataSetName, giving baseName-domain or
     * baseName-hashId-domain.
     */
    public static final char HYPHEN = '-';

/*
 * Creating the user data set names
 */
    public static final String RESOURCE_DEVICE_INFO = "DeviceInfo";
    public static final String RESOURCE_DELETED_RECORDING_INSTRUCTION = "DeletedRecordingInstruction";
    public static final String RESOURCE_RECORDING_INSTRUCTION = "RecordingInstruction";
    public static final String RESOURCE_RECORDING = "Recording";
    public static final String RESOURCE_DEVICE_SETTINGS = "DeviceSettings";
    public static final String RESOURCE_DVR_DEVICE = "DVRDevice";
    public static final String RESOURCE_CHANNEL_LIST = "ChannelList";
    public static final String RESOURCE_RECORDING_SETTINGS = "RecordingSettings";
    public static final String RESOURCE_REMINDER = "Reminder";
    public static final String RESOURCE_RECORDING_RULES = "RecordingRules";
    public static final String RESOURCE_USER_DATA_VERSIONS = "UserDataVersions";
    public static final String RESOURCE_FAVORITES = "Favorites";

    /*
     * Request header keys and value prefixes
     */
    public static final String HEADER_KEY_REQUEST_ID = "X-Amzn-RequestId";
    public static final String HEADER_VALUE_REQUEST_ID_PREFIX = "amzn1.dvr.request.";

    public static final String HEADER_KEY_PROTO_DATA_VERSION =  "X-Amzn-DataVersion";
    public static final String HEADER_KEY_ACCESS_TOKEN = "Authorization";
    /**
     * The prefix has no trailing space, so whoever builds the Authorization value must add the
     * separator before the token.
     */
    public static final String HEADER_VALUE_ACCESS_TOKEN_PREFIX = "Bearer";

    /**
     * getScheduleDelay compares the enable flag with this ignoring case, so a flag of "False" also
     * turns staggering off.
     */
    public static final String BOOLEAN_STRING_FALSE = "false";

    private SDKConstants() {}

    public final static String CLIENT = "D";

    /*
     * Retry logic properties
     */
    public final static String MAX_ATTEMPTS = "cloudsdk.retry.backoff-max-attempts";
    /**
     * Each retry key is paired with a default held as a string, the form a property value takes.
     */
    public final static String MAX_ATTEMPTS_VALUE = "3";

    public final static String BACKOFF_COEFFICIENT = "cloudsdk.retry.backoff-coefficient";
    public final static String BACKOFF_COEFFICIENT_VALUE = "2";

    public final static String BACKOFF_MULTIPLIER_IN_MILLIS = "cloudsdk.retry.backoff-multiplier-in-millis";
    public final static String BACKOFF_MULTIPLIER_IN_MILLIS_VALUE = "1000";

    public final static String MAX_DELAY_IN_MILLIS = "cloudsdk.retry.backoff-max-delay-in-millis";
    public final static String MAX_DELAY_IN_MILLIS_VALUE = "5000";

    public final static String EXPIRATION_DURATION_MILLIS = "cloudsdk.retry.backoff-expiration-duration-millis";
    public final static String EXPIRATION_DURATION_MILLIS_VALUE = "10000";

    /**
     * Upper limit for the number of retry attempts.
     */
    public final static String MAX_ATTEMPTS_CAP = "5";

    public static final String EXCEPTION_MESSAGE = "Exception occured while making a service call";

    /**
     * HttpCodes
     */
    public static final int TOO_MANY_REQUEST = 429;
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * Staggering related constants
     */
    public static final String ENABLE_STAGGERING_FOR_REST_API = "EnableStaggeringForRESTApi";
    /**
     * getScheduleDelay looks these enable keys up in the user data versions map; a null, empty or
     * false value means no staggering.
     */
    public static final String ENABLE_STAGGERING_FOR_WHISPERSYNC = "EnableStaggeringForWhispersync";
    /**
     * When present, the value under a delay key is parsed with Integer.parseInt and used as the
     * delay as is.
     */
    public static final String REST_API_STAGGERING_DELAY = "RESTApiStaggeringDelay";
    public static final String WHISPERSYNC_STAGGERING_DELAY = "WhispersyncStaggeringDelay";

    /**
     * When staggering is enabled but no delay comes from the map, this is the exclusive bound for
     * a random delay, so it falls between 0 and 299999 ms, just under five minutes.
     */
    public static final int STAGGERING_TIME_IN_MILLIS = 300000;
    /**
     * getScheduleDelay returns this when either key is null or empty, userDataVersions is null, or
     * staggering is disabled.
     */
    public static final int NO_STAGGER_DELAY = 0;

    public static final String WHISPERSYNC_NAMESPACE = "Frank";
}
