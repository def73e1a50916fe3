// Stand-in for com.amazon.minerva.client.api.AmazonMinervaClientBuilder of the Minerva metrics
// client, which is not served.
package com.amazon.minerva.client.api;

import android.content.Context;

/**
 * Builds an {@link AmazonMinerva} client.
 */
public class AmazonMinervaClientBuilder {
    private String mRegion;

    private AmazonMinervaClientBuilder() {
    }

    /**
     * @param context the context
     * @return a builder with the standard settings
     */
    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder();
    }

    /**
     * @param region the region
     * @return this builder
     */
    public AmazonMinervaClientBuilder withRegion(String region) {
        mRegion = region;
        return this;
    }

    /** @return the client */
    public AmazonMinerva build() {
        return new AmazonMinerva(mRegion);
    }
}
