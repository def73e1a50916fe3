package com.amazon.fcl.impl.apirouter;

import com.amazon.fcl.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Collection of various conditions that will take part in deciding the executor.
 */
final class ApiRouteConditions {

    /**
     * conditions.
     */
    private final Set<Integer> mRouteConditions;

    /**
     * Cannot be constructed outside of this class.
     */
    private ApiRouteConditions(Set<Integer> routeConditions) {
        mRouteConditions = routeConditions;
    }

    /**
     * Checks if the given conditions satisfy the current conditions.
     *
     * @param conditions conditions to be tested
     * @return is the test passed
     */
    final boolean areConditionsSatisfied(@NonNull ApiRouteConditions conditions) {
        // True when every condition of this object is in the argument. Extra conditions in the
        // argument are ignored, and an empty set here passes. Example: {WIFI, INTERNET} against
        // {WIFI, INTERNET, NO_SELECTED_DEVICE} gives true, against {WIFI} gives false.
        boolean testPassed = true;
        Set<Integer> passed = conditions.mRouteConditions;
        for (Integer condition : mRouteConditions) {
            testPassed = passed.contains(condition);

            if (!testPassed) {
                // no need to go further
                break;
            }
        }

        return testPassed;
    }

    /**
     * Builder.
     */
    static class Builder {
        /**
         * Holds route conditions.
         */
        private final Set<Integer> mRouteConditions;

        Builder() {
            mRouteConditions = new HashSet<Integer>();
        }

        /**
         * Adds provided condition to route.
         *
         * @param routeCondition route condition
         * @return Builder instance
         */
        @NonNull
        Builder addCondition(int routeCondition) {
            // Adding the same condition twice has no effect.
            mRouteConditions.add(routeCondition);
            return this;
        }

        /**
         * Builds Conditions.
         *
         * @return route conditions
         */
        @NonNull
        ApiRouteConditions build() {
            // The builder's set is passed on without copying, so later addCondition calls on this
            // builder change the built object too.
            return new ApiRouteConditions(mRouteConditions);
        }
    }
}
