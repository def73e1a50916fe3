/*
 * An immutable pair of an integer status code and an optional payload of type T, both fixed in the
 * constructor.
 */
package com.amazon.franktvinput;

public class FtiApplicationResponse<T> {
    private final int mStatusCode;
    private final T mData;

    public FtiApplicationResponse(int statusCode, T data) {
        mStatusCode = statusCode;
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
