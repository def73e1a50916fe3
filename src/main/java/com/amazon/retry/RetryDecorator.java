package com.amazon.retry;

import com.google.common.base.Throwables;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.LoggerFactory;

/**
 * Use to decorate an implementation of any interface such that all its method invocations are retried in case of failure
 * on the invoked object. Subclasses may override {@link #isDecorated(Method, Object[])} to specify which methods should
 * NOT be decorated.
 *
 * @see RetryPolicy
 */
public class RetryDecorator {

    /**
     * Sends each proxied call either through the retry policy or straight to the wrapped object.
     */
    private final class RetryingInvocationHandler implements InvocationHandler {
        private final Object object;
        private final RetryPolicy retryPolicy;

        public RetryingInvocationHandler(Object object, RetryPolicy retryPolicy) {
            this.object = object;
            this.retryPolicy = retryPolicy;
        }

        @Override
        public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            if (isDecorated(method, args)) {
                // A new counter per invocation, so attempt numbers restart at 1 for every call.
                final AtomicInteger retryCounter = new AtomicInteger(0);
        
                Callable<Object> retryingCallable = RetryingCallable.newRetryingCallable(new Callable<Object>() {
                  @Override
                  public Object call() throws Exception {
                    try {
                      // incrementAndGet runs before the call, so the first attempt reports 1.
                      RetryDecorator.this.onAttempt(object, method, args, retryCounter.incrementAndGet());
                      return method.invoke(object, args);
                    } catch (InvocationTargetException e) {
                      // Passes the target's own exception, not the reflection wrapper, to the
                      // failure hook.
                      RetryDecorator.this.onFailure(object, method, args, retryCounter.get(), e.getCause());
                      Throwables.propagateIfPossible(e.getCause(), Exception.class);
                      return null;
                    }
                  }
                }, retryPolicy);    
                // Returns whatever the policy-driven callable yields for this invocation.
                return retryingCallable.call();
            }
            
            // Undecorated methods, such as equals, hashCode and toString, run exactly once.
            try {
              return method.invoke(object, args);
            } catch (InvocationTargetException e) {
              // Rethrows the target's own exception, so callers see the same exception a direct
              // call would throw.
              throw e.getCause();
            }
        }
    }

    /**
     * Decorates {@code object} with {@code retryPolicy}.
     *
     * @param implementee The interface which {@code object} implements.
     * @param object The object to be decorated.
     * @param retryPolicy The retry policy to apply and to be shared among all its methods invocations.
     * @return An object implementing the same set of interfaces as {@code object} and that it will retry the methods on
     *         {@code object} according to {@code retryPolicy}.
     */
    public final <T> T decorate(Class<T> implementee, T object, RetryPolicy retryPolicy) {
        // Single-interface form of the array overload below.
        return decorate(new Class[] {implementee}, object, retryPolicy);
    }

    /**
     * Decorates {@code object} with {@code retryPolicy}.
     *
     * @param implementees The interfaces which {@code object} implements.
     * @param object The object to be decorated.
     * @param retryPolicy The retry policy to apply and to be shared among all its methods invocations.
     * @return An object implementing the same set of interfaces as {@code object} and that it will retry the methods on
     *         {@code object} according to {@code retryPolicy}.
     */
    @SuppressWarnings("unchecked")
    public final <T> T decorate(Class<?>[] implementees, T object, RetryPolicy retryPolicy) {
        // Proxy accepts only interfaces in implementees and throws IllegalArgumentException for a
        // class. One retryPolicy instance serves every call on the returned proxy.
        return (T) Proxy.newProxyInstance(object.getClass().getClassLoader(), implementees,
                new RetryingInvocationHandler(object, retryPolicy));
    }

    /**
     * Called on every method on every decorated object to decide whether it should be decorated and, therefore, retried
     * in case of an exception. Methods declared by {@link Object} are not decorated.
     *
     * @param method The {@link Method} invoked.
     * @param args The arguments passed to {@code method}.
     * @return Whether the method should be decorated.
     */
    protected boolean isDecorated(Method method, Object[] args) {
        // Methods declared on Object are never retried or passed to the attempt and failure hooks.
        return !method.getDeclaringClass().equals(Object.class);
    }

    /**
     * Called every time the method is decorated performed at each attempt.
     *
     * @param object The object on which the method is being attempted.
     * @param method The {@link Method} invoked.
     * @param args The arguments passed to {@code method}.
     * @param attempt This attempt number, starting from 1.
     */
    protected void onAttempt(Object object, Method method, Object[] args, int attempt) {
        LoggerFactory.getLogger(object.getClass()).debug("Attempt {} for method {} with args {} on object {}.", attempt, method, args, object);
    }

    /**
     * Called every time a decorated method fails, for which it is scheduled for retrial.
     *
     * @param object The object on which the method is being attempted.
     * @param method The {@link Method} invoked.
     * @param args The arguments passed to {@code method}.
     * @param attempt The attempt number, from 1 to the number of retries.
     * @param throwable the exception
     */
    protected void onFailure(Object object, Method method, Object[] args, int attempt, Throwable throwable) {
        LoggerFactory
                .getLogger(object.getClass())
                .debug("Attempt {} for method {} with args {} on object {} failed.", attempt, method, args, object,
                        throwable);
    }
}
