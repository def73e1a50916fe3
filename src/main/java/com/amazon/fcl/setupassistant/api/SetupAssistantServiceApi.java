/*
 * Declares an empty interface, implemented by SetupAssistantServiceImpl.
 */
package com.amazon.fcl.setupassistant.api;

public interface SetupAssistantServiceApi {
}
