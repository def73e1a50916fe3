package com.amazon.cloudserviceSDK.services;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decorator class for adding Authorization header and other http headers to every request.
 */

public class HeaderDecorator implements Interceptor {

    /**
     * The functions run in the order they were added.
     */
    private List<HeaderDecoratorFunc> headerDecoratorFuncList = new ArrayList<HeaderDecoratorFunc>();

    /**
     * {@link HeaderDecorator}.
     *
     * @param headerDecoratorFunc: {@link HeaderDecoratorFunc}.
     * @return: {@link HeaderDecorator}.
     */
    public HeaderDecorator add(HeaderDecoratorFunc headerDecoratorFunc) {
        headerDecoratorFuncList.add(headerDecoratorFunc);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        Pair<String, String> header;

        // Each function is called on every request, so values such as the token and request id are
        // computed fresh. An IOException from any one of them aborts the request before
        // chain.proceed.
        for (HeaderDecoratorFunc headerDecoratorFunc : headerDecoratorFuncList) {
            header = headerDecoratorFunc.header();
            requestBuilder.header(header.first, header.second);
        }
        Request request = requestBuilder
                .build();
        // Only the rebuilt request carrying the added headers is passed down the chain.
        return chain.proceed(request);
    }

    /**
     * Interface for Headers.
     */
    public interface HeaderDecoratorFunc {
        /**
         * Return the header as Pair.
         *
         * @return :
         * header name and value
         */
        Pair<String, String> header() throws IOException;
    }
}
