package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

/**
 * An implementation of {@link DeltaUpdateRecord}.
 *
 * Contains a type of the object is stored in this record.
 * @param <T> type of the object to be stored in the object field.
 */
public class DeltaUpdateRecordImpl<T> implements DeltaUpdateRecord {

    /**
     * All fields are final, so a record never changes after it is constructed.
     */
    private final DeltaUpdateType mUpdateType;

    /**
     * May be null even though getUpdatedObject carries no annotation, so callers must handle null.
     */
    @Nullable
    private final T mUpdatedObject;

    @NonNull
    private final String mId;

    /**
     * id is required. updatedObject may be null.
     */
    public DeltaUpdateRecordImpl(final DeltaUpdateType updateType,
                                 @Nullable final T updatedObject, @NonNull final String id) {
        mUpdateType = updateType;
        mUpdatedObject = updatedObject;
        mId = id;
    }

    @Override
    public DeltaUpdateType getUpdateType() {
        return mUpdateType;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public T getUpdatedObject() {
        return mUpdatedObject;
    }

}
