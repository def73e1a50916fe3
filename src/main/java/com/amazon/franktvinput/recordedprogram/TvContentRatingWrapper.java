/*
 * Turns a rating string and a comma-separated sub-rating string into an Android TvContentRating in
 * the com.android.tv domain. Three fixed lookup tables hold the translations. A rating is matched
 * first against the movie table and then against the TV table, which picks the rating system. A
 * null or unknown rating yields TvContentRating.UNRATED. Sub-ratings are translated only for the
 * TV system; unknown ones are logged and dropped. The class offers only static methods, and its
 * private constructor prevents instances.
 */
package com.amazon.franktvinput.recordedprogram;

import android.annotation.TargetApi;
import android.media.tv.TvContentRating;
import android.os.Build.VERSION_CODES;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TargetApi(VERSION_CODES.N_MR1)
public final class TvContentRatingWrapper {

    private static final String TAG = "FTI_TvContentRatingWrap";

    private TvContentRatingWrapper() {
    }

    private static final String DOMAIN = "com.android.tv";

    private static final String SYSTEM_DEFINED_US_MOVIE_RATING_SYSTEM = "US_MV";
    private static final String SYSTEM_DEFINED_US_TV_RATING_SYSTEM = "US_TV";

    /**
     * Keys must match exactly and are case-sensitive, so "pg13" or "PG-13" finds no entry.
     */
    private static final Map<String, String> FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP = new HashMap<>();

    static {
        FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.put("G", "US_MV_G");
        FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.put("PG", "US_MV_PG");
        FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.put("PG13", "US_MV_PG13");
        FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.put("R", "US_MV_R");
        FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.put("NC17", "US_MV_NC17");
    }

    /**
     * None of these keys appears in the movie table, so the order of the two lookups never changes
     * the result.
     */
    private static final Map<String, String> FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP = new HashMap<>();

    static {
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TVY", "US_TV_Y");
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TVY7", "US_TV_Y7");
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TVG", "US_TV_G");
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TVPG", "US_TV_PG");
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TV14", "US_TV_14");
        FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.put("TVMA", "US_TV_MA");
    }

    /**
     * Keys are compared exactly with no trimming, so the input "Dialog, Language" yields "Dialog"
     * and " Language", and only the first is found.
     */
    private static final Map<String, String> FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP = new HashMap<>();

    static {
        FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.put("Dialog", "US_TV_D");
        FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.put("Fantasy Violence", "US_TV_FV");
        FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.put("Language", "US_TV_L");
        FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.put("Sex", "US_TV_S");
        FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.put("Violence", "US_TV_V");
    }

    /**
     * Builds a TvContentRating object using the FCS format ratings and sub-ratings rating
     * metadata provided by Frank Cloud Scheduler.
     */
    @NonNull
    public static TvContentRating buildTvContentRating(@Nullable String fcsRatingValue,
                                                @Nullable String fcsSubRatingValues) {
        TvContentRating contentRating;
        // A null rating returns UNRATED without looking at the sub-ratings.
        if (fcsRatingValue == null) {
            contentRating = TvContentRating.UNRATED;
        } else {
            Set<String> movieRatings = FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.keySet();
            Set<String> tvRatings = FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.keySet();
            String ratingValue;
            String ratingSystem;
            if (movieRatings.contains(fcsRatingValue)) {
                ratingValue = FCS_TO_SYSTEM_DEFINED_MOVIE_RATING_MAP.get(fcsRatingValue);
                ratingSystem = SYSTEM_DEFINED_US_MOVIE_RATING_SYSTEM;
            } else if (tvRatings.contains(fcsRatingValue)) {
                ratingValue = FCS_TO_SYSTEM_DEFINED_TV_RATING_MAP.get(fcsRatingValue);
                ratingSystem = SYSTEM_DEFINED_US_TV_RATING_SYSTEM;
            } else {
                // An unknown rating returns early, so any sub-ratings passed with it are ignored.
                return TvContentRating.UNRATED;
            }
            // Example: "TV14" with "Language,Violence" gives system US_TV, rating US_TV_14 and
            // sub-ratings US_TV_L and US_TV_V.
            String subRatings[] =
                    mapFcsSubRatingToSystemDefinedRatings(ratingSystem, fcsSubRatingValues);
            contentRating = TvContentRating.createRating(DOMAIN, ratingSystem, ratingValue, subRatings);
        }
        return contentRating;
    }

    /**
     * Returns an array of sub-ratings in the TvContentRating format for this system.
     */
    @Nullable
    private static String[] mapFcsSubRatingToSystemDefinedRatings(@NonNull String ratingSystem,
                                                                  @Nullable String fcsSubRatingValues) {
        String[] systemDefinedSubRating = null;
        // The movie system never gets sub-ratings, so "PG" with "Violence" still gives a null
        // array.
        if (fcsSubRatingValues != null && ratingSystem.equals(SYSTEM_DEFINED_US_TV_RATING_SYSTEM)) {
            // split drops trailing empty pieces but keeps interior ones, and an empty input gives
            // one empty string, which is then logged as unrecognized.
            String[] fcsSubRatings = fcsSubRatingValues.split(",");
            List<String> systemDefinedSubRatings = new ArrayList<>(fcsSubRatings.length);
            for (String fcsSubRating : fcsSubRatings) {
                String systemDefinedSubRating2 = FCS_TO_SYSTEM_DEFINED_TV_SUBRATING_MAP.get(fcsSubRating);
                if (systemDefinedSubRating2 == null) {
                    // One bad entry is only logged, so the rest of the sub-ratings are still
                    // applied.
                    ALog.w(TAG,
                            "Received unrecognized maturity sub-rating from Frank Cloud Scheduler; sub-rating="
                                    + fcsSubRating);
                } else {
                    systemDefinedSubRatings.add(systemDefinedSubRating2);
                }
            }
            // If no entry was recognized the array is empty rather than null; null means
            // sub-ratings did not apply.
            systemDefinedSubRating =
                    systemDefinedSubRatings.toArray(new String[systemDefinedSubRatings.size()]);
        }
        return systemDefinedSubRating;
    }
}
