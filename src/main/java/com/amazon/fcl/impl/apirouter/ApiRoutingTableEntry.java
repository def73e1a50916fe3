/*
 * Holds, in final fields set once, a list of route conditions and the ApiSet chosen when they are
 * satisfied; ApiRoutingTable reads both through package-private getters during its first-match
 * search.
 */
package com.amazon.fcl.impl.apirouter;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.apiset.ApiSet;

/**
 * ApiRoutingTableEntry is used to represent a mapping from conditions to an ApiSet in an ApiRoutingTable.
 */
class ApiRoutingTableEntry {
    private final ApiRouteConditions mApiRouteConditions;
    private final ApiSet mApiSet;

    /**
     * A null argument of either kind raises IllegalArgumentException, so neither getter returns
     * null.
     */
    ApiRoutingTableEntry(@NonNull final ApiRouteConditions routeConditions, @NonNull final ApiSet apiSet) {
        if (null == routeConditions) {
            throw new IllegalArgumentException("routeConditions must not be null");
        }
        if (null == apiSet) {
            throw new IllegalArgumentException("apiSet must not be null");
        }
        this.mApiRouteConditions = routeConditions;
        this.mApiSet = apiSet;
    }

    @NonNull
    ApiSet getApiSet() {
        return mApiSet;
    }

    @NonNull
    ApiRouteConditions getRouteConditions() {
        return mApiRouteConditions;
    }
}
