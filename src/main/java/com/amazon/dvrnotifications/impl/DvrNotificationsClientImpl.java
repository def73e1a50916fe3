/*
 * Gives the client API a single DvrNotificationsRepository that serves as its notifications
 * manager. The factory reaches that repository through the public field to set up the dataset
 * before it returns the client.
 */
package com.amazon.dvrnotifications.impl;

import com.amazon.dvrnotifications.DvrNotificationsClient;
import com.amazon.dvrnotifications.NotificationsManager;
import com.amazon.dvrnotifications.repository.DvrNotificationsRepository;
import com.amazon.dvrwhispersyncsdk.WhispersyncClient;
import com.amazon.cloudserviceSDK.enums.EndPointStage;

/**
 * Default implementation of {@link DvrNotificationsClient}.
 */
public final class DvrNotificationsClientImpl implements DvrNotificationsClient {

    /**
     * Public so that the factory in another package can read the Whispersync client, serial number
     * and stage from it.
     */
    public final DvrNotificationsRepository repository;

    /**
     * Creates {@link DvrNotificationsClientImpl} object backed by a {@link DvrNotificationsRepository}.
     */
    public DvrNotificationsClientImpl(WhispersyncClient whispersyncClient, String deviceSerialNumber,
                                      EndPointStage endPointStage) {

        repository = new DvrNotificationsRepository(whispersyncClient, deviceSerialNumber,
                endPointStage);
    }

    @Override
    public NotificationsManager getNotificationsManager() {
        // Returns the same repository every time, so all callers share one listener set.
        return repository;
    }
}
