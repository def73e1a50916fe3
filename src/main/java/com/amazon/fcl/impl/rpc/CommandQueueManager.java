package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.annotation.NonNull;

import java.io.Closeable;

/**
 * An interface for aggregating all of the command queues in to one facade
 */

public interface CommandQueueManager extends Closeable {


    /**
     * Cancel a command if it is in the queue specified by the CommandType and does not get executed
     * The Cancellation is just a courtesy. Do not use it for any complicated logic
     * The command may or may not run after cancellation due to timing issue
     *
     * @param cmdType   The type cmdType of the command set that this command is a part of
     * @param commandId The commandId to cancel
     */
    void cancelCommand(@NonNull Command.CommandType cmdType, int commandId);

    /**
     * Clear the queues of all pending commands.
     */
    void clearAllPendingCommands();
    /**
     * Clear the queue of all pending commands that are of type cmdType.
     *
     * @param cmdType type of commands to clear.
     */
    void clearAllPendingCommands(@NonNull Command.CommandType cmdType);

    /**
     * Replace a command in the queue if it shares the same command Id, else enqueue command.
     * Replacing commands look for a matching commandId in the queue and replaces the matched command with the
     * argument passed. If there is no matching commandId, then the command is enqueued to the end of the queue.
     *
     * @param command Command to replace the commandId of in the queue or enqueue if no such command exists.
     */
    void replaceCommand(@NonNull Command command);

    /**
     * Submits a command to the specified queue object.
     *
     * @param command The command to be placed in the queue.
     */
    void submitCommand(@NonNull Command command);
}
