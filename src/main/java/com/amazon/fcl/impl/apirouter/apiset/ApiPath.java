/*
 * Names the routes that ApiSetFactory uses to pick each API implementation.
 */
package com.amazon.fcl.impl.apirouter.apiset;

public enum ApiPath {
    CLOUD,
    DEVICE,
    CONDITIONAL,
    NONE
}
