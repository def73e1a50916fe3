package com.amazon.fcl.impl;

import android.content.Context;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.proxy.ServiceEndpointContainer;
import com.amazon.whisperplay.discovery.Filter;

import java.util.ArrayList;

/**
 * WhisperPlay Configuration Class for Frank Companion Library.
 */
public final class WhisperPlayInternalConfiguratorHelper {

    /**
     * CLOUD Discovery String for WhisperPlayService.
     */
    private static final String CLOUD = "cloud";

    /**
     * Private Constructor
     */
    private WhisperPlayInternalConfiguratorHelper() {
        // Nothing to do.
    }

    /**
     * Configuration hook; currently does nothing.
     * @param context App Context. Not used.
     */
    public static void configure(@NonNull final Context context) {
        // Nothing to do.
    }

    /**
     * Based on the discovery path, creates a filter for the WhisperPlayService/DiscoveryService.
     * @param serviceId The service Id for the discovery filter
     * @param discoveryPath discovery path, this can be either Local or Cloud.
     * @return The built discovery filter
     */
    public static Filter getDiscoveryFilter(final String serviceId,
                                     @NonNull final ServiceEndpointContainer.DiscoveryPath discoveryPath) {
        // Exactly one communication channel is ever added, hence capacity 1.
        final ArrayList<String> discoveryOptions = new ArrayList<String>(1);
        // Any path other than LOCAL selects the cloud channel, including null and any added enum
        // values.
        if (discoveryPath == ServiceEndpointContainer.DiscoveryPath.LOCAL) {
            discoveryOptions.add("LOCAL_NETWORK");
        } else {
            discoveryOptions.add(CLOUD);
        }
        // Discovery is limited to the given service ID on the same account. serviceId is not
        // checked and goes into the array as is.
        return new Filter.Builder()
                .addCriteria(Filter.Key.SERVICE_ID, new String[] { serviceId })
                .addCriteria(Filter.Key.SAME_ACCOUNT, new Boolean[] { true })
                .addCriteria(Filter.Key.COMMUNICATION_CHANNELS, discoveryOptions)
                .build();
    }
}
