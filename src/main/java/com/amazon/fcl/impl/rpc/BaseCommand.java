package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.ALog;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;

import java.util.concurrent.Future;

/**
 * The base for all concrete commands which provides an easy way for the subclass to asynchronously schedule a unit of work
 */
@WorkerThread
public abstract class BaseCommand implements Command {

    private static final String TAG = "FCL_BaseCommand";

    /**
     * The correlationId associated with this command
     */
    @NonNull
    private final String mCorrelationId;

    /**
     * The {@link ApiRoutingTable} that this Frank uses in the current version and capability
     */
    @NonNull
    private final ApiRoutingTable mApiRoutingTable;

    /**
     * The future of this command
     */
    @Nullable
    private Future<?> mFuture;

    /**
     * The {@link FrankDevice} that this Frank command is executed
     */
    @NonNull
    private final FrankDevice mFrankDevice;

    /**
     * Construct a BaseCommand
     * @param baseCommandParam the single argument passed to concrete commands
     */
    protected BaseCommand(@NonNull final BaseCommandParam baseCommandParam) {
        this.mCorrelationId = baseCommandParam.getCorrelationId();
        this.mApiRoutingTable = baseCommandParam.getApiRoutingTable();
        // mFuture stays null until the queue calls setFuture when submitting, so getFuture
        // returns null for a command that was never submitted.
        this.mFuture = null;
        this.mFrankDevice = baseCommandParam.getFrankDevice();
    }

    /**
     * Returns the correlationId
     *
     * @return The correlationId
     */
    public String getCorrelationId() {
        return mCorrelationId;
    }

    /**
     * @return the Future for this BaseCommand
     */
    @Nullable
    public Future<?> getFuture() {
        return mFuture;
    }

    /**
     * {@inheritDoc}
     */
    public void onCommandCancelled() {
        ALog.w(TAG, "onCommandCancelled:" + getIdentifiableString());
    }

    /**
     * @return a string identifying this command for logging
     */
    public String getIdentifiableString() {
        // Used by the cancel, replace and submit-failed log lines. Its value depends on the
        // current friendly name of the device.
        return "CorrelationId=" + mCorrelationId + ":CommandId=" + getCommandId() +
                ":FrankDevice=" + mFrankDevice.getFrankDeviceInfo().getDeviceFriendlyName();
    }

    /**
     * {@inheritDoc}
     */
    public void onCommandReplaced(@NonNull Command replacedBy) {
        ALog.i(TAG, "onCommandReplaced:" + getIdentifiableString() + ":ReplacedCommandCorrelationId=" + replacedBy.getCorrelationId());
    }

    /**
     * {@inheritDoc}
     */
    public void onCommandSubmitFailed() {
        ALog.w(TAG, "onCommandSubmitFailed:" + getIdentifiableString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        // Submitting through the executor wraps the command in a Future, so an exception would
        // otherwise only surface through Future.get. Logging here makes it visible, and rethrowing
        // keeps it as the Future's failure.
        try {
            onCommandExecute(mFrankDevice, mApiRoutingTable);
        } catch (RuntimeException e) {
            ALog.e(TAG, mCorrelationId + ":Command with commandId=" + getCommandId() + " failed with exception", e);
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setFuture(@Nullable Future<?> future) {
        this.mFuture = future;
    }
}
