/*
 * Sends each command to one of several CommandQueue instances, picking the queue by the ordinal of
 * the command's CommandType. The constructor's array must hold a queue at every type ordinal, as
 * the factory builds it. Single-queue calls index the array directly, while clearing and closing
 * walk every queue in array order.
 */
package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.annotation.NonNull;

/**
 * Default implementation of a command queue manager.
 */
final class CommandQueueManagerImpl implements CommandQueueManager {
    /**
     * The command queue manager's array of command queues organized as similar to the CommandType enum
     */
    @NonNull
    private final CommandQueue[] mCommandQueues;

    CommandQueueManagerImpl(@NonNull final CommandQueue[] queues) {
        mCommandQueues = queues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void cancelCommand(@NonNull Command.CommandType cmdType, int commandId) {
        // Only the queue for cmdType is searched, so a command with this id queued under another
        // type is left alone.
        mCommandQueues[cmdType.ordinal()].cancelCommand(commandId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clearAllPendingCommands() {
        for (CommandQueue queue : mCommandQueues) {
            queue.clearAllCommands();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clearAllPendingCommands(@NonNull Command.CommandType cmdType) {
        mCommandQueues[cmdType.ordinal()].clearAllCommands();
    }

    /**
     * Each executor is shut down, so later submissions are rejected and reach
     * onCommandSubmitFailed, while commands already queued still run.
     */
    @Override
    public final void close() {
        for (CommandQueue queue : mCommandQueues) {
            queue.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void replaceCommand(@NonNull Command command) {
        // The match by command id happens only inside the queue for the command's own type.
        mCommandQueues[command.getCommandType().ordinal()].replaceCommand(command);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void submitCommand(@NonNull Command command) {
        mCommandQueues[command.getCommandType().ordinal()].submitCommand(command);
    }
}
