package com.amazon.errors;

/**
 * Exception class thrown to indicate that a problem occurred on the client
 * side.
 */
public final class ClientException extends BaseException {

    /**
     * Carries only a message, with no service response and no cause.
     */
    public ClientException(String message) {
        super(message);
    }
}
