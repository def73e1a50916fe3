package com.amazon.fcl.impl.rpc;

import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;

import java.io.Closeable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A CommandQueue is a wrapper around a BlockingQueue and the executor that runs its commands.
 * Commands rejected by the executor are notified through {@link Command#onCommandSubmitFailed()}.
 */
class CommandQueue implements Closeable {
    /**
     * Shared by every queue. Only a command's task gets the callback; any other Runnable is
     * dropped without notice.
     */
    private static final RejectedExecutionHandler REJECTED_EXECUTION_HANDLER = new RejectedExecutionHandler()  {
        @Override
        public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            if (runnable instanceof CommandTask) {
                ((CommandTask) runnable).mCommand.onCommandSubmitFailed();
            }
        }
    };

    /**
     * The future a command is queued and run as, so a queued entry leads back to its command.
     */
    private static final class CommandTask extends FutureTask<Void> {
        @NonNull
        private final Command mCommand;

        CommandTask(@NonNull final Command command) {
            super(command, null);
            mCommand = command;
        }
    }

    /**
     * The command queue for this command queue.
     */
    @NonNull
    private final ArrayBlockingQueue<Runnable> mCommandQueue;

    /**
     * The Executor service for this command queue.
     */
    @NonNull
    private final ThreadPoolExecutor mCommandExecutor;

    /**
     * Default package private constructor used by factory.
     *
     * @param commandQueue The command queue for the new command queue.
     * @param commandExecutor The executor that runs the queued commands.
     */
    CommandQueue(@NonNull final ArrayBlockingQueue<Runnable> commandQueue, @NonNull final ThreadPoolExecutor commandExecutor) {
        mCommandQueue = commandQueue;
        mCommandExecutor = commandExecutor;
        // This replaces the default abort policy, so a rejected submission no longer throws
        // RejectedExecutionException to the caller of submit.
        mCommandExecutor.setRejectedExecutionHandler(REJECTED_EXECUTION_HANDLER);
    }

    @Nullable
    private Command getCommandForId(@Command.CommandId final int commandId) {
        // toArray gives a snapshot, so workers taking entries concurrently cannot break the loop.
        // The oldest match wins. A command already running has left the queue and is never found.
        for (Object object : mCommandQueue.toArray()) {
            if (object instanceof CommandTask) {
                Command cmd = ((CommandTask) object).mCommand;
                if (commandId == cmd.getCommandId()) {
                    return cmd;
                }
            }
        }
        return null;
    }

    /**
     * Cancel a pending command in the queue.
     *
     * @param commandId The commandId to cancel
     */
    void cancelCommand(int commandId) {
        Command commandToCancel = getCommandForId(commandId);
        if (commandToCancel != null) {
            // remove fails if a worker took the command after the snapshot. In that case it runs
            // and gets no cancel callback.
            if (mCommandExecutor.remove((CommandTask) commandToCancel.getFuture())) {
                commandToCancel.onCommandCancelled();
            }
        }
    }

    /**
     * Clears all commands from the queue
     */
    void clearAllCommands() {
        // Remove the rest of the commands in queue
        for (Object object : mCommandQueue.toArray()) {
            if (object instanceof CommandTask) {
                Command cmd = ((CommandTask) object).mCommand;
                if (mCommandExecutor.remove((CommandTask) object)) {
                    cmd.onCommandCancelled();
                }
            }
        }
    }

    @Override
    public void close() {
        // shutdown does not interrupt running work or drop queued work. Later submissions go to
        // the rejection handler.
        mCommandExecutor.shutdown();
    }

    /**
     * Replace a command in the queue if it shares the same command Id, else enqueue command.
     * Replacing commands look for a matching commandId in the queue and replaces the matched command with the
     * argument passed. If there is no matching commandId, then the command is enqueued to the end of the queue.
     *
     * @param command The command to replace or queue
     */
    void replaceCommand(@NonNull Command command) {
        Command commandToReplace = getCommandForId(command.getCommandId());
        if (commandToReplace != null) {
            if (mCommandExecutor.remove((CommandTask) commandToReplace.getFuture())) {
                commandToReplace.onCommandReplaced(command);
            }
        }
        // This always enqueues at the tail, whether or not a match was removed. Only the first
        // match is removed.
        submitCommand(command);
    }

    /**
     * Submits a command object to the queue.
     *
     * @param command The command to submit
     */
    void submitCommand(@NonNull Command command) {
        // The future is set before the command is queued, so a worker running it always sees it.
        final CommandTask task = new CommandTask(command);
        command.setFuture(task);
        mCommandExecutor.execute(task);
    }
}
