// Stand-in for com.amazon.minerva.client.api.Predefined of the Minerva metrics client, which is
// not served. Only the values the app uses.
package com.amazon.minerva.client.api;

/**
 * Fields the client fills in itself when they are added to an event.
 */
public enum Predefined {
    PLATFORM, TIME_ZONE, SOFTWARE_VERSION
}
