// Stand-in for amazon.media.tv.dvr.rule.filter.TvProgramFilter of the host OS's TV framework
// extensions (the program part of a recording rule filter), which is not served.
package amazon.media.tv.dvr.rule.filter;

/**
 * Which programs a recording rule records.
 */
public class TvProgramFilter {

    /**
     * What the filter's IDs name.
     */
    public enum Type {
        NONE, TV_SHOW, TV_SEASON, MOVIE_COLLECTION
    }

    /** The value of the times when they are not set. */
    private static final long TIME_NOT_SET = -10000L;

    private final Type mType;
    private final long mStartTime;
    private final long mEndTime;
    private final String mProgramId;
    private final String mShowId;
    private final String mSeasonId;
    private final String mTitle;
    private final String mGenre;

    private TvProgramFilter(Builder builder) {
        mType = builder.mType;
        mStartTime = builder.mStartTime;
        mEndTime = builder.mEndTime;
        mProgramId = builder.mProgramId;
        mShowId = builder.mShowId;
        mSeasonId = builder.mSeasonId;
        mTitle = builder.mTitle;
        mGenre = builder.mGenre;
    }

    /** @return the type, NONE if not set */
    public Type getType() {
        return mType;
    }

    /** @return the start in UTC milliseconds, or -10000 if not set */
    public long getStartTime() {
        return mStartTime;
    }

    /** @return the end in UTC milliseconds, or -10000 if not set */
    public long getEndTime() {
        return mEndTime;
    }

    /** @return the program ID, or null */
    public String getProgramId() {
        return mProgramId;
    }

    /** @return the show ID, or null */
    public String getShowId() {
        return mShowId;
    }

    /** @return the season ID, or null */
    public String getSeasonId() {
        return mSeasonId;
    }

    /** @return the title, or null */
    public String getTitle() {
        return mTitle;
    }

    /** @return the genre, or null */
    public String getGenre() {
        return mGenre;
    }

    /**
     * Builds a {@link TvProgramFilter}.
     */
    public static class Builder {
        private Type mType = Type.NONE;
        private long mStartTime = TIME_NOT_SET;
        private long mEndTime = TIME_NOT_SET;
        private String mProgramId;
        private String mShowId;
        private String mSeasonId;
        private String mTitle;
        private String mGenre;

        /**
         * @param type the type
         * @return this builder
         */
        public Builder type(Type type) {
            mType = type;
            return this;
        }

        /**
         * @param startTime the start in UTC milliseconds
         * @param endTime   the end in UTC milliseconds
         * @return this builder
         */
        public Builder time(long startTime, long endTime) {
            mStartTime = startTime;
            mEndTime = endTime;
            return this;
        }

        /**
         * @param programId the program ID
         * @return this builder
         */
        public Builder programId(String programId) {
            mProgramId = programId;
            return this;
        }

        /**
         * @param showId the show ID
         * @return this builder
         */
        public Builder showId(String showId) {
            mShowId = showId;
            return this;
        }

        /**
         * @param seasonId the season ID
         * @return this builder
         */
        public Builder seasonId(String seasonId) {
            mSeasonId = seasonId;
            return this;
        }

        /**
         * @param title the title
         * @return this builder
         */
        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        /**
         * @param genre the genre
         * @return this builder
         */
        public Builder genre(String genre) {
            mGenre = genre;
            return this;
        }

        /** @return the filter */
        public TvProgramFilter build() {
            return new TvProgramFilter(this);
        }
    }
}
