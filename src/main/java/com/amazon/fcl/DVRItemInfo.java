/*
 * Immutable record of one DVR item: an int type code, a required id and optional internal data,
 * all fixed in the constructor and read back through getters, with toString printing all three.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DVRItemInfo {

    /**
     * Type codes are plain ints: -1 marks an unknown type and 0 to 3 are the known kinds.
     */
    public static final int DVR_ITEM_TYPE_UNKNOWN = -1;
    public static final int DVR_ITEM_TYPE_UPCOMING_RECORDING = 0;
    public static final int DVR_ITEM_TYPE_ONGOING_RECORDING = 1;
    public static final int DVR_ITEM_TYPE_ONGOING_STREAMING = 2;
    public static final int DVR_ITEM_TYPE_ONGOING_TRANSCODING = 3;

    /**
     * Kept only in source, so at runtime a field tagged with it is an ordinary int and nothing
     * rejects values outside the constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DVRItemType {}

    @DVRItemType
    private final int mDVRItemType;

    @NonNull
    private final String mDVRItemId;

    @Nullable
    private final String mInternalData;

    public DVRItemInfo(@DVRItemType final int dvrItemType, @NonNull final String dvrItemId,
                       @Nullable final String internalData) {
        mDVRItemType = dvrItemType;
        mDVRItemId = dvrItemId;
        mInternalData = internalData;
    }

    @NonNull
    public String getDVRItemId() {
        return mDVRItemId;
    }

    @DVRItemType
    public int getDVRItemType() {
        return mDVRItemType;
    }

    @Nullable
    public String getInternalData() {
        return mInternalData;
    }

    @Override
    public String toString() {
        // Each field is written as name:value plus a comma, the last one included; e.g. type 1, id
        // "a" and no internal data give {itemType:1,itemId:a,internalData:null,}.
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("itemType").append(":").append(mDVRItemType).append(",");
        sb.append("itemId").append(":").append(mDVRItemId).append(",");
        sb.append("internalData").append(":").append(mInternalData).append(",");
        sb.append("}");
        return sb.toString();
    }
}
