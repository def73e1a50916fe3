/*
 * Holds one handler object for each of twenty-two device and cloud API groups and hands them out
 * through the ApiSet getters. BuilderImpl collects an ApiPath per group, each starting as
 * ApiPath.NONE. Its build() creates a fresh ApiSetImpl and replaces every handler with the object
 * ApiSetFactory returns for that group's path. The setters return the same instance so build() can
 * chain all twenty-two assignments in one expression. Until a setter runs, each field keeps the
 * NoRoute handler placed by the constructor, so no getter returns null for a field no setter has
 * changed.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.annotation.NonNull;

/** The implementation of the ApiSet interface. */
final class ApiSetImpl implements ApiSet {
    /**
     * Each field is written only by the constructor and by its matching setter, and its getter
     * returns it exactly as stored.
     */
    @NonNull
    private ChannelScannerApi mChannelScanner;
    @NonNull
    private ExtendedInfoGetApi mExtendedInfoGetApi;
    @NonNull
    private ExtendedInfoUpdateApi mExtendedInfoUpdateApi;
    private ExtendedInformationGetApi mExtendedInformationGetApi;
    @NonNull
    private ContentVersionsApi mContentVersionsApi;
    @NonNull
    private ChannelListApi mChannelListApi;
    @NonNull
    private RecordingsListApi mRecordingsListApi;
    @NonNull
    private ScheduledRecordingsListApi mScheduledRecordingsListApi;
    @NonNull
    private RecordingApi mRecordingApi;
    @NonNull
    private SettingsApi mSettingsApi;
    @NonNull
    private DiskApi mDiskApi;
    @NonNull
    private NotificationApi mNotificationApi;
    @NonNull
    private SchedulerApi mSchedulerApi;
    @NonNull
    private ContentApi mContentApi;
    @NonNull
    private NetworkInfoApi mNetworkInfoApi;
    @NonNull
    private RecordingSettingsApi mRecordingSettingsApi;
    @NonNull
    private PlaybackConflictResolutionApi mPlaybackConflictResolutionApi;
    @NonNull
    private SystemUpdatesInfoApi mSystemUpdatesInfoApi;
    @NonNull
    private CertificateExchangeApi mCertificateExchangeApi;
    @NonNull
    private NatSignalingDataApi mNatSignalingDataApi;
    @NonNull
    private ExternalDiscApi mExternalDiscApi;
    @NonNull
    private SignalStrengthGetApi mSignalStrengthGetApi;

    /**
     * Fills every field with its NoRoute handler so the object is usable at once; each default
     * lasts only until the matching setter is called, and build() calls all twenty-two setters.
     */
    public ApiSetImpl() {
        mChannelScanner = new NoRouteChannelScanner();
        mExtendedInfoGetApi = new NoRouteExtendedInfoGetApi();
        mExtendedInfoUpdateApi = new NoRouteExtendedInfoUpdateApi();
        mExtendedInformationGetApi = new NoRouteExtendedInformationGetApi();
        mContentVersionsApi = new NoRouteContentVersionsApi();
        mChannelListApi = new NoRouteChannelListApi();
        mRecordingsListApi = new NoRouteRecordingListApi();
        mScheduledRecordingsListApi = new NoRouteScheduledRecordingsListApi();
        mRecordingApi = new NoRouteRecordingApi();
        mSettingsApi = new NoRouteSettingsApi();
        mDiskApi = new NoRouteDiskApi();
        mNotificationApi = new NoRouteNotificationApi();
        mSchedulerApi = new NoRouteSchedulerApi();
        mContentApi = new NoRouteContentApi();
        mNetworkInfoApi = new NoRouteNetworkInfoApi();
        mRecordingSettingsApi = new NoRouteRecordingSettingsApi();
        mPlaybackConflictResolutionApi = new NoRoutePlaybackConflictResolution();
        mSystemUpdatesInfoApi = new NoRouteSystemUpdatesInfoApi();
        mCertificateExchangeApi = new NoRouteCertificateExchangeApi();
        mNatSignalingDataApi = new NoRouteNatSignalingDataApi();
        mExternalDiscApi = new NoRouteExternalDiscApi();
        mSignalStrengthGetApi = new NoRouteSignalStrengthGetApi();
    }

