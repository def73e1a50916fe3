package com.amazon.cloudserviceSDK.utils;

import okhttp3.ResponseBody;

import android.os.Build;
import android.util.Base64;

import retrofit2.Call;
import retrofit2.Response;

import com.google.common.base.Strings;
import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.impl.UserDataVersions;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.errors.BaseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class SDKUtils {

    private static final String TAG = "FCSDK_SDKUtils";
    private static SecureRandom secureRandom = new SecureRandom();
    /**
     * Read once at class load. The factory may still give null then, which is why
     * validateStaticInitializations tries again.
     */
    private static UserDataVersions userDataVersions = FrankCloudServiceClientFactory.getUserDataVersions();

    private SDKUtils() {
    }

    /**
     * @param baseName      - Data set name without domain name
     * @param endPointStage stage whose domain is appended to the name
     * @return data set name
     */
    public static String createDataSetName(String baseName, EndPointStage endPointStage) {
        // e.g. "DeviceInfo" and a stage with domain d give "DeviceInfo-d".
        return new StringBuilder(baseName).append(SDKConstants.HYPHEN)
                .append(endPointStage.getDomain()).toString();
    }

    /**
     * Puts hashId between base name and domain, giving "Reminder-<hashId>-<domain>".
     */
    public static String createDataSetName(String baseName, String hashId, EndPointStage endPointStage) {
        return new StringBuilder(baseName).append(SDKConstants.HYPHEN).append(hashId)
                .append(SDKConstants.HYPHEN).append(endPointStage.getDomain()).toString();
    }

    /**
     * Method which decodes the base64 encoded string to an array of bytes
     *
     * @param base64Value Base64 encoded value of string
     * @return Byte array of the bytes
     */
    public static byte[] decodeFromBase64(String base64Value) {

        // Null maps to an empty array, as does an encoding failure below, so callers cannot tell
        // missing input from a failure.
        if (base64Value == null) {
            return new byte[0];
        }

        byte[] bytes;
        try {
            bytes = base64Value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            FLog.e(TAG,
                    "Unsupported encoding exception occured while reading bytes in UTF-8 format", e);
            FLog.d(TAG, base64Value, e);
            return new byte[0];
        }
        // Malformed Base64 makes this throw IllegalArgumentException, which is not caught here.
        return Base64.decode(bytes, Base64.DEFAULT);
    }

    /**
     * Method which encodes the data in byte array to Base64 String value
     *
     * @param data Byte array of the bytes
     * @return Base64 encoded value of the data
     */
    public static String encodeToBase64(byte[] data) {
        // DEFAULT wraps long lines and ends with a newline. decodeFromBase64 uses the same flag
        // and accepts that output.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Method which returns the endTime of the the RI
     *
     * @param instruction Instruction which needs the endTime to be returned
     * @return end time of the instruction passed as argument
     */
    public static long getProgramEndTimeFromRI(DVRProto.RecordingInstruction instruction) {
        // The sentinel is Integer.MIN_VALUE widened to long (-2147483648), not Long.MIN_VALUE, so
        // callers must compare against that value.
        return instruction.hasEpgMetadata()
                ? instruction.getEpgMetadata().getProgramEndTime() : Integer.MIN_VALUE;
    }
    
    /**
     * This is a utility method which takes in serviceresponse as an argument and
     * executes the call in the synchronous way.
     * @param serviceResponse call to be executed.
     * @return response of the request
     * @throws BaseException
     */
    @Deprecated
    public static Response<ResponseBody> getResponse(Call<ResponseBody>
                                            serviceResponse) throws BaseException{

        Response<ResponseBody> serviceCallResult;

        // Only IOException is wrapped, with a generic message and the cause kept. Runtime
        // exceptions pass through unchanged.
        try {
            serviceCallResult = serviceResponse.execute();
        } catch (IOException exception) {
            throw new BaseException(SDKConstants.EXCEPTION_MESSAGE, exception);
        }

        return serviceCallResult;
    }

    /**
     *
     * @param staggeringDelayKey Key of the staggering delay value.
     * @param enableStaggeringKey Key of the flag telling whether staggering is enabled.
     * @return Schedule delay after which the call has to be done.
     */
    public static int getScheduleDelay(String staggeringDelayKey,
                                       String enableStaggeringKey) {

        int staggerDelay = SDKConstants.NO_STAGGER_DELAY;

        // Re-create the static fields if they are not initialized.
        validateStaticInitializations();
        if (null != userDataVersions) {
            SyncableStringMap syncableStringMap = userDataVersions.getSyncableStringMap();
            // Either key being null or empty ends here with no delay, before any map lookup.
            if (Strings.isNullOrEmpty(enableStaggeringKey) ||
                    Strings.isNullOrEmpty(staggeringDelayKey)) {
                return staggerDelay;
            }

            String staggeringEnabled = syncableStringMap.get(enableStaggeringKey);
            // A missing flag or "false" in any letter case means no stagger.
            if(Strings.isNullOrEmpty(staggeringEnabled)
                    || SDKConstants.BOOLEAN_STRING_FALSE.equalsIgnoreCase
                    (staggeringEnabled)) {
                FLog.i(TAG, "Staggering is disabled");
            } else {

                String staggeringDealyFromCloud =
                        syncableStringMap.get(staggeringDelayKey);
                if (Strings.isNullOrEmpty(staggeringDealyFromCloud)) {
                    FLog.i(TAG, "Staggering is enabled Without a staggering delay from cloud");
                    // No cloud value, so the delay is picked uniformly in [0, 300000) ms.
                    staggerDelay = secureRandom.nextInt(SDKConstants.STAGGERING_TIME_IN_MILLIS);
                } else {
                    // A non-numeric cloud value throws NumberFormatException to the caller. A
                    // negative number is returned as is.
                    staggerDelay = Integer.parseInt(staggeringDealyFromCloud);
                    FLog.i(TAG, "Staggering is enabled with a staggering delay from cloud as : "
                            + staggerDelay);
                }
            }
        }

        return staggerDelay;
    }

    /**
     * Utility method to check if string is isEmpty or not
     * @param stringToBeChecked string which needs to be checked.
     *
     * @return true if string is null or empty false otherwise
     */
    public static boolean isEmptyString(String stringToBeChecked) {
        // Whitespace-only strings count as non-empty.
        return null == stringToBeChecked || stringToBeChecked.length() == 0;
    }

    /**
     * @return true if the build type is "user".
     */
    public static boolean isUserBuild() {
        // Android build type. "userdebug" and "eng" builds return false.
        return Build.TYPE.equals("user");
    }

    /**
     * Synchronized so concurrent callers do not each create and assign an instance. Fields are set
     * only while still null.
     */
    private static synchronized void validateStaticInitializations() {
        if (userDataVersions == null) {
            FLog.i(TAG, "Initializing userdataversions");
            userDataVersions = FrankCloudServiceClientFactory.getUserDataVersions();
        }
        if (secureRandom == null) {
            FLog.i(TAG, "Initializing secureRandom");
            secureRandom = new SecureRandom();
        }
    }
}
