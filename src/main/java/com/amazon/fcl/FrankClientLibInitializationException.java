/*
 * A checked exception, so callers must catch it or declare it; it carries only a message.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

/**
 * Thrown when a library instance is asked for before
 * {@link com.amazon.fcl.impl.FrankClientLibFactory#initializeClientLibApplication} has run.
 */
public class FrankClientLibInitializationException extends Exception {

    /**
     * Creates the exception.
     *
     * @param message The reason.
     */
    public FrankClientLibInitializationException(@NonNull final String message) {
        // The message goes to Exception and is read back through getMessage().
        super(message);
    }
}
