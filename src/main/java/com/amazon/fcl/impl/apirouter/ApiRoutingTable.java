/*
 * Chooses which ApiSet to use from an ordered list of entries and four int states for wifi,
 * cellular, device and internet. Each lookup packs the four values into one ApiRouteConditions and
 * returns the ApiSet of the first entry whose conditions are satisfied, throwing
 * IllegalArgumentException when none is. The ideal set is looked up once in the constructor for
 * the fixed state (0, 2, 4, 7); the active set is looked up there for the starting state and again
 * after every update call. Only the nested Builder, which rejects null entries and an empty list,
 * creates instances.
 */
package com.amazon.fcl.impl.apirouter;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CorrelationIdGenerator;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.apiset.ApiSet;

import java.util.ArrayList;
import java.util.List;

public final class ApiRoutingTable {
    private static final String TAG = "FCL_ApiRoutingTable";
    @NonNull
    private final ApiSet mIdealApiSet;
    @NonNull
    private ApiSet mActiveApiSet;
    @NonNull
    private final List<ApiRoutingTableEntry> mRoutingTable;

    /**
     * Current state values, each placed as one int in the combined condition list; starting values
     * are set in the constructor.
     */
    private int mWifiState;
    private int mCellularState;
    private int mDeviceState;
    private int mInternetState;

    private ApiRoutingTable(@NonNull final List<ApiRoutingTableEntry> routingTable) {
        final String correlationId = CorrelationIdGenerator.generateCorrelationId();
        ALog.i(TAG, "ApiRoutingTable:CorrelationId=" + correlationId + ":Initializing");
        // The list must be assigned before the two lookups below, because getApiSet iterates it.
        this.mRoutingTable = routingTable;
        mWifiState = 1;
        mCellularState = 3;
        mDeviceState = 6;
        mInternetState = 8;
        // Computed once from fixed values; the update methods never refresh it, so it does not
        // follow the live state.
        mIdealApiSet = createIdealApiSet(correlationId);
        // The first active lookup uses state (1, 3, 6, 8): no wifi, no cellular, no selected
        // device and no internet.
        updateActiveApiSet(correlationId);
    }

    @NonNull
    private ApiSet createIdealApiSet(@NonNull final String correlationId) {
        ALog.i(TAG, correlationId + ":createIdealApiSet:WifiState=0:CellularState=2:DeviceState=4:InternetState=7");
        return getApiSet(0, 2, 4, 7);
    }

    /**
     * Linear search in insertion order: with n entries a state is checked against up to n of them,
     * and the first satisfied entry wins even if a later one also fits.
     */
    @NonNull
    private ApiSet getApiSet(final int wifiState, final int cellularState, final int deviceState, final int internetState) {
        final ApiRouteConditions systemState = new ApiRouteConditions.Builder()
                .addCondition(wifiState)
                .addCondition(cellularState)
                .addCondition(deviceState)
                .addCondition(internetState).build();

        for (final ApiRoutingTableEntry apiRoutingEntry : mRoutingTable) {
            if (apiRoutingEntry.getRouteConditions().areConditionsSatisfied(systemState)) {
                return apiRoutingEntry.getApiSet();
            }
        }
        // No match is an error rather than a default. When this propagates from an update call,
        // the new state value is already stored while mActiveApiSet keeps its previous set.
        throw new IllegalArgumentException("The provided routing conditions doesn't map to any of the existing conditions. Please pass valid conditions");
    }

    private void updateActiveApiSet(@NonNull final String correlationId) {
        ALog.i(TAG, correlationId + ":updateActiveApiSet:WifiState=" + mWifiState +
                ":CellularState=" + mCellularState + ":DeviceState=" + mDeviceState +
                ":InternetState=" + mInternetState);
        mActiveApiSet = getApiSet(mWifiState, mCellularState, mDeviceState, mInternetState);
    }
    
    @NonNull
    public final ApiSet getActiveApiSet() {
        return mActiveApiSet;
    }

    public final int getCellularState() {
        return mCellularState;
    }

    @NonNull
    public final ApiSet getIdealApiSet() {
        return mIdealApiSet;
    }

    public final int getWifiState() {
        return mWifiState;
    }

    /**
     * Each update method stores its value without any range check and then recomputes the active
     * set from all four states, so any int reaches the lookup.
     */
    public final void updateCellularState(@NonNull final String correlationId, final int cellularState) {
        ALog.i(TAG, correlationId + "updateCellularState:PreviousCellularState=" + mCellularState + ":NewCellularState=" + cellularState);
        mCellularState = cellularState;
        updateActiveApiSet(correlationId);
    }

    public final void updateDeviceConnectedState(@NonNull final String correlationId, final int deviceState) {
        ALog.i(TAG, correlationId + "updateDeviceConnectedState:PreviousDeviceState=" + mDeviceState + ":NewDeviceState=" + deviceState);
        mDeviceState = deviceState;
        updateActiveApiSet(correlationId);
    }

    public final void updateInternetState(@NonNull final String correlationId, final int internetState) {
        ALog.i(TAG, correlationId + ":updateInternetState:PreviousInternetState=" + mInternetState + ":NewInternetState=" + internetState);
        mInternetState = internetState;
        updateActiveApiSet(correlationId);
    }

    public final void updateWifiState(@NonNull final String correlationId, final int wifiState) {
        ALog.i(TAG, correlationId + ":updateWifiState:PreviousWifiState=" + mWifiState + ":NewWifiState=" + wifiState);
        mWifiState = wifiState;
        updateActiveApiSet(correlationId);
    }

    /**
     * build passes this list to the table without a copy, so entries added through the same
     * builder after build also join that table's search.
     */
    static class Builder {
        private final List<ApiRoutingTableEntry> mRoutingTable;

        Builder() {
            //Routing table currently is a list. Just iterate over it to find the right entry.
            mRoutingTable = new ArrayList<>();
        }

        /**
         * Entries are matched in the order they are added; the first matching entry wins.
         */
        @NonNull
        Builder addEntry(@NonNull final ApiRoutingTableEntry routingEntry) {
            if (null == routingEntry) {
                throw new IllegalArgumentException("routingEntry cannot be null.");
            }
            mRoutingTable.add(routingEntry);
            return this;
        }

        @NonNull
        ApiRoutingTable build() {
            // An empty list would make every lookup throw, starting in the constructor, so it is
            // rejected here with IllegalStateException instead.
            if (0 == mRoutingTable.size()) {
                throw new IllegalStateException("Routing table should contain at least one entry.");
            }
            return new ApiRoutingTable(mRoutingTable);
        }
    }
}
