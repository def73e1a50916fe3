/*
 * Fails device-setting reads and writes when the device has no route. Reads report through
 * DeviceConfigManagerObserver, echoing the namespace and key or keys so the observer can tell
 * which lookup failed. Writes have no observer and instead return the no-route error code to the
 * caller. In every method the code comes from NoRouteApiUtil with the inherited API_ROUTE_TYPE and
 * the device, and a warning is logged before the code is reported.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceConfigManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;
import java.util.Map;

public class NoRouteSettingsApi implements SettingsApi {

    private final static String TAG = "FCL_NoRouteSettings";

    /**
     * For a single-key read, the namespace and key are passed back unchanged together with the
     * code.
     */
    @Override
    public void getSetting(@NonNull final String requestId,
                           @NonNull final FrankDevice device,
                           @NonNull final String namespace,
                           @NonNull final String key,
                           @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + "getSetting:NoRouteFound:FrankDevice=" + device.getFrankDeviceInfo().stringify() + "errorCode=" + errorCode);
        observer.onDeviceSettingReceiveFailed(requestId, namespace, key, errorCode);
    }

    /**
     * For a multi-key read, the keys list reference is handed straight back, so the observer sees
     * the exact list it asked for.
     */
    @Override
    public void getSettings(@NonNull final String requestId,
                            @NonNull final FrankDevice device,
                            @NonNull final String namespace,
                            @NonNull final List<String> keys,
                            @NonNull final DeviceConfigManager.DeviceConfigManagerObserver observer) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + "getSettings:NoRouteFound:FrankDevice=" + device.getFrankDeviceInfo().stringify() + "errorCode=" + errorCode);
        observer.onDeviceSettingsReceiveFailed(requestId, namespace, keys, errorCode);
    }

    /**
     * Returns the error code as the result of the write; a null value is accepted and makes no
     * difference, because nothing is stored or sent.
     */
    @Override
    public int putSetting(@NonNull final String requestId,
                          @NonNull final FrankDevice device,
                          @NonNull final String namespace,
                          @NonNull final String key,
                          @Nullable final String value) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + ":putSetting:NoRouteFound:FrankDevice=" + device.getFrankDeviceInfo().stringify() + "errorCode=" + errorCode);
        // Callers learn of the failure only from this return value, since no observer is involved
        // on the write path.
        return errorCode;
    }

    /**
     * The whole map is rejected as one unit with a single returned code; there is no per-key
     * result, and an empty map gets the same code.
     */
    @Override
    public int putSettings(@NonNull final String requestId,
                           @NonNull final FrankDevice device,
                           @NonNull final String namespace,
                           @NonNull final Map<String, String> settings) {
        final int errorCode = NoRouteApiUtil.getNoRouteErrorCode(API_ROUTE_TYPE, device);
        ALog.w(TAG, requestId + "putSettings:NoRouteFound:FrankDevice=" + device.getFrankDeviceInfo().stringify() + "errorCode=" + errorCode);
        return errorCode;
    }
}
