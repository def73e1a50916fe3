/*
 * Generic async result callback: onSuccess gets the result; onFailure carries no detail.
 */
package com.amazon.tv.alexadevicepreference.util;

public interface Callback<ReturnType> {

    public void onSuccess(ReturnType result);

    public void onFailure();

}
