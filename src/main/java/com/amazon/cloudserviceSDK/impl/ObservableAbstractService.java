package com.amazon.cloudserviceSDK.impl;

import okhttp3.ResponseBody;

import retrofit2.Call;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.interfaces.DataUpdateListener;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.services.AbstractService;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Observable Abstract.
 *
 * @param <S> generic type
 */
public abstract class ObservableAbstractService<S> extends AbstractService<S>
        implements WhispersyncChangeListener {
    private static final String TAG = "FCSDK_ObservbleAbstSrvc";

    /**
     * An ArrayList keeps duplicates, so a listener registered twice is notified twice per change.
     */
    private List<DataUpdateListener> listeners = new ArrayList<>();

    /**
     * Default Constructor for ObservableAbstractService.
     *
     * @param serialNumber  The Device Serial Number
     * @param endPointStage EP Stage
     * @param retryPolicy   RetryPolicy to be honored
     */
    public ObservableAbstractService(String serialNumber, EndPointStage endPointStage,
                                     RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    /**
     * get the Resource key.
     * @return String the String of the resource key
     */
    protected abstract String getResourceKey();

    /**
     * get the Version.
     * @return String the String of the version
     */
    public String getVersion() {
        // Reads from the factory's shared UserDataVersions by resource key, not through this
        // instance's service.
        return FrankCloudServiceClientFactory.getUserDataVersions().getVersion(getResourceKey());
    }

    /**
     * check the expected dataset.
     *
     * @param dataSetName DatasetName
     * @return the onChange isExpectedDataSet
     */
    protected boolean isExpectedDataset(final String dataSetName) {
        // Any change to this device's UserDataVersions dataset counts, whichever resource changed,
        // so listeners may be told of changes to other collections.
        if (dataSetName.equalsIgnoreCase(SDKUtils
                .createDataSetName("UserDataVersions",
                getDeviceSerialNumber(), getEndPointStage()))) {
            FLog.i(TAG, "UserDataVersion update received for : " + getResourceKey());
            return true;
        }
        return false;
    }

    /**
     * notify the dataUpdateListener.
     */
    protected void notifyListeners() {
        for (DataUpdateListener listener: listeners) {
            listener.onDataChange();
        }
    }

    @Override
    public void onChanges(String dataset, Set<SyncRecord> changedRecords) {
        // changedRecords is ignored; listeners only learn that something changed.
        if (isExpectedDataset(dataset)) {
            notifyListeners();
        }
    }

    /**
     * register the dataUpdateListener.
     *
     * @param dataUpdateListener the dataUpdate Listener
     */
    public void registerDataUpdateListener(DataUpdateListener dataUpdateListener) throws BaseException {
        FLog.i(TAG, "DataupdateListener is getting registered for : " + getResourceKey());
        // The service is registered with the Whispersync client on every call, before the listener
        // is stored.
        FrankCloudServiceClientFactory.getWhispersyncClient().registerListener(this);
        listeners.add(dataUpdateListener);
    }

    /**
     * With a zero delay the call runs now and its result is returned. Otherwise it is scheduled
     * and true is returned at once, meaning only that it was scheduled. The later result is
     * discarded, and errors are only logged.
     */
    protected boolean staggerRequestToCloud(final Call<ResponseBody> call) throws BaseException {
        int staggeringDelay = SDKUtils.getScheduleDelay(
                "RESTApiStaggeringDelay",
                "EnableStaggeringForRESTApi");
        FLog.i(TAG, "Staggering the " + getResourceKey() + call.request().method()
                + " request by a milliseconds delay of " + staggeringDelay);

        // If no delay is set, make the request right away
        if (staggeringDelay == 0) {
            return getResponse(call).raw().isSuccessful();
        } else {
            // Each delayed request gets its own new Timer.
            Timer addFavoriteTimer = new Timer();
            addFavoriteTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        FLog.i(TAG, "Executing " + call.request().method() + " request for " + getResourceKey());
                        getResponse(call);
                    } catch (BaseException ex) {
                        FLog.e(TAG, "Exception occured while making a service call for " + getResourceKey());
                    }
                }

            }, staggeringDelay);
            return true;
        }
    }
}