    /**
     * Every getter returns the stored reference directly, with no copy and no lookup, so two calls
     * in a row yield the same object unless a setter ran in between.
     */
    @Override
    @NonNull
    public final CertificateExchangeApi getCertificateExchangeApi() {
        return mCertificateExchangeApi;
    }

    @Override
    @NonNull
    public final ChannelListApi getChannelListApi() {
        return mChannelListApi;
    }

    @Override
    @NonNull
    public final ChannelScannerApi getChannelScanner() {
        return mChannelScanner;
    }

    @Override
    @NonNull
    public final ContentApi getContentApi() {
        return mContentApi;
    }

    @Override
    @NonNull
    public final ContentVersionsApi getContentVersionsApi() {
        return mContentVersionsApi;
    }

    @Override
    @NonNull
    public final DiskApi getDiskApi() {
        return mDiskApi;
    }

    @Override
    @NonNull
    public final ExtendedInfoGetApi getExtendedInfoGetApi() {
        return mExtendedInfoGetApi;
    }

    @Override
    @NonNull
    public final ExtendedInfoUpdateApi getExtendedInfoUpdateApi() {
        return mExtendedInfoUpdateApi;
    }

    @Override
    @NonNull
    public final ExtendedInformationGetApi getExtendedInformationGetApi() {
        return mExtendedInformationGetApi;
    }

    @Override
    @NonNull
    public final ExternalDiscApi getExternalDiscApi() {
        return mExternalDiscApi;
    }

    @Override
    @NonNull
    public final NatSignalingDataApi getNatSignalingDataApi() {
        return mNatSignalingDataApi;
    }

    @Override
    @NonNull
    public final NetworkInfoApi getNetworkInfoApi() {
        return mNetworkInfoApi;
    }

    @Override
    @NonNull
    public final NotificationApi getNotificationApi() {
        return mNotificationApi;
    }

    @Override
    @NonNull
    public final PlaybackConflictResolutionApi getPlaybackConflictResolutionApi() {
        return mPlaybackConflictResolutionApi;
    }

    @Override
    @NonNull
    public final RecordingApi getRecordingApi() {
        return mRecordingApi;
    }

    @Override
    @NonNull
    public final RecordingSettingsApi getRecordingSettingsApi() {
        return mRecordingSettingsApi;
    }

    @Override
    @NonNull
    public final RecordingsListApi getRecordingsListApi() {
        return mRecordingsListApi;
    }

    @Override
    @NonNull
    public final ScheduledRecordingsListApi getScheduledRecordingsListApi() {
        return mScheduledRecordingsListApi;
    }

    @Override
    @NonNull
    public final SchedulerApi getSchedulerApi() {
        return mSchedulerApi;
    }

    @Override
    @NonNull
    public final SettingsApi getSettingsApi() {
        return mSettingsApi;
    }

    @Override
    public final SignalStrengthGetApi getSignalStrengthGetApi() {
        return mSignalStrengthGetApi;
    }

    @Override
    @NonNull
    public final SystemUpdatesInfoApi getSystemUpdatesInfoApi() {
        return mSystemUpdatesInfoApi;
    }

    /**
     * Most setters are private, so inside this file only BuilderImpl.build() calls them;
     * BuilderImpl can reach them because a nested class may use the private members of its
     * enclosing class.
     */
    private ApiSetImpl setCertificateExchangeApi(@NonNull final CertificateExchangeApi certificateExchangeApi) {
        mCertificateExchangeApi = certificateExchangeApi;
        // Returning this rather than a new object means the whole chain in build() mutates the
        // single instance created at its start.
        return this;
    }

    private ApiSetImpl setChannelListApi(@NonNull final ChannelListApi channelListApi) {
        mChannelListApi = channelListApi;
        return this;
    }

    private ApiSetImpl setChannelScanner(@NonNull final ChannelScannerApi channelScanner) {
        mChannelScanner = channelScanner;
        return this;
    }

    /**
     * Unlike most setters this one is public, so code holding an ApiSetImpl reference can swap the
     * content handler after build(); the replacement is then seen by every holder of that same
     * instance.
     */
    public final ApiSetImpl setContentApi(@NonNull final ContentApi contentApi) {
        mContentApi = contentApi;
        return this;
    }

    private ApiSetImpl setContentVersionsApi(@NonNull final ContentVersionsApi contentVersionsApi) {
        mContentVersionsApi = contentVersionsApi;
        return this;
    }

