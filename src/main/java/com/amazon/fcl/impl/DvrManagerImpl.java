/*
 * Turns each DVR request from the public DvrManager interface into a command object and hands it
 * to the command queue of the information provider. Every command method follows the same path:
 * check that a device is selected, read the selected device and API routing table from the
 * provider, wrap them with the request ID in a BaseCommandParam, build the command with the shared
 * internal observer, submit it, then log. The internal observer is the one piece of shared state:
 * addObserver and removeObserver act on it, and every command built here receives it. Command
 * methods return 0 once a command is submitted and 1003 when no device is selected. The two
 * batch-delete methods also return 3007 for an empty ID list.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.DvrManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.rpc.command.BaseCommandParam;
import com.amazon.fcl.impl.rpc.command.ClearKeepRecordForeverCommand;
import com.amazon.fcl.impl.rpc.command.ClearKeepRecordUntilCommand;
import com.amazon.fcl.impl.rpc.command.DeleteRecordingCommand;
import com.amazon.fcl.impl.rpc.command.DeleteRecordingsCommand;
import com.amazon.fcl.impl.rpc.command.GetMobileCopyCommand;
import com.amazon.fcl.impl.rpc.command.KeepRecordForeverCommand;
import com.amazon.fcl.impl.rpc.command.KeepRecordUntilCommand;
import com.amazon.fcl.impl.rpc.command.PrepareMobileCopyCommand;
import com.amazon.fcl.impl.rpc.command.ReallyDeleteAllRecordingsCommand;
import com.amazon.fcl.impl.rpc.command.ReallyDeleteRecordingCommand;
import com.amazon.fcl.impl.rpc.command.ReallyDeleteRecordingsCommand;
import com.amazon.fcl.impl.rpc.command.RestoreRecordingCommand;

import java.util.List;

/**
 * <p>The implementation of the {@link DvrManager} interface.</p>
 */
public final class DvrManagerImpl implements DvrManager {

    /** The tag name for this class. */
    private static final String TAG = "FCL_DvrManagerImpl";

    /** Observer for DvrManager commands. */
    @NonNull
    private final InternalDvrManagerObserver mInternalDvrManagerObserver;

    /** The information provider that provides the current state information. */
    @NonNull
    private final InternalInfoProvider mInternalInfoProvider;

    /**
     * Constructs a DvrManagerImpl instance with the specified observer and information provider.
     *
     * @param internalDvrManagerObserver An instance of {@link InternalDvrManagerObserver} to observe events for DvrManager.
     * @param internalInfoProvider An instance of {@link InternalInfoProvider} that provides internal services and the current state information.
     */
    public DvrManagerImpl(@NonNull final InternalDvrManagerObserver internalDvrManagerObserver, @NonNull final InternalInfoProvider internalInfoProvider) {
        // Both collaborators are fixed for the lifetime of the instance, so every command built
        // later uses these same two objects.
        mInternalDvrManagerObserver = internalDvrManagerObserver;
        mInternalInfoProvider = internalInfoProvider;
    }

    /**
     * Delegates registration to the internal observer, the same object passed to every command, so
     * registration and the commands share one observer object.
     */
    @Override
    public final void addObserver(@NonNull DvrManagerObserver observer) {
        mInternalDvrManagerObserver.addObserver(observer);
    }

