package com.amazon.fcl;

/**
 * Delta-update record.
 *
 * Contains the type of the change and the related object value.
 *
 * @param <T> a type of a component of the delta-update implementation.
 *            It depends on the feature related to the delta update.
 */
public interface DeltaUpdateRecord<T> {

    /**
     * UNRECOGNIZED is declared first, so it has ordinal 0. New values added anywhere but the end
     * shift the ordinals of the later ones.
     */
    public enum DeltaUpdateType {
        UNRECOGNIZED, ADDITION, MODIFICATION, DELETION;
    }

    /**
     * The type of the delta-update record.
     */
    public abstract DeltaUpdateType getUpdateType();

    /**
     * The value of the updated object.
     */
    public abstract T getUpdatedObject();

    /**
     * The id of the record.
     */
    public abstract String getId();
}
