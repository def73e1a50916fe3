// Stand-in for com.amazon.client.metrics.DataPoint of the Amazon client metrics service (part of the
// device OS, not served).
package com.amazon.client.metrics;

/**
 * One named value of a metric event.
 */
public class DataPoint {

    private final String mName;
    private final String mValue;
    private final int mSampleCount;
    private final DataPointType mType;

    /**
     * @param name the data point's name
     * @param value its value
     * @param sampleCount how many samples the value stands for
     * @param type the kind of value
     */
    public DataPoint(final String name, final String value, final int sampleCount,
            final DataPointType type) {
        mName = name;
        mValue = value;
        mSampleCount = sampleCount;
        mType = type;
    }

    /**
     * @return the data point's name
     */
    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName + "=" + mValue + " (" + mType + " x" + mSampleCount + ")";
    }
}
