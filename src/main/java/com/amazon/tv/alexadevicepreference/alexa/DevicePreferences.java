/*
 * Wraps one device's preferences JSON object and exposes typed reads and validated writes for its
 * serial number, postal code and temperature scale. Reads return null or false when a key is
 * absent or unreadable instead of throwing. setPostalCode checks the value against rules chosen
 * from the preferred marketplace and the country of residence supplied by UserLocationManager.
 * write serialises the whole object as UTF-8 for an HTTP body.
 */
package com.amazon.tv.alexadevicepreference.alexa;

import android.util.Log;

import com.amazon.tv.alexadevicepreference.util.UserLocationManager;
import com.amazon.tv.alexadevicepreference.util.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePreferences {
    private static final String COR_AT = "AT";
    private static final String COR_DE = "DE";
    private static final String DSN_KEY = "deviceSerialNumber";
    private static final String POSTAL_CODE_KEY = "postalCode";
    private static final String TAG = Utils.getSafeTag(DevicePreferences.class.getSimpleName());
    private static final String TEMPERATURE_SCALE_IMPERIAL_VALUE = "FAHRENHEIT";
    private static final String TEMPERATURE_SCALE_KEY = "temperatureScale";
    private static final String TEMPERATURE_SCALE_METRIC_VALUE = "CELSIUS";
    /**
     * Backing object shared with whoever passed it in. The setters mutate it directly, so the copy
     * constructor is how to get an independent instance.
     */
    private final JSONObject mJson;

    /**
     * The copy is built from the string form of src. A parse failure surfaces as JSONException.
     */
    public DevicePreferences(DevicePreferences src) throws JSONException {
        this(new JSONObject(src.mJson.toString()));
    }

    public DevicePreferences(JSONObject json) {
        this.mJson = json;
    }

    /**
     * Accepts at most one space or dash in total, requires a dash when the code starts with "AI",
     * and allows only 6 to 8 uppercase letters, digits, spaces or dashes. For example, "SW1A 1AA"
     * passes, "AI2640" fails for lacking a dash, and lowercase input always fails.
     */
    private boolean checkUKPostalCodeFormat(String foundPostalCode) {
        int spaceCount = findMatchCounts(foundPostalCode, Pattern.compile("[ ]"));
        int dashCount = findMatchCounts(foundPostalCode, Pattern.compile("[-]"));
        return spaceCount + dashCount <= 1 && (!foundPostalCode.startsWith("AI") || dashCount != 0) && foundPostalCode.matches("^[A-Z0-9 -]{6,8}$");
    }

    private int findMatchCounts(String foundPostalCode, Pattern pattern) {
        int count = 0;
        // Counts non-overlapping matches by calling find until it returns false.
        for (Matcher m = pattern.matcher(foundPostalCode); m.find(); count++) {
        }
        return count;
    }

    private boolean isPostalCodeValid(String foundPostalCode) {
        boolean valid = false;
        if (foundPostalCode == null) {
            return false;
        }
        // The rule depends on both values. A marketplace not listed below, or the second
        // marketplace with a country other than AT or DE, leaves postalCodeRegex null, and the
        // code is rejected.
        String marketplaceId = UserLocationManager.getPreferredMarketplaceOrDefault();
        String cor = UserLocationManager.getCountryOfResidenceOrDefault();
        String postalCodeRegex = null;
        switch (marketplaceId) {
            case "ATVPDKIKX0DER":
                postalCodeRegex = "^[0-9]{5}$";
                break;
            case "A1PA6795UKMFR9":
                switch (cor) {
                    case "AT":
                        postalCodeRegex = "^[0-9]{4}$";
                        break;
                    case "DE":
                        postalCodeRegex = "^[0-9]{5}$";
                        break;
                }
                break;
            // This marketplace uses the structural checks in checkUKPostalCodeFormat instead of a
            // single regex and returns directly.
            case "A1F83G8C2ARO7P":
                if (checkUKPostalCodeFormat(foundPostalCode)) {
                    valid = true;
                }
                return valid;
        }
        // matches requires the whole string to match, so "123456" fails the five-digit rule.
        if (postalCodeRegex == null || !foundPostalCode.matches(postalCodeRegex)) {
            return false;
        }
        return true;
    }

    public String getDsn() {
        if (this.mJson.has(DSN_KEY)) {
            try {
                return this.mJson.getString(DSN_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getPostalCode() {
        if (this.mJson.has("postalCode")) {
            try {
                String postalCode = this.mJson.getString("postalCode");
                // A literal "null" string, in any letter case, is treated the same as an absent
                // value.
                if (!"null".equalsIgnoreCase(postalCode)) {
                    return postalCode;
                }
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isMetricTemperatureScale() {
        if (this.mJson.has("temperatureScale")) {
            try {
                // The comparison is case-insensitive through US-locale uppercasing. Any value
                // other than CELSIUS counts as not metric, as does an absent key.
                if (TEMPERATURE_SCALE_METRIC_VALUE.equals(this.mJson.getString("temperatureScale").toUpperCase(Locale.US))) {
                    return true;
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean setMetricTemperatureScale(boolean useMetric) {
        // Writes only when the scale actually changes, so an absent key with useMetric false stays
        // absent. Returns true in both cases, and false only if put throws.
        boolean previouslyMetric = isMetricTemperatureScale();
        String newValue = useMetric ? TEMPERATURE_SCALE_METRIC_VALUE : TEMPERATURE_SCALE_IMPERIAL_VALUE;
        try {
            if (useMetric != previouslyMetric) {
                this.mJson.put("temperatureScale", newValue);
            }
            return true;
        } catch (JSONException e) {
            Log.e(TAG, "Failed to change temperature scale", e);
            return false;
        }
    }

    public boolean setPostalCode(String postalCode) {
        // Invalid or null codes are never stored; in that case the method returns false without
        // touching the JSON.
        if (isPostalCodeValid(postalCode)) {
            try {
                this.mJson.put("postalCode", postalCode);
                return true;
            } catch (JSONException e) {
                Log.e(TAG, "Failed to change temperature scale", e);
            }
        }
        return false;
    }

    public void write(OutputStream outStream) throws IOException {
        // The stream is not closed here, so the caller keeps ownership of it.
        outStream.write(this.mJson.toString().getBytes(Charset.forName("UTF-8")));
    }
}
