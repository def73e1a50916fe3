// Stand-in for com.amazon.client.metrics.DataPointType of the Amazon client metrics service (part of
// the device OS, not served).
package com.amazon.client.metrics;

/**
 * Kinds of data point values.
 */
public enum DataPointType {
    /** A discrete value, such as a name or a version. */
    DV
}
