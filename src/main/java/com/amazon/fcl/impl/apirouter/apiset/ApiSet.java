/*
 * Declares one accessor per API area, so callers reach every area's implementation through a
 * single object. The nested Builder takes one ApiPath per area and then produces the set through
 * build(). ApiSetFactory.createApiSetBuilder is where callers obtain a Builder, and the factory's
 * create methods decide which route each area may take.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.annotation.NonNull;

public interface ApiSet {

    @NonNull
    ChannelListApi getChannelListApi();

    ChannelScannerApi getChannelScanner();

    @NonNull
    RecordingsListApi getRecordingsListApi();

    @NonNull
    RecordingApi getRecordingApi();

    @NonNull
    ScheduledRecordingsListApi getScheduledRecordingsListApi();

    @NonNull
    SchedulerApi getSchedulerApi();

    @NonNull
    DiskApi getDiskApi();

    @NonNull
    SettingsApi getSettingsApi();

    @NonNull
    ContentApi getContentApi();

    @NonNull
    NetworkInfoApi getNetworkInfoApi();

    @NonNull
    RecordingSettingsApi getRecordingSettingsApi();

    @NonNull
    NotificationApi getNotificationApi();

    @NonNull
    PlaybackConflictResolutionApi getPlaybackConflictResolutionApi();

    @NonNull
    SystemUpdatesInfoApi getSystemUpdatesInfoApi();

    @NonNull
    CertificateExchangeApi getCertificateExchangeApi();

    @NonNull
    NatSignalingDataApi getNatSignalingDataApi();

    @NonNull
    ExternalDiscApi getExternalDiscApi();

    ContentVersionsApi getContentVersionsApi();

    @NonNull
    SignalStrengthGetApi getSignalStrengthGetApi();

    ExtendedInfoGetApi getExtendedInfoGetApi();

    ExtendedInfoUpdateApi getExtendedInfoUpdateApi();

    ExtendedInformationGetApi getExtendedInformationGetApi();

    /**
     * Each with-method takes the ApiPath for one API area and returns a Builder, so calls can be
     * chained before build() is called at the end.
     */
    interface Builder {
        ApiSet build();

        @NonNull
        Builder withChannelListPath(ApiPath apiPath);

        @NonNull
        Builder withRecordingListPath(ApiPath apiPath);

        @NonNull
        Builder withScheduledRecordingsListPath(ApiPath apiPath);

        @NonNull
        Builder withRecordingPath(ApiPath apiPath);

        @NonNull
        Builder withNotificationPath(ApiPath apiPath);

        @NonNull
        Builder withSchedulerPath(ApiPath apiPath);

        @NonNull
        Builder withSettingsPath(ApiPath apiPath);

        @NonNull
        Builder withNetworkInfoApiPath(ApiPath apiPath);

        @NonNull
        Builder withDiskPath(ApiPath apiPath);

        @NonNull
        Builder withContentApiPath(ApiPath apiPath);

        @NonNull
        Builder withCertificateExchangeApiPath(ApiPath apiPath);

        @NonNull
        Builder withExternalDiscApiPath(ApiPath apiPath);

        @NonNull
        Builder withNatSignalingDataApiPath(ApiPath apiPath);

        @NonNull
        Builder withSignalStrengthGetApiPath(ApiPath apiPath);

        @NonNull
        Builder withContentVersionsApiPath(ApiPath apiPath);

        @NonNull
        Builder withSystemUpdatesInfoApiPath(ApiPath apiPath);

        @NonNull
        Builder withPlaybackConflictResolutionApiPath(ApiPath apiPath);

        Builder withChannelScanner(ApiPath apiPath);

        @NonNull
        Builder withRecordingSettingsApiPath(ApiPath apiPath);

        @NonNull
        Builder withExtendedInfoGetPath(ApiPath apiPath);

        @NonNull
        Builder withExtendedInfoUpdatePath(ApiPath apiPath);

        @NonNull
        Builder withExtendedInformationGetPath(ApiPath apiPath);

    }

}
