/*
 * Turns an ApiPath into the implementation that one API area should use. Each implementation is
 * built once in a static field, and every create method switches on the path and returns one of
 * those shared objects, so two calls with the same path get the same instance. Where an area has
 * no object for a route, the method either substitutes the area's no-route object or throws
 * IllegalArgumentException. CONDITIONAL is accepted only by createSchedulerApi, which returns a
 * TimedSchedulerApi built over the device and cloud schedulers. The create methods are
 * package-private, and createApiSetBuilder is the single public entry point.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.annotation.NonNull;

public final class ApiSetFactory {
    private static final String TAG = "FCL_ApiSetFactory";
    /**
     * Created once when the class is initialised and then shared. The create methods return these
     * references instead of new objects, so any state an implementation keeps is seen by every
     * holder of it.
     */
    private static final ChannelScannerApi CHANNEL_SCANNER_DEVICE = new DeviceChannelScanner();
    private static final ChannelScannerApi CHANNEL_SCANNER_NO_ROUTE = new NoRouteChannelScanner();
    private static final ExtendedInfoGetApi EXTENED_INFO_GET_DEVICE = new DeviceExtendedInfoGetApi();
    private static final ExtendedInfoGetApi EXTENDED_INFO_GET_CLOUD = new CloudExtendedInfoGetApi();
    private static final ExtendedInfoUpdateApi EXTENDED_INFO_UPDATE_NO_ROUTE = new NoRouteExtendedInfoUpdateApi();
    private static final ExtendedInfoUpdateApi EXTENDED_INFO_UPDATE_CLOUD = new CloudExtendedInfoUpdateApi();
    private static final ExtendedInfoGetApi EXTENDED_INFO_GET_NO_ROUTE = new NoRouteExtendedInfoGetApi();
    private static final ExtendedInformationGetApi EXTENDED_INFORMATION_GET_DEVICE = new DeviceExtendedInformationGetApi();
    private static final ExtendedInformationGetApi EXTENDED_INFORMATION_GET_NO_ROUTE = new NoRouteExtendedInformationGetApi();
    private static final ContentVersionsApi CONTENT_VERSIONS_DEVICE = new DeviceContentVersionsApi();
    private static final ContentVersionsApi CONTENT_VERSIONS_NO_ROUTE = new NoRouteContentVersionsApi();
    private static final ChannelListApi CHANNEL_LIST_DEVICE = new DeviceChannelListApi();
    private static final ChannelListApi CHANNEL_LIST_CLOUD = new CloudChannelListApi();
    private static final ChannelListApi CHANNEL_LIST_NO_ROUTE = new NoRouteChannelListApi();
    private static final RecordingsListApi RECORDINGS_LIST_DEVICE = new DeviceRecordingListApi();
    private static final RecordingsListApi RECORDINGS_LIST_CLOUD = new CloudRecordingListApi();
    private static final RecordingsListApi RECORDINGS_LIST_NO_ROUTE = new NoRouteRecordingListApi();
    private static final ScheduledRecordingsListApi SCHEDULED_RECORDINGS_LIST_DEVICE = new DeviceScheduledRecordingsListApi();
    private static final ScheduledRecordingsListApi SCHEDULED_RECORDINGS_LIST_CLOUD = new CloudScheduledRecordingsListApi();
    private static final ScheduledRecordingsListApi SCHEDULED_RECORDINGS_LIST_NO_ROUTE = new NoRouteScheduledRecordingsListApi();
    private static final RecordingApi RECORDING_DEVICE = new DeviceRecordingApi();
    private static final RecordingApi RECORDING_NO_ROUTE = new NoRouteRecordingApi();
    private static final SettingsApi SETTINGS_API_DEVICE = new DeviceSettingsApi();
    private static final DiskApi DISK_API_DEVICE = new DeviceDiskApi();
    private static final NotificationApi NOTIFICATION_API_DEVICE = new DeviceNotificationApi();
    private static final NotificationApi NOTIFICATION_API_NO_ROUTE = new NoRouteNotificationApi();
    private static final SettingsApi SETTINGS_API_NO_ROUTE = new NoRouteSettingsApi();
    private static final DiskApi DISK_API_NO_ROUTE = new NoRouteDiskApi();
    private static final SchedulerApi SCHEDULER_API_DEVICE = new DeviceSchedulerApi();
    private static final SchedulerApi SCHEDULER_API_CLOUD = new CloudSchedulerApi();
    private static final SchedulerApi SCHEDULER_API_NO_ROUTE = new NoRouteSchedulerApi();
    /**
     * Must stay below SCHEDULER_API_DEVICE and SCHEDULER_API_CLOUD, because static initialisers
     * run in textual order and declaring it earlier would pass null for both into
     * TimedSchedulerApi. It wraps the very instances that DEVICE and CLOUD requests return.
     */
    private static final SchedulerApi SCHEDULER_API_CONDITIONAL = new TimedSchedulerApi(
            SCHEDULER_API_DEVICE, SCHEDULER_API_CLOUD);
    private static final ContentApi CONTENT_API_CLOUD = new CloudContentApi();
    private static final ContentApi CONTENT_API_NO_ROUTE = new NoRouteContentApi();
    private static final NetworkInfoApi NETWORK_INFO_API_DEVICE = new DeviceNetworkInfoApi();
    private static final NetworkInfoApi NETWORK_INFO_API_NO_ROUTE = new NoRouteNetworkInfoApi();
    private static final RecordingSettingsApi RECORDING_SETTINGS_API_CLOUD = new CloudRecordingSettingsApi();
    private static final RecordingSettingsApi RECORDING_SETTINGS_API_NO_ROUTE = new NoRouteRecordingSettingsApi();
    private static final PlaybackConflictResolutionApi PLAYBACK_CONFLICT_RESOLUTION_API_DEVICE = new DevicePlaybackConflictResolution();
    private static final PlaybackConflictResolutionApi PLAYBACK_CONFLICT_RESOLUTION_API_NO_ROUTE = new NoRoutePlaybackConflictResolution();
    private static final SystemUpdatesInfoApi SYSTEM_UPDATES_INFO_API_DEVICE = new DeviceSystemUpdatesInfoApi();
    private static final SystemUpdatesInfoApi SYSTEM_UPDATES_INFO_API_NO_ROUTE = new NoRouteSystemUpdatesInfoApi();
    private static final CertificateExchangeApi CERTIFICATE_EXCHANGE_API_DEVICE = new DeviceCertificateExchangeApi();
    private static final CertificateExchangeApi CERTIFICATE_EXCHANGE_API_NO_ROUTE = new NoRouteCertificateExchangeApi();
    private static final NatSignalingDataApi NAT_SIGNALING_DATA_API_DEVICE = new DeviceNatSignalingDataApi();
    private static final NatSignalingDataApi NAT_SIGNALING_DATA_API_NO_ROUTE = new NoRouteNatSignalingDataApi();
    /**
     * Used by createExternalDiscApi for DEVICE; the no-route partner below serves CLOUD and NONE.
     */
    private static final ExternalDiscApi FORMAT_DISC_API_DEIVCE = new DeviceExternalDiscApi();
    private static final ExternalDiscApi FORMAT_DISC_API_DEIVCE_NO_ROUTE = new NoRouteExternalDiscApi();
    /**
     * Used by createSignalStrengthGetApi for DEVICE; the no-route partner below serves CLOUD and
     * NONE.
     */
    private static final SignalStrengthGetApi SIGNAL_STRENGTH_GET_API_DEVICE = new DeviceSignalStrengthGetApi();
    private static final SignalStrengthGetApi SIGNAL_STRENGTH_GET_API_DEVICE_NO_ROUTE = new NoRouteSignalStrengthGetApi();

    /**
     * Private and empty so the class serves only as a holder of static factory methods and is
     * never instantiated.
     */
    private ApiSetFactory() {
        //  do nothing
    }

    @NonNull
    static ChannelListApi createChannelListApi(@NonNull final ApiPath apiPath) {
        // Left unassigned and final so the compiler's definite-assignment check confirms that each
        // case which does not throw sets it exactly once. The same pattern recurs in the other
        // create methods.
        final ChannelListApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = CHANNEL_LIST_DEVICE;
                break;
            case CLOUD:
                retValue = CHANNEL_LIST_CLOUD;
                break;
            case NONE:
                retValue = CHANNEL_LIST_NO_ROUTE;
                break;
            // CONDITIONAL is listed only to share the default branch. It is rejected with the same
            // message as any other unmatched value, e.g. "Unknown ApiPath for Channel List:
            // CONDITIONAL".
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Channel List: " + apiPath);
        }

        return retValue;
    }

    /**
     * Only DEVICE yields a device scanner. CLOUD is treated like NONE and gets the no-route
     * scanner, so a cloud request succeeds instead of throwing.
     */
    @NonNull
    static ChannelScannerApi createChannelScanner(@NonNull final ApiPath apiPath) {
        final ChannelScannerApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = CHANNEL_SCANNER_DEVICE;
                break;
            case CLOUD:
            // CLOUD falls through to NONE's branch because there is no cloud scanner field.
            case NONE:
                retValue = CHANNEL_SCANNER_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for channel scanner: " + apiPath);
        }

        return retValue;
    }

    /**
     * Same three-way mapping as the channel list: DEVICE, CLOUD and NONE each select a dedicated
     * instance, and CONDITIONAL throws.
     */
    @NonNull
    static RecordingsListApi createRecordingsListApi(@NonNull final ApiPath apiPath) {
        final RecordingsListApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = RECORDINGS_LIST_DEVICE;
                break;
            case CLOUD:
                retValue = RECORDINGS_LIST_CLOUD;
                break;
            case NONE:
                retValue = RECORDINGS_LIST_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Recordings List: " + apiPath);
        }

        return retValue;
    }

    /**
     * Mirrors createRecordingsListApi for scheduled recordings, with its own device, cloud and
     * no-route instances; CONDITIONAL throws.
     */
    @NonNull
    static ScheduledRecordingsListApi createScheduledRecordingsListApi(@NonNull final ApiPath apiPath) {
        final ScheduledRecordingsListApi retValue;

        switch(apiPath){
            case DEVICE:
                retValue = SCHEDULED_RECORDINGS_LIST_DEVICE;
                break;
            case CLOUD:
                retValue = SCHEDULED_RECORDINGS_LIST_CLOUD;
                break;
            case NONE:
                retValue = SCHEDULED_RECORDINGS_LIST_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Scheduled Recordings List: " + apiPath);
        }

        return retValue;
    }

    /**
     * Only DEVICE has a device recording object. A CLOUD request quietly falls back to the
     * no-route object rather than failing.
     */
    @NonNull
    static RecordingApi createRecordingApi(@NonNull final ApiPath apiPath) {
        final RecordingApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = RECORDING_DEVICE;
                break;
            case CLOUD:
            case NONE:
                retValue = RECORDING_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Recording Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * Settings exist only on the device path. CLOUD is refused with its own
     * IllegalArgumentException instead of falling back to NONE, so a caller passing CLOUD for this
     * area fails here rather than getting the no-route object.
     */
    @NonNull
    static SettingsApi createSettingsApi(@NonNull final ApiPath apiPath){
        final SettingsApi retValue;

        switch(apiPath){
            case DEVICE:
                retValue = SETTINGS_API_DEVICE;
                break;
            case CLOUD:
                throw new IllegalArgumentException("ApiPath cannot be CLOUD for SettingApi " +
                        "Settings only for device");
            case NONE:
                retValue = SETTINGS_API_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Settings Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * Follows createSettingsApi: DEVICE and NONE map to instances, while CLOUD throws with a
     * dedicated message.
     */
    @NonNull
    static NetworkInfoApi createNetworkInfoApi(@NonNull final ApiPath apiPath){
        final NetworkInfoApi retValue;

        switch(apiPath){
            case DEVICE:
                retValue = NETWORK_INFO_API_DEVICE;
                break;
            case CLOUD:
                throw new IllegalArgumentException("ApiPath cannot be Cloud for Network info Api.");
            case NONE:
                retValue = NETWORK_INFO_API_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Network info Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * Same rule as settings: there is no cloud disk object, so CLOUD throws, while DEVICE and NONE
     * return their shared instances.
     */
    @NonNull
    static DiskApi createDiskApi(@NonNull final ApiPath apiPath) {
        final DiskApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = DISK_API_DEVICE;
                break;
            case CLOUD:
                throw new IllegalArgumentException("ApiPath cannot be CLOUD for DiskApi " +
                        "DiskInfo resetDevice uploadLog only for device");
            case NONE:
                retValue = DISK_API_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Disk Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * The only public method of the class. Each call creates a new ApiSetImpl.BuilderImpl, so
     * separate callers never share one builder object.
     */
    @NonNull
    public static ApiSet.Builder createApiSetBuilder() {
        return new ApiSetImpl.BuilderImpl();
    }

    /**
     * A device-only area. DEVICE returns the device notification object, NONE returns the no-route
     * one, and CLOUD throws, like the settings and disk areas.
     */
    @NonNull
    static NotificationApi createNotificationApi(@NonNull final ApiPath apiPath) {
        final NotificationApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = NOTIFICATION_API_DEVICE;
                break;
            case CLOUD:
                throw new IllegalArgumentException("ApiPath cannot be CLOUD for NotificationApi ");
            case NONE:
                retValue = NOTIFICATION_API_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Notification Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * The one create method that accepts CONDITIONAL. For example, createSchedulerApi(CONDITIONAL)
     * returns SCHEDULER_API_CONDITIONAL, a TimedSchedulerApi holding the same device and cloud
     * objects that createSchedulerApi(DEVICE) and createSchedulerApi(CLOUD) return.
     */
    @NonNull
    static SchedulerApi createSchedulerApi(@NonNull final ApiPath apiPath) {
        final SchedulerApi retValue;

        switch (apiPath) {
            case DEVICE:
                retValue = SCHEDULER_API_DEVICE;
                break;
            case CLOUD:
                retValue = SCHEDULER_API_CLOUD;
                break;
            case NONE:
                retValue = SCHEDULER_API_NO_ROUTE;
                break;
            // CONDITIONAL gets its own case here instead of sharing the default branch as in the
            // other methods.
            case CONDITIONAL:
                retValue = SCHEDULER_API_CONDITIONAL;
                break;
            // All four ApiPath constants are handled above, so only a constant added to the enum
            // without a case here reaches this branch.
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Scheduler Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * The reverse of the device-only areas: DEVICE throws because there is no device content
     * object, CLOUD returns the cloud object, and NONE returns the no-route object.
     */
    @NonNull
    static ContentApi createContentApi(@NonNull final ApiPath apiPath) {
        final ContentApi retValue;

        switch (apiPath) {
            // Thrown before any assignment, so a DEVICE request for content never returns an
            // object.
            case DEVICE:
                throw new IllegalArgumentException("ApiPath cannot be DEVICE for Content Api. " +
                        "Contents are meant to get recieved only from cloud");
            case CLOUD:
                retValue = CONTENT_API_CLOUD;
                break;
            case NONE:
                retValue = CONTENT_API_NO_ROUTE;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for Content Api: " + apiPath);
        }

        return retValue;
    }

    /**
     * A cloud-only area where DEVICE does not throw but gets the no-route object. This differs
     * from createContentApi, which rejects DEVICE.
     */
    @NonNull
    static RecordingSettingsApi createRecordingSettingsApi(@NonNull final ApiPath apiPath){
        final RecordingSettingsApi recordingSettingsApi;

        switch (apiPath){
            case DEVICE:
            // DEVICE falls through to NONE, so a device request yields
            // RECORDING_SETTINGS_API_NO_ROUTE, not an exception.
            case NONE:
                recordingSettingsApi = RECORDING_SETTINGS_API_NO_ROUTE;
                break;
            case CLOUD:
                recordingSettingsApi = RECORDING_SETTINGS_API_CLOUD;
                break;
            case CONDITIONAL:
            default:
                throw new IllegalArgumentException("Unknown ApiPath for recording settings api: " + apiPath);
        }

        return recordingSettingsApi;
    }

    static PlaybackConflictResolutionApi createPlaybackConflictResolutionApi(@NonNull final ApiPath apiPath){
        final PlaybackConflictResolutionApi conflictResolutionApi;

        switch (apiPath){
            case DEVICE:
                conflictResolutionApi = PLAYBACK_CONFLICT_RESOLUTION_API_DEVICE;
                break;
            case NONE:
            case CLOUD:
                conflictResolutionApi = PLAYBACK_CONFLICT_RESOLUTION_API_NO_ROUTE;
                break;
            // CONDITIONAL has no label of its own, so it lands here and throws, the same outcome
            // as in the methods that list it explicitly.
            default:
                throw new IllegalArgumentException("Unknown ApiPath for PlaybackConflict Resolution Api: " + apiPath);
        }

        return conflictResolutionApi;
    }

    /**
     * DEVICE and NONE map to instances. CLOUD throws with its own message, and CONDITIONAL reaches
     * the default branch and throws too.
     */
    @NonNull
    static  SystemUpdatesInfoApi createSystemUpdatesInfoApi(@NonNull final ApiPath apiPath){
        final SystemUpdatesInfoApi systemUpdatesInfoApi;

        switch(apiPath){
            case DEVICE:
                systemUpdatesInfoApi = SYSTEM_UPDATES_INFO_API_DEVICE;
                break;
            case NONE:
                systemUpdatesInfoApi = SYSTEM_UPDATES_INFO_API_NO_ROUTE;
                break;
            case CLOUD:
                throw new IllegalArgumentException("ApiPath cannot be Cloud for system updates info Api.");
            default:
                throw new IllegalArgumentException("Unknown ApiPath for system updates info Api: " + apiPath);
        }
        return systemUpdatesInfoApi;
    }

    /**
     * DEVICE alone gets the device certificate exchange object. CLOUD and NONE share the no-route
     * one, and CONDITIONAL throws through the default branch.
     */
    @NonNull
    static CertificateExchangeApi createCertificateExchangeApi(@NonNull final ApiPath apiPath){
        final CertificateExchangeApi certificateExchangeApi;

        switch(apiPath){
            case DEVICE:
                certificateExchangeApi = CERTIFICATE_EXCHANGE_API_DEVICE;
                break;
            case CLOUD:
            case NONE:
                certificateExchangeApi = CERTIFICATE_EXCHANGE_API_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for certificateExchange Api: " + apiPath);
        }
        return certificateExchangeApi;
    }

    /**
     * Same shape as createCertificateExchangeApi: the device instance for DEVICE, the no-route
     * instance for CLOUD and NONE, and an exception for anything else.
     */
    @NonNull
    static NatSignalingDataApi createNatSignalingDataApi(@NonNull final ApiPath apiPath){
        final NatSignalingDataApi natSignalingDataApi;

        switch(apiPath){
            case DEVICE:
                natSignalingDataApi = NAT_SIGNALING_DATA_API_DEVICE;
                break;
            case CLOUD:
            case NONE:
                natSignalingDataApi = NAT_SIGNALING_DATA_API_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for natSignalingData Api: " + apiPath);
        }
        return natSignalingDataApi;
    }

    /**
     * Returns one of the FORMAT_DISC_API_DEIVCE pair of fields: the device object for DEVICE, or
     * the no-route one for CLOUD and NONE.
     */
    @NonNull
    static ExternalDiscApi createExternalDiscApi(@NonNull final ApiPath apiPath) {
        final ExternalDiscApi apiPage;
        switch (apiPath) {
            case DEVICE:
                apiPage = FORMAT_DISC_API_DEIVCE;
                break;
            case CLOUD:
            case NONE:
                apiPage = FORMAT_DISC_API_DEIVCE_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for ExternalDisc Api: " + apiPath);
        }

        return apiPage;
    }

    /**
     * A device-backed area: CLOUD and NONE both get the no-route content versions object, and any
     * other path throws.
     */
    @NonNull
    static ContentVersionsApi createContentVersionsApi(@NonNull final ApiPath apiPath){
        final ContentVersionsApi contentVersionsApi;
        switch(apiPath){
            case DEVICE:
                contentVersionsApi = CONTENT_VERSIONS_DEVICE;
                break;
            case CLOUD:
            case NONE:
                contentVersionsApi = CONTENT_VERSIONS_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for content versions api: "+apiPath);
        }
        return contentVersionsApi;
    }

    /**
     * DEVICE selects the device signal strength object, and CLOUD and NONE select the no-route
     * one. Its exception text reads "Unknown ApiPath for ExternalDisc Api", the same prefix
     * createExternalDiscApi uses, so the message alone does not tell the two apart.
     */
    @NonNull
    static SignalStrengthGetApi createSignalStrengthGetApi(@NonNull final ApiPath apiPath){
        SignalStrengthGetApi signalStrengthGetApi;
        switch(apiPath){
            case DEVICE:
                signalStrengthGetApi = SIGNAL_STRENGTH_GET_API_DEVICE;
                break;
            case CLOUD:
            case NONE:
                signalStrengthGetApi = SIGNAL_STRENGTH_GET_API_DEVICE_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for ExternalDisc Api: " + apiPath);
        }
        return  signalStrengthGetApi;
    }

    /**
     * One of the few areas with device, cloud and no-route objects alike. DEVICE, CLOUD and NONE
     * each get a distinct instance, and only CONDITIONAL throws.
     */
    @NonNull
    static ExtendedInfoGetApi createExtendedInfoGetApi(@NonNull final ApiPath apiPath) {
        final ExtendedInfoGetApi extendedInfoGetApi;
        switch (apiPath) {
            case DEVICE:
                extendedInfoGetApi = EXTENED_INFO_GET_DEVICE;
                break;
            case CLOUD:
                extendedInfoGetApi = EXTENDED_INFO_GET_CLOUD;
                break;
            case NONE:
                extendedInfoGetApi = EXTENDED_INFO_GET_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for extended info get api: " + apiPath);
        }
        return extendedInfoGetApi;
    }

    /**
     * Only CLOUD has a dedicated update object. DEVICE is grouped with NONE and gets the no-route
     * one, even though createExtendedInfoGetApi has a device reader.
     */
    @NonNull
    static ExtendedInfoUpdateApi createExtendedInfoUpdateApi(@NonNull final ApiPath apiPath){
        final ExtendedInfoUpdateApi extendedInfoUpdateApi;
        switch(apiPath){
            case DEVICE:
            // DEVICE shares NONE's branch, so createExtendedInfoUpdateApi(DEVICE) returns
            // EXTENDED_INFO_UPDATE_NO_ROUTE.
            case NONE:
                extendedInfoUpdateApi = EXTENDED_INFO_UPDATE_NO_ROUTE;
                break;
            case CLOUD:
                extendedInfoUpdateApi = EXTENDED_INFO_UPDATE_CLOUD;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for extended info update api: " + apiPath);
        }
        return extendedInfoUpdateApi;
    }

    /**
     * DEVICE returns the device object, while CLOUD and NONE return the no-route one, and
     * CONDITIONAL throws.
     */
    @NonNull
    static ExtendedInformationGetApi createExtendedInormationGetApi(@NonNull final ApiPath apiPath){
        final ExtendedInformationGetApi extendedInformationGetApi;
        switch(apiPath){
            case DEVICE:
                extendedInformationGetApi = EXTENDED_INFORMATION_GET_DEVICE;
                break;
            case CLOUD:
            case NONE:
                extendedInformationGetApi = EXTENDED_INFORMATION_GET_NO_ROUTE;
                break;
            default:
                throw new IllegalArgumentException("Unknown ApiPath for extended information get api: " + apiPath);
        }

        return extendedInformationGetApi;
    }
}
