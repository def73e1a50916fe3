package com.amazon.tv.alexadevicepreference.util;

import java.util.Locale;

/**
 * The marketplace IDs are opaque strings. EUROPE repeats the UK, DE and FR values and must be kept
 * matching them.
 */
public class AmazonMarketplace {

    public static final String US = "ATVPDKIKX0DER";
    public static final String DE = "A1PA6795UKMFR9";
    public static final String IN = "A21TJRUUN4KGV";
    public static final String JP = "A1VC38T7YXB528";
    public static final String UK = "A1F83G8C2ARO7P";
    public static final String FR = "A13V1IB3VIYZZH";

    private static final String LANGUAGE_TAG_INDIA = "en-IN";
    private static final String COUNTRY_INDIA = "IN";
    public static final String[] EUROPE = {"A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH"};

    /**
     * Given an Amazon marketplace, returns a country code in the form "xx"
     * formatted as per ISO 3166-1 alpha-2, for use with PFM.
     * Returns a hard coded country for the case of India.
     * Unknown marketplaces map to the US.
     * @param marketplace Amazon marketplace
     * @return marketplace country.
     */
    public static String getCountryForPFM(String marketplace) {
        // marketplace must not be null, because switching on a null String throws
        // NullPointerException. Any ID without its own case yields the US country.
        switch (marketplace) {
            case US:
                return Locale.US.getCountry();
            case DE:
                return Locale.GERMANY.getCountry();
            case IN:
                // Combines the en-IN language with COUNTRY_INDIA, so the result is "IN".
                Locale localeIndia = Locale.forLanguageTag(LANGUAGE_TAG_INDIA);
                return new Locale(localeIndia.getLanguage(), COUNTRY_INDIA).getCountry();
            case JP:
                return Locale.JAPAN.getCountry();
            case UK:
                return Locale.UK.getCountry();
            case FR:
                return Locale.FRANCE.getCountry();
            default:
                return Locale.US.getCountry();
        }
    }
}
