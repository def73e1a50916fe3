/*
 * Checks that getCountryForPFM maps FR to "FR" and falls back to "US" for an unrecognised
 * marketplace.
 */
package com.amazon.tv.alexadevicepreference.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmazonMarketplaceTest {

    @Test
    public void aMarketplaceGivesItsCountryAndAnUnknownOneTheUs() {
        assertEquals("FR", AmazonMarketplace.getCountryForPFM(AmazonMarketplace.FR));
        assertEquals("US", AmazonMarketplace.getCountryForPFM("UNKNOWN"));
    }
}
