package com.amazon.fcl;

import java.util.List;

/**
 * Delta-update message.
 *
 * It can be a response from cloud or device.
 *
 * @param <T> Type of the object which is managed by the delta-update implementation.
 */
public interface DeltaUpdateMessage<T> {

    /**
     * Use this constant when checking for or reporting an absent version, rather than repeating a
     * literal.
     */
    public static final String NO_VERSION = "";

    /**
     * UNRECOGNIZED covers messages whose route matched neither CLOUD nor DEVICE.
     */
    public static enum UpdateRouteType {
        CLOUD,
        DEVICE,
        UNRECOGNIZED
    }

    /**
     * Route the delta-update message came from.
     */
    public abstract UpdateRouteType getUpdateRouteType();

    /**
     * Delta-update version for the current message.
     *
     * @return the version.
     */
    public abstract String getCurrentVersion();

    /**
     * Delta-update version before the apply of the current message.
     *
     * @return the version.
     */
    public abstract String getPreviousVersion();

    /**
     * A list of Delta-update records.
     * Every record represents an individual object in the list.
     * A record type specifies the type of the change to the corresponding object.
     *
     * @return the list of delta-update records.
     */
    public abstract List<DeltaUpdateRecord<T>> getUpdatedRecords();

}
