package com.amazon.dvrwhispersyncsdk;

import android.content.Context;

import com.amazon.dvrwhispersyncsdk.exceptions.DVRWhispersyncSDKException;
import com.amazon.cloudserviceSDK.enums.EndPointStage;

import java.util.List;

/**
 * In WhispersyncClientImpl, getAllRecords, updateDataset and cleanUp throw
 * DVRWhispersyncSDKException until createAndSubscribeToDataset has run on the same instance.
 * cleanUp throws it unchecked, though its signature declares nothing. updateDataset uses
 * jsonPayload as the record key and correlationId as its value. It returns true once the local
 * change is accepted, without waiting for the queued upload. createAndSubscribeToDataset always
 * returns true and starts synchronization in the background. All of these need
 * WhispersyncClientFactory.initializeSDK to have run first.
 */
public interface WhispersyncClient {

    /**
     * This is a helper function for clients to force a cleanup of the local storage within the client/application.
     *
     * @throws DVRWhispersyncSDKException if the Dataset is not initialized or the local storage could not be cleared.
     * @param applicationContext application context.
     */
    void cleanUp(Context applicationContext);

    /**
     * Registers the user provided {@code dvrwsChangeListener} as a data change oberserver
     * from the dataset's directory. The {@code dvrwsChangeListener} must not be {@code null}
     * The {@code dvrwsChangeListener} must be registered to receive notifications of dataset changes.
     *
     * @param dvrwsChangeListener Listener to be notified of all the changes in the dataset.
     * @throws NullPointerException if the provided {@code dvrwsChangeListener} is {@code null}.
     */
    void registerListener(DVRWSChangeListener dvrwsChangeListener);

    /**
     * Deregisters the user provided {@code dvrwsChangeListener} as a data change observer.
     *
     * @param dvrwsChangeListener Listener to be removed from the event propagation
     * @throws NullPointerException if the provided {@code dvrwsChangeListener} is {@code null}
     */
    void deRegisterListener(DVRWSChangeListener dvrwsChangeListener);

    /**
     * Creates a dataset AND Subscribes to an already existing dataset with the given {@code datasetName}.
     * The {@code datasetName} cannot be {@code null}
     *
     * @param  datasetName Name of the dataset to create/subscribe.
     * @param  endPointStage endPointStage.
     * @throws NullPointerException     If {@code datasetName} is {@code null} or {@code endPointStage} is {@code null}.
     * @return {@code true} once the dataset has been opened and subscribed to.
     */
    boolean createAndSubscribeToDataset(String datasetName, EndPointStage endPointStage);

    /**
     * Retrieves all synchronized records from the client-cloud Dataset.
     *
     * @return A list containing all records in the Dataset
     * @throws DVRWhispersyncSDKException if Dataset is not initialized.
     */
    List<String> getAllRecords() throws DVRWhispersyncSDKException;

    /**
     * A user defined method for updating the DataSet. It could modify/update an existing key. If the key doesn't exist,
     * it will just add it to the DataSet
     *
     * @param jsonPayload   key of the record
     * @param correlationId value of the record
     * @return {@code true} if the record was added or updated in the DataSet
     * @throws DVRWhispersyncSDKException if Dataset is not initialized.
     */
    boolean updateDataset(String jsonPayload, String correlationId) throws DVRWhispersyncSDKException;

}
