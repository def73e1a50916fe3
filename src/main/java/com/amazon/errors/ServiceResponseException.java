package com.amazon.errors;

import com.amazon.cloudservice.ServiceErrorResponseProto;

/**
 * Exception class thrown to indicate that a problem occurred on the
 * service side.
 */
public final class ServiceResponseException extends BaseException {
    /**
     * Public and mutable, and may be null because the constructor stores it unchecked.
     */
    public ServiceErrorResponseProto.ServiceErrorResponse response;

    /**
     * Final class, so callers can match on this exact type.
     */
    public ServiceResponseException(String message,
                        ServiceErrorResponseProto.ServiceErrorResponse response) {
        super(message);
        this.response = response;
    }
}