    private ApiSetImpl setDiskApi(@NonNull final DiskApi diskApi) {
        mDiskApi = diskApi;
        return this;
    }

    private ApiSetImpl setExtendedInfoGetApi(@NonNull final ExtendedInfoGetApi extendedInfoGetApi) {
        mExtendedInfoGetApi = extendedInfoGetApi;
        return this;
    }

    private ApiSetImpl setExtendedInfoUpdateApi(
        @NonNull final ExtendedInfoUpdateApi extendedInfoUpdateApi) {
        mExtendedInfoUpdateApi = extendedInfoUpdateApi;
        return this;
    }

    private ApiSetImpl setExtendedInformationGetApi(
        @NonNull final ExtendedInformationGetApi extendedInformationGetApi) {
        mExtendedInformationGetApi = extendedInformationGetApi;
        return this;
    }

    private ApiSetImpl setExternalDiscApi(@NonNull final ExternalDiscApi externalDiscApi) {
        mExternalDiscApi = externalDiscApi;
        return this;
    }

    private ApiSetImpl setNatSignalingDataApi(
        @NonNull final NatSignalingDataApi natSignalingDataApi) {
        mNatSignalingDataApi = natSignalingDataApi;
        return this;
    }

    /**
     * Also public, with the same rule: from this call on, every caller of getNetworkInfoApi on
     * this instance gets the new handler.
     */
    public final ApiSetImpl setNetworkInfoApi(@NonNull final NetworkInfoApi networkInfoApi) {
        mNetworkInfoApi = networkInfoApi;
        return this;
    }

    private ApiSetImpl setNotificationApi(@NonNull final NotificationApi notificationApi) {
        mNotificationApi = notificationApi;
        return this;
    }

    private ApiSetImpl setPlaybackConflictResolutionApi(
        @NonNull final PlaybackConflictResolutionApi playbackConflictResolutionApi) {
        mPlaybackConflictResolutionApi = playbackConflictResolutionApi;
        return this;
    }

    private ApiSetImpl setRecordingApi(@NonNull final RecordingApi recordingApi) {
        mRecordingApi = recordingApi;
        return this;
    }

    private ApiSetImpl setRecordingSettingsApi(
        @NonNull final RecordingSettingsApi recordingSettingsApi) {
        mRecordingSettingsApi = recordingSettingsApi;
        return this;
    }

    private ApiSetImpl setRecordingsListApi(@NonNull final RecordingsListApi recordingsListApi) {
        mRecordingsListApi = recordingsListApi;
        return this;
    }

    private ApiSetImpl setScheduledRecordingsListApi(
        @NonNull final ScheduledRecordingsListApi scheduledRecordingsListApi) {
        mScheduledRecordingsListApi = scheduledRecordingsListApi;
        return this;
    }

    private ApiSetImpl setSchedulerApi(@NonNull final SchedulerApi schedulerApi) {
        mSchedulerApi = schedulerApi;
        return this;
    }

    private ApiSetImpl setSettingsApi(@NonNull final SettingsApi settingsApi) {
        mSettingsApi = settingsApi;
        return this;
    }

    private ApiSetImpl setSignalStrengthGetApi(@NonNull final SignalStrengthGetApi signalStrengthGetApi) {
        mSignalStrengthGetApi = signalStrengthGetApi;
        return this;
    }

    public final ApiSetImpl setSystemUpdatesInfoApi(
        @NonNull final SystemUpdatesInfoApi systemUpdatesInfoApi) {
        mSystemUpdatesInfoApi = systemUpdatesInfoApi;
        return this;
    }