    /**
     * The return value says only that the command was submitted; it carries no outcome from the
     * command itself.
     */
    @Override
    public final int clearKeepRecordForever(@NonNull final String requestId, @NonNull final String recordingId) {
        // The selection check runs first so that no device is read and no command is built or
        // queued without a selected device. The request ID in the warning ties the failure to the
        // caller's request.
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":clearKeepRecordForever:DeviceNotSelected:Failed");
            return 1003;
        }

        // The device and routing table are read at call time, so the command holds the references
        // current at submission. Selecting another device afterwards does not change which device
        // reference this command holds.
        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // Each call builds a fresh BaseCommandParam, so commands never share parameter objects.
        // The internal observer is passed as the command's own observer argument.
        final ClearKeepRecordForeverCommand command = new ClearKeepRecordForeverCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        // Submission comes before the info log and the 0 return. If submitCommand throws, both are
        // skipped and the exception reaches the caller.
        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":clearKeepRecordForever:CommandSubmitted");

        return 0;
    }

    /**
     * Same flow as clearKeepRecordForever but with a ClearKeepRecordUntilCommand. recordingId is
     * passed through unchecked, so an empty ID string still yields 0 here.
     */
    @Override
    public final int clearKeepRecordUntil(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":clearKeepRecordUntil:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final ClearKeepRecordUntilCommand command = new ClearKeepRecordUntilCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":clearKeepRecordUntil:CommandSubmitted");

        return 0;
    }

    /**
     * Unlike deleteRecordings, there is no input check besides device selection, so any
     * recordingId string is queued.
     */
    @Override
    public final int deleteRecording(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":deleteRecording:DeviceNotSelected:FailedToDeleteRecording");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final DeleteRecordingCommand command = new DeleteRecordingCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":deleteRecording:CommandSubmitted");

        return 0;
    }

    @Override
    public final int deleteRecordings(@NonNull final String requestId, @NonNull final List<String> recordingIds) {
        // The empty-list check runs before the device check. For example, an empty list with no
        // device selected returns 3007, not 1003.
        if (recordingIds.isEmpty()) {
            ALog.i(TAG, requestId + ":deleteRecordings: no recording IDs are specified");
            // This early exit logs at info level, while the missing-device exit below logs a
            // warning.
            return 3007;
        } else if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":deleteRecordings:DeviceNotSelected:FailedToDeleteRecording");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // recordingIds goes to the command as given; duplicate IDs are not removed and the list is
        // not checked here beyond being non-empty.
        final DeleteRecordingsCommand command = new DeleteRecordingsCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingIds,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":deleteRecordings:CommandSubmitted");

        return 0;
    }

    /**
     * Same guard, parameter building and submission as the other single-ID methods, with a
     * GetMobileCopyCommand.
     */
    @Override
    public final int getMobileCopy(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":getMobileCopy:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final GetMobileCopyCommand command = new GetMobileCopyCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":getMobileCopy:CommandSubmitted");

        return 0;
    }

    @Override
    public final int keepRecordForever(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":keepRecordForever:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final KeepRecordForeverCommand command = new KeepRecordForeverCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":keepRecordForever:CommandSubmitted");

        return 0;
    }

    /**
     * until is forwarded as given with no range check here; a zero or negative value is queued the
     * same as any other.
     */
    @Override
    public final int keepRecordUntil(@NonNull final String requestId, @NonNull final String recordingId, final long until) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":keepRecordUntil:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        // until sits between recordingId and the observer in the constructor arguments, the only
        // command here that takes a value besides IDs or a detail object.
        final KeepRecordUntilCommand command = new KeepRecordUntilCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId, until,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":keepRecordUntil:CommandSubmitted");

        return 0;
    }

    /**
     * Differs from the single-ID methods only in passing a MobileCopyDetail instead of a
     * recordingId. The detail object is not inspected here.
     */
    @Override
    public final int prepareMobileCopy(@NonNull final String requestId, @NonNull final MobileCopyDetail mobileCopyDetail) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":prepareMobileCopy:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final PrepareMobileCopyCommand command = new PrepareMobileCopyCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                mobileCopyDetail,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":prepareMobileCopy:CommandSubmitted");

        return 0;
    }

    /**
     * Takes no recording IDs, so the command is built from the base parameters and observer alone.
     * Device selection is the only guard before the command is queued.
     */
    @Override
    public final int reallyDeleteAllRecordings(@NonNull final String requestId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":reallyDeleteAllRecordings::DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final ReallyDeleteAllRecordingsCommand command = new ReallyDeleteAllRecordingsCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":reallyDeleteAllRecordings:CommandSubmitted");

        return 0;
    }

    @Override
    public final int reallyDeleteRecording(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":reallyDeleteRecording:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final ReallyDeleteRecordingCommand command = new ReallyDeleteRecordingCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":reallyDeleteRecording:CommandSubmitted");

        return 0;
    }

    /**
     * Mirrors deleteRecordings, including the empty-list check ahead of the device check, but
     * builds a ReallyDeleteRecordingsCommand.
     */
    @Override
    public final int reallyDeleteRecordings(@NonNull final String requestId, @NonNull final List<String> recordingIds) {
        // An empty list returns 3007 before the device check, so no command is built for it
        // whatever the selection state.
        if (recordingIds.isEmpty()) {
            ALog.i(TAG, requestId + ":reallyDeleteRecordings: no recording IDs are specified");
            return 3007;
        } else if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":reallyDeleteRecordings:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final ReallyDeleteRecordingsCommand command = new ReallyDeleteRecordingsCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingIds,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":reallyDeleteRecordings:CommandSubmitted");

        return 0;
    }

    /**
     * Removes from the same internal observer that addObserver registers on and that every command
     * built here is given.
     */
    @Override
    public final void removeObserver(@NonNull DvrManagerObserver observer) {
        mInternalDvrManagerObserver.removeObserver(observer);
    }

    /**
     * Same flow as the other single-ID commands. 0 here means only that the
     * RestoreRecordingCommand was handed to the queue.
     */
    @Override
    public final int restoreRecording(@NonNull final String requestId, @NonNull final String recordingId) {
        if (!mInternalInfoProvider.isDeviceSelected()) {
            ALog.w(TAG, requestId + ":restoreRecording:DeviceNotSelected:Failed");
            return 1003;
        }

        final FrankDevice frankDevice = mInternalInfoProvider.getSelectedFrankDevice();
        final RestoreRecordingCommand command = new RestoreRecordingCommand(
                new BaseCommandParam(requestId, frankDevice, mInternalInfoProvider.getApiRoutingTable()),
                recordingId,
                mInternalDvrManagerObserver);

        mInternalInfoProvider.getCommandQueueManager().submitCommand(command);

        ALog.i(TAG, requestId + ":restoreRecording:CommandSubmitted");

        return 0;
    }
}
