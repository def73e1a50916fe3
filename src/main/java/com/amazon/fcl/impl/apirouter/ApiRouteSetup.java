/*
 * Builds a fixed routing table of eight entries, each pairing a list of integer route conditions
 * with an ApiSet that gives one ApiPath to each of 22 API groups; the values used here are NONE,
 * CLOUD, DEVICE and CONDITIONAL. createRoutingTable adds the entries in a fixed order, and
 * ApiRoutingTable returns the ApiSet of the first entry whose conditions its current state
 * satisfies, so this order is part of the behaviour. Entries 1 to 3 and 8 route every group to
 * NONE, entries 4 and 5 send eight groups to CLOUD, entry 6 sends most groups to DEVICE, and entry
 * 7 mixes DEVICE, CLOUD and CONDITIONAL. The class keeps no state, and each call to
 * createRoutingTable builds a new table.
 */
package com.amazon.fcl.impl.apirouter;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.apiset.ApiPath;
import com.amazon.fcl.impl.apirouter.apiset.ApiSet;
import com.amazon.fcl.impl.apirouter.apiset.ApiSetFactory;

/**
 * Setup the routing table entries that is used by the FCL instance. Contains the routing entries and provided to the instance of {@link ApiRoutingTable}
 */
public final class ApiRouteSetup {

    /**
     * Hide default constructor, since this is a util class.
     */
    private ApiRouteSetup() {}

