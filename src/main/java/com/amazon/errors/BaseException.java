package com.amazon.errors;

/**
* BaseException is the parent class of {@link ClientException} and
* {@link ServiceResponseException}. BaseException allows users to catch both
* {@link ClientException} and {@link ServiceResponseException}.
*/
public class BaseException extends Exception {

    /**
     * This hierarchy is separate from ServiceException, so catching BaseException does not catch
     * ServiceException subclasses.
     */
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
