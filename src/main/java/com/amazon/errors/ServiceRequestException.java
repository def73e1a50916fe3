package com.amazon.errors;

import com.amazon.cloudservice.ServiceErrorResponseProto;

/**
 * Exception class thrown to indicate that a problem occurred with the given
 * request from the client device.
 */
public class ServiceRequestException extends ServiceException {
    /**
     * Marks a problem with the request itself; the response may be null.
     */
    public ServiceRequestException(String msg,
                            ServiceErrorResponseProto.ServiceErrorResponse errorResponse) {
        super(msg, errorResponse);
    }
}