    /**
     * Records which ApiPath each API group should use and turns those choices into handlers only
     * when build() runs. The with methods may be called in any order and any number of times
     * before build(), and each call overwrites the earlier value for its group.
     */
    static class BuilderImpl implements Builder {
        /**
         * Every path starts as ApiPath.NONE, so a group whose with method is never called is still
         * passed to its factory method, with NONE as the path.
         */
        private ApiPath mChannelScannerPath = ApiPath.NONE;
        @NonNull
        private ApiPath mExtendedInfoGetPath = ApiPath.NONE;
        @NonNull
        private ApiPath mExtendedInfoUpdatePath = ApiPath.NONE;
        @NonNull
        private ApiPath mExtendedInformationGetPath = ApiPath.NONE;
        @NonNull
        private ApiPath mContentVersionsApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mChannelListPath = ApiPath.NONE;
        @NonNull
        private ApiPath mRecordingListPath = ApiPath.NONE;
        @NonNull
        private ApiPath mScheduledRecordingsListPath = ApiPath.NONE;
        @NonNull
        private ApiPath mSettingsPath = ApiPath.NONE;
        @NonNull
        private ApiPath mDiskPath = ApiPath.NONE;
        @NonNull
        private ApiPath mNotificationPath = ApiPath.NONE;
        @NonNull
        private ApiPath mSchedulerPath = ApiPath.NONE;
        @NonNull
        private ApiPath mRecordingPath = ApiPath.NONE;
        @NonNull
        private ApiPath mContentApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mNetworkInfoApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mRecordingSettingsApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mPlaybackConflictResolutionApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mSystemUpdatesInfoApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mCertificateExchangeApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mNatSignalingDataApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mExternalDiscApiPath = ApiPath.NONE;
        @NonNull
        private ApiPath mSignalStrengthGetApiPath = ApiPath.NONE;

        /**
         * Each call makes a new ApiSetImpl and asks ApiSetFactory afresh for all twenty-two
         * handlers, so two build() calls yield two separate sets. Later with calls change only
         * builder state and leave a set already built untouched.
         */
        @Override
        @NonNull
        public ApiSet build() {
            // The setters run left to right in the order written, each receiving the factory
            // result for its own path. If any factory call throws, the exception leaves build()
            // and no ApiSet is returned. For example, on a fresh builder after withDiskPath(p),
            // only the disk entry receives createDiskApi(p), while every other group receives its
            // factory result for NONE.
            return new ApiSetImpl()
                .setChannelScanner(ApiSetFactory.createChannelScanner(mChannelScannerPath))
                .setChannelListApi(ApiSetFactory.createChannelListApi(mChannelListPath))
                .setRecordingsListApi(ApiSetFactory.createRecordingsListApi(mRecordingListPath))
                .setContentVersionsApi(ApiSetFactory.createContentVersionsApi(mContentVersionsApiPath))
                .setExtendedInfoGetApi(ApiSetFactory.createExtendedInfoGetApi(mExtendedInfoGetPath))
                .setExtendedInfoUpdateApi(
                    ApiSetFactory.createExtendedInfoUpdateApi(mExtendedInfoUpdatePath))
                .setExtendedInformationGetApi(
                    ApiSetFactory.createExtendedInormationGetApi(mExtendedInformationGetPath))
                .setScheduledRecordingsListApi(
                    ApiSetFactory.createScheduledRecordingsListApi(mScheduledRecordingsListPath))
                .setSettingsApi(ApiSetFactory.createSettingsApi(mSettingsPath))
                .setDiskApi(ApiSetFactory.createDiskApi(mDiskPath))
                .setNotificationApi(ApiSetFactory.createNotificationApi(mNotificationPath))
                .setSchedulerApi(ApiSetFactory.createSchedulerApi(mSchedulerPath))
                .setRecordingApi(ApiSetFactory.createRecordingApi(mRecordingPath))
                .setContentApi(ApiSetFactory.createContentApi(mContentApiPath))
                .setNetworkInfoApi(ApiSetFactory.createNetworkInfoApi(mNetworkInfoApiPath))
                .setRecordingSettingsApi(
                    ApiSetFactory.createRecordingSettingsApi(mRecordingSettingsApiPath))
                .setPlaybackConflictResolutionApi(
                    ApiSetFactory.createPlaybackConflictResolutionApi(
                        mPlaybackConflictResolutionApiPath))
                .setSystemUpdatesInfoApi(
                    ApiSetFactory.createSystemUpdatesInfoApi(mSystemUpdatesInfoApiPath))
                .setCertificateExchangeApi(
                    ApiSetFactory.createCertificateExchangeApi(mCertificateExchangeApiPath))
                .setNatSignalingDataApi(
                    ApiSetFactory.createNatSignalingDataApi(mNatSignalingDataApiPath))
                .setExternalDiscApi(
                    ApiSetFactory.createExternalDiscApi(mExternalDiscApiPath))
                .setSignalStrengthGetApi(
                    ApiSetFactory.createSignalStrengthGetApi(mSignalStrengthGetApiPath));
        }

