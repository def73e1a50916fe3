// Stand-in for amazon.media.tv.dvr.rule.TvRecordingRule of the host OS's TV framework extensions
// (a recording rule in a request), which is not served.
package amazon.media.tv.dvr.rule;

import amazon.media.tv.dvr.rule.filter.TvRecordingRuleFilter;

import android.net.Uri;

/**
 * A recording rule: what to record, with which options, and the URI of a stored rule.
 */
public class TvRecordingRule {
    private final Uri mUri;
    private final TvRecordingRuleFilter mFilter;
    private final TvRecordingRuleOptions mOptions;

    private TvRecordingRule(Builder builder) {
        mUri = builder.mUri;
        mFilter = builder.mFilter;
        mOptions = builder.mOptions;
    }

    /** @return the URI of the stored rule, or {@link Uri#EMPTY} */
    public Uri getUri() {
        return mUri;
    }

    /** @return the filter, or null */
    public TvRecordingRuleFilter getTvRecordingRuleFilter() {
        return mFilter;
    }

    /** @return the options, or null */
    public TvRecordingRuleOptions getTvRecordingRuleOptions() {
        return mOptions;
    }

    /**
     * Builds a {@link TvRecordingRule}.
     */
    public static class Builder {
        private Uri mUri = Uri.EMPTY;
        private TvRecordingRuleFilter mFilter;
        private TvRecordingRuleOptions mOptions;

        /**
         * @param uri the URI of the stored rule
         * @return this builder
         */
        public Builder uri(Uri uri) {
            mUri = uri;
            return this;
        }

        /**
         * @param filter the filter
         * @return this builder
         */
        public Builder filter(TvRecordingRuleFilter filter) {
            mFilter = filter;
            return this;
        }

        /**
         * @param options the options
         * @return this builder
         */
        public Builder options(TvRecordingRuleOptions options) {
            mOptions = options;
            return this;
        }

        /** @return the rule */
        public TvRecordingRule build() {
            return new TvRecordingRule(this);
        }
    }
}
