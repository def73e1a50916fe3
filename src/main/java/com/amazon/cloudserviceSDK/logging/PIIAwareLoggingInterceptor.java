/*
 * Logs one summary line before and one after each HTTP exchange: the method, the protocol when
 * known, the request id header if present, and then the status with elapsed milliseconds. URLs,
 * other headers and bodies are never written. Output goes through FLog at INFO and ERROR, so its
 * threshold decides what appears. A failed exchange is logged and then rethrown unchanged.
 */
package com.amazon.cloudserviceSDK.logging;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Custom logging interceptor for PII tags.
 */
public class PIIAwareLoggingInterceptor implements Interceptor {

    private static final String TAG = "FCSDK_PIILogIncptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Connection connection = chain.connection();
        // OkHttp passes a null connection to application interceptors, and AbstractService
        // registers this one with addInterceptor, so the protocol part is then left out.
        String requestStartMessage = "--> " + request.method() + ((connection != null) ? (" " + connection.protocol()) : ("") );
        FLog.i(TAG, requestStartMessage);
        // This header is present only if a header-adding interceptor ran earlier in the chain, as
        // HeaderDecorator does in AbstractService.
        if (request.headers().names().contains("X-Amzn-RequestId")) {
            FLog.i(TAG, "RequestId :" + request.headers().get("X-Amzn-RequestId"));
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            FLog.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Elapsed time is measured around proceed only. Example: 250,000,000 ns gives "<-- 200
        // (250ms)".
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        String responseStartMessage = "<-- " + response.code() + ' ' + '(' + tookMs + "ms" + ')';
        FLog.i(TAG, responseStartMessage);
        return response;
    }
}