        /**
         * Each with method rejects a null path with IllegalArgumentException before touching
         * state. A failed call therefore leaves the earlier path for that group in place. On
         * success the method returns this for chaining.
         */
        @Override
        @NonNull
        public Builder withCertificateExchangeApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException(
                    "apiPath for Certificate Exchange api cannot be null.");
            }
            // Overwrites any earlier value: withCertificateExchangeApiPath(a) then
            // withCertificateExchangeApiPath(b) leaves b, and build() passes b to
            // createCertificateExchangeApi.
            mCertificateExchangeApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withChannelListPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for channel list cannot be null.");
            }
            mChannelListPath = apiPath;
            return this;
        }

        /**
         * The path stored here feeds createChannelScanner, the first factory call made in build().
         */
        @Override
        @NonNull
        public Builder withChannelScanner(@NonNull final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for channel scanner cannot be null.");
            }
            mChannelScannerPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withContentApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for content api cannot be null.");
            }
            mContentApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withContentVersionsApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for content versions cannot be null.");
            }
            mContentVersionsApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withDiskPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for Disk cannot be null.");
            }
            mDiskPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withExtendedInfoGetPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for extended info get api cannot be"
                    + "null.");
            }
            mExtendedInfoGetPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withExtendedInfoUpdatePath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for extended info update api cannot be"
                    + "null.");
            }
            mExtendedInfoUpdatePath = apiPath;
            return this;
        }

        /**
         * Kept apart from withExtendedInfoGetPath: this path goes to
         * createExtendedInormationGetApi and fills the separate ExtendedInformationGet handler,
         * not the ExtendedInfoGet one.
         */
        @Override
        @NonNull
        public Builder withExtendedInformationGetPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for extended information get api "
                    + "cannot be"
                    + "null.");
            }
            mExtendedInformationGetPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withExternalDiscApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for ExternalDisc api cannot be null.");
            }
            mExternalDiscApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withNatSignalingDataApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for Nat Signaling api cannot be null.");
            }
            mNatSignalingDataApiPath = apiPath;
            return this;
        }

        /**
         * The resulting handler is stored through setNetworkInfoApi, so code outside the builder
         * may later replace it through that public setter.
         */
        @Override
        @NonNull
        public Builder withNetworkInfoApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for network info api cannot be null.");
            }
            mNetworkInfoApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withNotificationPath(final ApiPath apiPath) {
            mNotificationPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withPlaybackConflictResolutionApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for playback"
                    + "conflict resolution api cannot be null.");
            }
            mPlaybackConflictResolutionApiPath = apiPath;
            return this;
        }

        /**
         * The stored path feeds createRecordingsListApi for the recordings list; withRecordingPath
         * sets the separate path used for the recording handler itself.
         */
        @Override
        @NonNull
        public Builder withRecordingListPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for recording list cannot be null.");
            }
            mRecordingListPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withRecordingPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for recording cannot be null.");
            }
            mRecordingPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withRecordingSettingsApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for recording settings api cannot be "
                    + "null.");
            }
            mRecordingSettingsApiPath = apiPath;
            return this;
        }

        /**
         * Scheduled recordings have a path of their own, separate from both the recording list
         * path and the scheduler path.
         */
        @Override
        @NonNull
        public Builder withScheduledRecordingsListPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for scheduled recording list cannot be "
                    + "null.");
            }
            mScheduledRecordingsListPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withSchedulerPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for scheduler cannot be null.");
            }
            mSchedulerPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withSettingsPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for settings cannot be null.");
            }
            mSettingsPath = apiPath;
            return this;
        }

        /**
         * The path chosen here becomes the argument to createSignalStrengthGetApi, the last
         * factory call in build().
         */
        @Override public Builder withSignalStrengthGetApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for signalStrengthGet api cannot be null.");
            }
            mSignalStrengthGetApiPath = apiPath;
            return this;
        }

        @Override
        @NonNull
        public Builder withSystemUpdatesInfoApiPath(final ApiPath apiPath) {
            if (apiPath == null) {
                throw new IllegalArgumentException("apiPath for system updates info "
                    + "api cannot be null.");
            }
            mSystemUpdatesInfoApiPath = apiPath;
            return this;
        }
    }
}
