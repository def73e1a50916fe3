/*
 * A checked exception that carries an optional service error response. The failure and request
 * subclasses reuse its constructor.
 */
package com.amazon.errors;

import com.amazon.cloudservice.ServiceErrorResponseProto;

/**
 * Base class for service exceptions.
 */
public class ServiceException extends Exception {
    public ServiceErrorResponseProto.ServiceErrorResponse response;

    public ServiceException(String msg, ServiceErrorResponseProto.ServiceErrorResponse errorResponse) {
        super(msg);
        response = errorResponse;
    }

    /**
     * Returns false when the exception was constructed with a null response.
     */
    public final boolean hasResponse() {
        return response != null;
    }
}
