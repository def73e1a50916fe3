/*
 * Immutable holder for the three values every command here is built with: a correlation id, the
 * target device and the routing table. They are set once in the constructor and exposed only
 * through getters.
 */
package com.amazon.fcl.impl.rpc.command;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;

/**
 * Base command params for each command
 */
public class BaseCommandParam {
    /**
     * The correlation id is supplied by the caller. No format, emptiness or uniqueness check is
     * made here.
     */
    private final @NonNull
    String mCorrelationId;
    private final @NonNull
    FrankDevice mFrankDevice;
    private final @NonNull ApiRoutingTable mApiRoutingTable;

    /**
     * All fields are final, so a param object cannot be pointed at another device or routing table
     * after it is constructed. Nulls are not rejected at runtime; only the annotations mark them
     * as unexpected.
     */
    public BaseCommandParam(@NonNull String correlationId, @NonNull FrankDevice frankDevice,
                            @NonNull ApiRoutingTable apiRoutingTable) {
        this.mCorrelationId = correlationId;
        this.mFrankDevice = frankDevice;
        this.mApiRoutingTable = apiRoutingTable;
    }

    public @NonNull
    ApiRoutingTable getApiRoutingTable() {
        return mApiRoutingTable;
    }

    public @NonNull
    String getCorrelationId() {
        return mCorrelationId;
    }

    public @NonNull
    FrankDevice getFrankDevice() {
        return mFrankDevice;
    }
}
