/*
 * Drives ReminderCollection against the server and client inherited from AbstractCloudRestTest.
 * failNext makes the next n requests answer with a given status, and the count of failures left
 * afterwards shows how many attempts a call made.
 */
package com.amazon.cloudserviceSDK.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudserviceSDK.AbstractCloudRestTest;
import com.amazon.cloudserviceSDK.impl.ReminderCollection;
import com.amazon.errors.ServiceResponseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How AbstractService retries the answers of the stand-in cloud service, under the factory's retry
 * policy (3 attempts).
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractServiceRetryTest extends AbstractCloudRestTest {

    /**
     * Two 503s and then success, or one 429 and then success, stay within three attempts. Three
     * 500s use up all three, so the call throws with that status and no queued failure is left.
     */
    @Test
    public void serverErrorsAndTooManyRequestsAreRetriedUpToThreeAttempts() throws Exception {
        final ReminderCollection reminders = mClient.getReminders();

        mServer.failNext(2, 503);
        assertTrue(reminders.addItem(ReminderProto.Reminder.newBuilder().setId("M1").build()));
        mServer.failNext(1, 429);
        assertEquals(1, reminders.getAllItems().size());

        mServer.failNext(3, 500);
        try {
            reminders.getAllItems();
            fail("Three failed attempts did not fail the call");
        } catch (ServiceResponseException e) {
            assertEquals(500, e.response.getErrorCode());
        }
        assertEquals(0, mServer.getFailuresLeft());
    }

    /**
     * A 400 fails on the first attempt: one of the two queued failures is still left, so no second
     * request was sent.
     */
    @Test
    public void clientErrorIsNotRetried() throws Exception {
        mServer.failNext(2, 400);
        try {
            mClient.getReminders().getAllItems();
            fail("A 400 answer did not fail the call");
        } catch (ServiceResponseException e) {
            assertEquals(400, e.response.getErrorCode());
        }
        assertEquals(1, mServer.getFailuresLeft());
    }
}
