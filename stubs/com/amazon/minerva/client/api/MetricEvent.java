// Stand-in for com.amazon.minerva.client.api.MetricEvent of the Minerva metrics client, which is
// not served.
package com.amazon.minerva.client.api;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A metric event of one metric group and schema, with predefined fields and long values.
 */
public class MetricEvent {
    private final String mGroupId;
    private final String mSchemaId;
    private final Set<Predefined> mPredefined = EnumSet.noneOf(Predefined.class);
    private final Map<String, Long> mLongs = new LinkedHashMap<>();

    /**
     * @param groupId  the metric group ID
     * @param schemaId the schema ID
     */
    public MetricEvent(String groupId, String schemaId) {
        mGroupId = groupId;
        mSchemaId = schemaId;
    }

    /**
     * Adds a predefined field.
     *
     * @param predefined the field
     */
    public void addPredefined(Predefined predefined) {
        mPredefined.add(predefined);
    }

    /**
     * Adds a long value.
     *
     * @param key   the name
     * @param value the value
     */
    public void addLong(String key, long value) {
        mLongs.put(key, value);
    }

    @Override
    public String toString() {
        return "MetricEvent{group=" + mGroupId + ", schema=" + mSchemaId
                + ", predefined=" + mPredefined + ", longs=" + mLongs + "}";
    }
}
