/*
 * Holds the queue's single worker with a blocker command, so later commands stay pending while the
 * test cancels, replaces and clears them. The blocker's run waits on a shared latch until the test
 * releases it. Each TestCommand callback appends "<name> <event>" to one shared list. The test
 * then compares that list in order, and the queue is closed after each test.
 */
package com.amazon.fcl.impl.rpc;

import static org.junit.Assert.assertEquals;

import com.amazon.fcl.impl.apirouter.ApiRoutingTable;
import com.amazon.fcl.impl.device.FrankDevice;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Commands waiting in a queue of one thread are cancelled, replaced and cleared before they run,
 * and a command the closed queue rejects is told so.
 */
public class CommandQueueTest {

    /**
     * Callbacks may arrive from the queue's worker thread while the test thread reads, so the list
     * must tolerate concurrent access.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<String>();
    /**
     * Counted down only once; after that every run returns at once.
     */
    private final CountDownLatch mRelease = new CountDownLatch(1);
    private final CommandQueue mQueue = CommandQueueFactory.createCommandQueue(10, 1, 5000);

    @After
    public void tearDown() {
        mQueue.close();
    }

    @Test
    public void pendingCommandsAreCancelledReplacedAndCleared() throws Exception {
        mQueue.submitCommand(new TestCommand(Command.SCAN_COMMAND, "blocker"));
        // Waiting until the blocker really runs keeps the next commands queued behind it;
        // otherwise "get" could start instead of being cancelled.
        waitFor("blocker ran");
        mQueue.submitCommand(new TestCommand(Command.GET_SETTING_COMMAND, "get"));
        mQueue.submitCommand(new TestCommand(Command.PUT_SETTING_COMMAND, "put 1"));
        mQueue.submitCommand(new TestCommand(Command.CHANNEL_LIST_COMMAND, "channels"));

        // Trace: cancel gives "get cancelled", replace gives "put 1 replaced by put 2", and clear
        // cancels "channels" and "put 2" but not the running blocker.
        mQueue.cancelCommand(Command.GET_SETTING_COMMAND);
        mQueue.replaceCommand(new TestCommand(Command.PUT_SETTING_COMMAND, "put 2"));
        mQueue.clearAllCommands();
        mQueue.submitCommand(new TestCommand(Command.PUT_SETTING_COMMAND, "put 3"));
        // Freeing the blocker lets "put 3" run; its own wait on the latch then returns at once.
        mRelease.countDown();
        waitFor("put 3 ran");

        assertEquals(Arrays.asList("blocker ran", "get cancelled", "put 1 replaced by put 2",
                "channels cancelled", "put 2 cancelled", "put 3 ran"), mEvents);
    }

    @Test
    public void aCommandSubmittedAfterCloseIsReportedAsFailed() {
        mQueue.close();
        // A closed queue should only report submit failure, never run the command.
        mQueue.submitCommand(new TestCommand(Command.GET_SETTING_COMMAND, "get"));

        assertEquals(Arrays.asList("get failed"), mEvents);
    }

    /**
     * Polls every 10 ms for about 10 s, then returns silently so the later assertion reports the
     * failure.
     */
    private void waitFor(final String event) throws InterruptedException {
        for (int waited = 0; !mEvents.contains(event) && waited < 10000; waited += 10) {
            Thread.sleep(10);
        }
    }

    private final class TestCommand implements Command {
        private final int mCommandId;
        private final String mName;
        private Future<?> mFuture;

        TestCommand(final int commandId, final String name) {
            mCommandId = commandId;
            mName = name;
        }

        @Override
        public void run() {
            mEvents.add(mName + " ran");
            try {
                // The bounded wait keeps a run from blocking forever if the latch is never
                // released.
                mRelease.await(10, TimeUnit.SECONDS);
            } catch (final InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public int getCommandId() {
            return mCommandId;
        }

        @Override
        public CommandType getCommandType() {
            return CommandType.SETTINGS;
        }

        @Override
        public String getCorrelationId() {
            return mName;
        }

        @Override
        public Future<?> getFuture() {
            return mFuture;
        }

        @Override
        public void onCommandCancelled() {
            mEvents.add(mName + " cancelled");
        }

        @Override
        public void onCommandExecute(final FrankDevice frankDevice, final ApiRoutingTable apiRoutingTable) {
        }

        @Override
        public void onCommandReplaced(final Command replaceWithCommand) {
            // The correlation id is the name, so the event names the replacement.
            mEvents.add(mName + " replaced by " + replaceWithCommand.getCorrelationId());
        }

        @Override
        public void onCommandSubmitFailed() {
            mEvents.add(mName + " failed");
        }

        @Override
        public void setFuture(final Future<?> future) {
            mFuture = future;
        }
    }
}
