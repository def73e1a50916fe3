/*
 * Checks retry behaviour. RetryDecorator.decorate wraps a Callable in an object that calls it
 * again under a RetryPolicy, and RetryingCallable applies the same policy directly. A
 * ServiceFailureException is retried, and a ServiceRequestException comes straight out after one
 * call. The calls counter is an instance field, and JUnit makes a new test instance for each test
 * method, so every test starts counting from zero.
 */
package com.amazon.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.amazon.errors.ServiceFailureException;
import com.amazon.errors.ServiceRequestException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RetryDecoratorTest {
    /**
     * The tests rely on this policy allowing three attempts in all: the spent-policy test sees
     * exactly three calls.
     */
    private final RetryPolicy policy = new RetryPolicy(3, 2, 1, 5, 10000);
    private final AtomicInteger calls = new AtomicInteger();

    @Test
    public void failureIsRetriedUntilTheCallSucceeds() throws Exception {
        Callable<String> flaky = () -> {
            // Calls one and two throw and the third returns, so success takes exactly three calls.
            if (calls.incrementAndGet() < 3) {
                throw new ServiceFailureException("busy", null);
            }
            return "done";
        };
        @SuppressWarnings("unchecked")
        Callable<String> decorated = new RetryDecorator().decorate(Callable.class, flaky, policy);

        assertEquals("done", decorated.call());
        assertEquals(3, calls.get());
    }

    @Test
    public void requestErrorIsThrownAsItWasAfterOneCall() throws Exception {
        ServiceRequestException error = new ServiceRequestException("bad request", null);
        Callable<String> failing = () -> {
            calls.incrementAndGet();
            throw error;
        };
        @SuppressWarnings("unchecked")
        Callable<String> decorated = new RetryDecorator().decorate(Callable.class, failing, policy);

        try {
            decorated.call();
            fail();
        } catch (ServiceRequestException e) {
            // assertSame shows that the very same exception object comes out, not a wrapper around
            // it.
            assertSame(error, e);
        }
        // A single call shows that request errors get no retry.
        assertEquals(1, calls.get());
    }

    @Test
    public void failureIsThrownOnceThePolicyIsSpent() throws Exception {
        Callable<String> failing = () -> {
            calls.incrementAndGet();
            throw new ServiceFailureException("down", null);
        };
        try {
            // Called directly without the decorator, RetryingCallable rethrows the failure once
            // its attempts are used up.
            new RetryingCallable<>(failing, policy).call();
            fail();
        } catch (ServiceFailureException e) {
            // Three calls match the three attempts the policy gives.
            assertEquals(3, calls.get());
        }
    }
}