    /**
     * Entry 1 requires conditions 6 and 7; 6 is the device value ApiRoutingTable starts with and 7
     * is the internet value it uses for the ideal set. Because its ApiSet is all NONE, a state
     * that stops here gets the same routing as the final catch-all entry.
     */
    private static ApiRoutingTableEntry createEntry1() {
        // Conditions are bare ints with no field names: ApiRoutingTable puts its wifi, cellular,
        // device and internet values into one combined condition list and checks an entry's list
        // against it with areConditionsSatisfied.
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(6)
                .addCondition(7)
                .build();
        // All 22 builder calls pass NONE, so this ApiSet has the same contents as those of entries
        // 2, 3 and 8.
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.NONE)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.NONE)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.NONE)
                .withScheduledRecordingsListPath(ApiPath.NONE)
                .withSchedulerPath(ApiPath.NONE)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.NONE)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.NONE)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.NONE)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();
        // ApiRoutingTableEntry throws IllegalArgumentException if either the conditions or the
        // ApiSet is null.
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 2 needs only condition 6, the starting device value, and also maps every group to
     * NONE. If an entry is satisfied when all of its values are among the four state values, the
     * table's starting state (1, 3, 6, 8) skips entry 1 for lack of 7 and stops here.
     */
    private static ApiRoutingTableEntry createEntry2() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(6)
                .build();
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.NONE)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.NONE)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.NONE)
                .withScheduledRecordingsListPath(ApiPath.NONE)
                .withSchedulerPath(ApiPath.NONE)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.NONE)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.NONE)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.NONE)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 3 pairs conditions 1 and 3, the wifi and cellular values the table starts with, and
     * again maps every one of the 22 groups to NONE.
     */
    private static ApiRoutingTableEntry createEntry3() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(1)
                .addCondition(3)
                .build();
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.NONE)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.NONE)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.NONE)
                .withScheduledRecordingsListPath(ApiPath.NONE)
                .withSchedulerPath(ApiPath.NONE)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.NONE)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.NONE)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.NONE)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 4 requires 1, 2 and 7: the starting wifi value together with the cellular and internet
     * values of the ideal set. It is the first entry in search order that routes anything to
     * CLOUD.
     */
    private static ApiRoutingTableEntry createEntry4() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(1)
                .addCondition(2)
                .addCondition(7)
                .build();
        // Eight groups go to CLOUD (channel list, extended info get and update, recording list,
        // scheduled recordings list, scheduler, content and recording settings); the other 14 stay
        // NONE and none go to DEVICE.
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.CLOUD)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.CLOUD)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.CLOUD)
                .withScheduledRecordingsListPath(ApiPath.CLOUD)
                .withSchedulerPath(ApiPath.CLOUD)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.CLOUD)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.CLOUD)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.CLOUD)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 5 requires 0, 5 and 7, where 0 and 7 are the wifi and internet values of the ideal
     * set; ApiRoutingTable never sets 5 itself, so a state holding it can only come from one of
     * its update calls.
     */
    private static ApiRoutingTableEntry createEntry5() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(0)
                .addCondition(5)
                .addCondition(7)
                .build();
        // Contents match entry 4 value for value: the same eight CLOUD groups and 14 NONE groups,
        // so the two entries differ only in their conditions.
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.CLOUD)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.CLOUD)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.CLOUD)
                .withScheduledRecordingsListPath(ApiPath.CLOUD)
                .withSchedulerPath(ApiPath.CLOUD)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.CLOUD)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.CLOUD)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.CLOUD)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 6 requires 0, 4 and 8: the ideal wifi and device values together with the internet
     * value the table starts with.
     */
    private static ApiRoutingTableEntry createEntry6() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(0)
                .addCondition(4)
                .addCondition(8)
                .build();
        // Routes 19 groups to DEVICE and leaves content, recording settings and extended info
        // update at NONE; those are three of the groups entry 7 sends to CLOUD.
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.DEVICE)
                .withChannelListPath(ApiPath.DEVICE)
                .withSettingsPath(ApiPath.DEVICE)
                .withContentVersionsApiPath(ApiPath.DEVICE)
                .withExtendedInfoGetPath(ApiPath.DEVICE)
                .withExtendedInformationGetPath(ApiPath.DEVICE)
                .withRecordingListPath(ApiPath.DEVICE)
                .withScheduledRecordingsListPath(ApiPath.DEVICE)
                .withSchedulerPath(ApiPath.DEVICE)
                .withRecordingPath(ApiPath.DEVICE)
                .withContentApiPath(ApiPath.NONE)
                .withDiskPath(ApiPath.DEVICE)
                .withNotificationPath(ApiPath.DEVICE)
                .withNetworkInfoApiPath(ApiPath.DEVICE)
                .withRecordingSettingsApiPath(ApiPath.NONE)
                .withPlaybackConflictResolutionApiPath(ApiPath.DEVICE)
                .withSystemUpdatesInfoApiPath(ApiPath.DEVICE)
                .withCertificateExchangeApiPath(ApiPath.DEVICE)
                .withNatSignalingDataApiPath(ApiPath.DEVICE)
                .withExtendedInfoUpdatePath(ApiPath.NONE)
                .withExternalDiscApiPath(ApiPath.DEVICE)
                .withSignalStrengthGetApiPath(ApiPath.DEVICE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Entry 7 differs from entry 6 in its conditions only by needing 7 instead of 8. If an entry
     * is satisfied when all of its values are among the four state values, the ideal state (0, 2,
     * 4, 7) fails entries 1 to 6 (each lacks one of 6, 1, 5 or 8 in the state) and first matches
     * here, making this the ideal ApiSet.
     */
    private static ApiRoutingTableEntry createEntry7() {
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder()
                .addCondition(0)
                .addCondition(4)
                .addCondition(7)
                .build();
        // Mixes three routes: extended info get and update, content and recording settings go to
        // CLOUD, the scheduler goes to CONDITIONAL, and the remaining 17 groups go to DEVICE.
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.DEVICE)
                .withChannelListPath(ApiPath.DEVICE)
                .withSettingsPath(ApiPath.DEVICE)
                .withContentVersionsApiPath(ApiPath.DEVICE)
                .withExtendedInfoGetPath(ApiPath.CLOUD)
                .withExtendedInformationGetPath(ApiPath.DEVICE)
                .withRecordingListPath(ApiPath.DEVICE)
                .withScheduledRecordingsListPath(ApiPath.DEVICE)
                .withSchedulerPath(ApiPath.CONDITIONAL)
                .withRecordingPath(ApiPath.DEVICE)
                .withContentApiPath(ApiPath.CLOUD)
                .withDiskPath(ApiPath.DEVICE)
                .withNotificationPath(ApiPath.DEVICE)
                .withNetworkInfoApiPath(ApiPath.DEVICE)
                .withRecordingSettingsApiPath(ApiPath.CLOUD)
                .withPlaybackConflictResolutionApiPath(ApiPath.DEVICE)
                .withSystemUpdatesInfoApiPath(ApiPath.DEVICE)
                .withCertificateExchangeApiPath(ApiPath.DEVICE)
                .withNatSignalingDataApiPath(ApiPath.DEVICE)
                .withExtendedInfoUpdatePath(ApiPath.CLOUD)
                .withExternalDiscApiPath(ApiPath.DEVICE)
                .withSignalStrengthGetApiPath(ApiPath.DEVICE)
                .build();
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Last entry of the table, with no route conditions.
     * @return The entry with every API path set to NONE
     */
    private static ApiRoutingTableEntry createEntry8() {
        // An empty condition list is checked with areConditionsSatisfied like any other; if no
        // entry in the table is satisfied, ApiRoutingTable.getApiSet throws
        // IllegalArgumentException instead of falling back.
        final ApiRouteConditions routeConditions = new ApiRouteConditions.Builder().build();
        final ApiSet apiSet = ApiSetFactory.createApiSetBuilder()
                .withChannelScanner(ApiPath.NONE)
                .withChannelListPath(ApiPath.NONE)
                .withSettingsPath(ApiPath.NONE)
                .withContentVersionsApiPath(ApiPath.NONE)
                .withExtendedInfoGetPath(ApiPath.NONE)
                .withExtendedInformationGetPath(ApiPath.NONE)
                .withRecordingListPath(ApiPath.NONE)
                .withScheduledRecordingsListPath(ApiPath.NONE)
                .withSchedulerPath(ApiPath.NONE)
                .withRecordingPath(ApiPath.NONE)
                .withContentApiPath(ApiPath.NONE)
                .withDiskPath(ApiPath.NONE)
                .withNotificationPath(ApiPath.NONE)
                .withNetworkInfoApiPath(ApiPath.NONE)
                .withRecordingSettingsApiPath(ApiPath.NONE)
                .withSystemUpdatesInfoApiPath(ApiPath.NONE)
                .withPlaybackConflictResolutionApiPath(ApiPath.NONE)
                .withCertificateExchangeApiPath(ApiPath.NONE)
                .withNatSignalingDataApiPath(ApiPath.NONE)
                .withExtendedInfoUpdatePath(ApiPath.NONE)
                .withExternalDiscApiPath(ApiPath.NONE)
                .withSignalStrengthGetApiPath(ApiPath.NONE)
                .build();

        // Kept last in createRoutingTable so that every entry with conditions is tried before this
        // one.
        return new ApiRoutingTableEntry(routeConditions, apiSet);
    }

    /**
     * Adds the eight entries in search order; moving one changes which ApiSet a state receives
     * whenever more than one entry is satisfied. Building the table also runs its first two
     * lookups, so a table in which neither the ideal nor the starting state is satisfied throws
     * from this call.
     */
    @NonNull
    public static ApiRoutingTable createRoutingTable() {
        return new ApiRoutingTable.Builder()
                .addEntry(createEntry1())
                .addEntry(createEntry2())
                .addEntry(createEntry3())
                .addEntry(createEntry4())
                .addEntry(createEntry5())
                .addEntry(createEntry6())
                .addEntry(createEntry7())
                .addEntry(createEntry8())
                .build();
    }
}
