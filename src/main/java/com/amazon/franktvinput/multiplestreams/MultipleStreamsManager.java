package com.amazon.franktvinput.multiplestreams;

import android.content.Context;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DeviceInformationManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.franktvinput.preference.BoolPreference;
import com.amazon.franktvinput.preference.SharedPreferencesWrapper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>This class is responsible for managing the multiple streams feature on the device.
 * It relies on the DeviceInformationManager callbacks for being notified about the
 * FCL extended info map.</p>
 */
public class MultipleStreamsManager implements IMultipleStreamsManager {

    private static final String TAG = "FTI_MultiStreamManager";
    /**
     * The extended info map key for the feature lists maintained in FCL.
     */
    public static final String FEATURE_LISTS = "features_lists";
    /**
     * <p>The system feature key for Amazon devices with support for motion-adaptive deinterlacing
     * of streams.</p>
     * <p>value: {@value}</p>
     */
    private static final String AMAZON_FEATURE_DEINTERLACED_ENABLED =
            "com.amazon.motion_adaptive_deinterlacing.enabled";
    /**
     * <p>The system feature key for Amazon devices with an embedded TV screen</p>
     * <p>value: {@value}</p>
     */
    public static final String FEATURE_TV_SCREEN = "com.amazon.hardware.tv_screen";

    /**
     * <p>The system feature key for Amazon audio system devices.</p>
     * <p>value: {@value}</p>
     */
    public static final String FEATURE_AUDIO_SYSTEM = "com.amazon.hardware.audio_system";
    /**
     * "4streaming" entry in the feature list that controls the multiple streams feature.
     */
    public static final String FOUR_STREAMING = "4streaming";

    /**
     * The observer associated with this class. It is called with the device information;
     * the feature list in the extended info map is parsed and the multiple streams support
     * determined accordingly.
     */
    @NonNull
    private final DeviceInformationManager.DeviceInformationManagerObserver mDeviceInformationManagerObserver =
            new DeviceInformationManager.DeviceInformationManagerObserver() {
                // A failed lookup is only logged. The saved preference and the cached support flag
                // keep their previous values.
                @Override
                public void onGetFrankDeviceInformationFailed(String s, int i) {
                    ALog.i(TAG, "onGetFrankDeviceInformationFailed");
                }

                @Override
                public void onGetFrankDeviceInformationSucceeded(String s, DeviceInformation deviceInformation) {
                    // Support needs two things: one of three system features, and a non-empty
                    // features_lists entry whose first parsed element is exactly "4streaming".
                    final Map<String, String> extendedInfoMap = deviceInformation.getDeviceInfo().getExtendedInfoMap();
                    ALog.i(TAG, "ExtendedInfoMap: " + extendedInfoMap.toString());
                    final boolean isMultipleStreamEnabled = mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_ENABLED);
                    // Reset before evaluating, so a device that no longer meets the conditions is
                    // recorded as unsupported.
                    isMultipleStreamsSupported = false;
                    if( (mContext.getPackageManager().hasSystemFeature(AMAZON_FEATURE_DEINTERLACED_ENABLED)
                        ||
                        mContext.getPackageManager().hasSystemFeature(FEATURE_TV_SCREEN)
                        ||
                        mContext.getPackageManager().hasSystemFeature(FEATURE_AUDIO_SYSTEM)) &&
                       extendedInfoMap.containsKey(FEATURE_LISTS) &&
                       !((String) extendedInfoMap.get(FEATURE_LISTS)).isEmpty()) {
                          final String featureLists = (String) extendedInfoMap.get(FEATURE_LISTS);
                          JSONArray pairedDeviceList = null;
                          try {
                              pairedDeviceList = new JSONArray(featureLists);
                              // Only the first element is compared. An empty list, or "4streaming"
                              // at a later position, leaves support false.
                              if(pairedDeviceList.length() > 0 && pairedDeviceList.getString(0).equals(FOUR_STREAMING)) {
                                  isMultipleStreamsSupported = true;
                              }

                          } catch (JSONException e) {
                              // A feature list that fails to parse is treated as unsupported,
                              // because the flag was already reset to false.
                              e.printStackTrace();
                          }
                    }

                    ALog.i(TAG, "Multiple streams supported: "+isMultipleStreamsSupported);


                    // Saves and notifies only when the result differs from the stored preference.
                    // Repeated callbacks with the same outcome are silent.
                    if(isMultipleStreamsSupported != isMultipleStreamEnabled) {
                        mSharedPreferencesWrapper.savePreference(BoolPreference.MULTIPLE_STREAMS_ENABLED, isMultipleStreamsSupported);
                        // The observer is optional. Without one, the new value is still saved.
                        if (null != mMultipleStreamsStatusNotifier) {
                            mMultipleStreamsStatusNotifier.onMultipleStreamsStatusUpdated();
                        }
                    } else {
                        ALog.i(TAG, "No need to change multiple streams feature");
                    }
                }
            };

    @NonNull
    private final SharedPreferencesWrapper mSharedPreferencesWrapper;
    /**
     * Seeded from the saved preference at construction, then overwritten by each successful
     * device-information callback.
     */
    private boolean isMultipleStreamsSupported;
    @Nullable
    private MultipleStreamsStatusObserver mMultipleStreamsStatusNotifier;
    private @NonNull
    final Context mContext;

    public MultipleStreamsManager(@NonNull final Context context, @NonNull final SharedPreferencesWrapper sharedPreferencesWrapper, @NonNull DeviceInformationManager deviceInformationManager) {
        mContext = context;
        mSharedPreferencesWrapper = sharedPreferencesWrapper;
        // Callbacks can arrive from this point on. They use mContext and
        // mSharedPreferencesWrapper, which are already assigned above.
        deviceInformationManager.addObserver(mDeviceInformationManagerObserver);
        isMultipleStreamsSupported = mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_ENABLED);
    }

    @Override
    public boolean isMultipleStreamsActivated() {
        return isMultipleStreamsSupported && mSharedPreferencesWrapper.getPreference(BoolPreference.MULTIPLE_STREAMS_STATUS);
    }

    @Override
    public boolean isMultipleStreamsSupported() {
        return isMultipleStreamsSupported;
    }

    /**
     * Passing null clears the observer. Later status changes are then saved without any
     * notification.
     */
    @Override
    public void setMultipleStreamsStatusNotifier(@Nullable MultipleStreamsStatusObserver multipleStreamsStatusNotifier) {
        mMultipleStreamsStatusNotifier = multipleStreamsStatusNotifier;
    }
}
