package com.amazon.fcl.impl.apirouter;

/**
 * 3 types of ApiRoutes.
 */
public enum ApiRouteType {
    /**
     * Constant order fixes ordinal(); append new types instead of reordering.
     */
    DEVICE_ONLY, CLOUD_ONLY, BOTH_DEVICE_CLOUD
}
