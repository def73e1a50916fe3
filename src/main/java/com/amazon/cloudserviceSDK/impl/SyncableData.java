package com.amazon.cloudserviceSDK.impl;

import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.errors.BaseException;
import com.amazon.retry.RetryPolicy;

import org.json.JSONObject;

/**
 * This class which extends {@link ObservableAbstractService} declares methods to get, patch and put
 * a single data object.
 *
 * @param <S> The Service
 * @param <T> The Data.
 */
public abstract class SyncableData<S, T> extends ObservableAbstractService<S> {

    /**
     * Passes the serial number, stage and retry policy straight to ObservableAbstractService.
     * Subclasses such as RecordingSettings bind S to their service and T to the single data
     * object, and add get, patch and put.
     */
    public SyncableData(final String serialNumber, final EndPointStage endPointStage, final RetryPolicy retryPolicy) {
        super(serialNumber, endPointStage, retryPolicy);
    }

    /**
     * Used to fetch the data.
     * @return  the data.
     * @throws BaseException
     */
    public abstract T get() throws BaseException;

    /**
     * Used to update the data with the Patch arugument.
     *
     * @param patch The value to be patched which is of type {@link JSONObject}.
     * @return true if the patch was successful, false otherwise.
     * @throws BaseException
     */
    public abstract boolean patch(JSONObject patch) throws BaseException;

    /**
     * Used to update the data with the new generic data .
     * @param data - The data to be updated with.
     * @return - true if the put was successful, false otherwise.
     * @throws BaseException
     */

    public abstract boolean put(T data) throws BaseException;

}
