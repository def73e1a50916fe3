package com.amazon.errors;

import com.amazon.cloudservice.ServiceErrorResponseProto;

/**
 * Exception class thrown to indicate that a problem occurred in the service.
 */
public class ServiceFailureException extends ServiceException {
    /**
     * Marks a failure on the service side; the response may be null.
     */
    public ServiceFailureException(String msg,
                            ServiceErrorResponseProto.ServiceErrorResponse errorResponse) {
        super(msg, errorResponse);
    }
}
