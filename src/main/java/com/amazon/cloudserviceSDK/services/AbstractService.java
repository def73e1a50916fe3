/*
 * Base for service wrappers that turn a Retrofit interface T into a live client and run its calls
 * with retries and uniform exceptions. getService builds one OkHttp client on first use and caches
 * the resulting proxy in instance. That client adds an auth token, a fresh request id and a data
 * version header to each request, and picks its logging interceptor by build type. getResponse
 * runs a Call through RetryingCallable with the current retryPolicy. Non-2xx replies are decoded
 * as a protobuf error whose canRetry flag chooses ServiceFailureException or
 * ServiceRequestException. Whatever finally escapes is rethrown as BaseException or
 * ServiceResponseException.
 */
package com.amazon.cloudserviceSDK.services;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.util.Pair;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.protobuf.InvalidProtocolBufferException;
import com.amazon.cloudservice.ServiceErrorResponseProto;
import com.amazon.cloudserviceSDK.converter.ProtoConverterFactory;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.cloudserviceSDK.logging.FLog;
import com.amazon.cloudserviceSDK.logging.PIIAwareLoggingInterceptor;
import com.amazon.cloudserviceSDK.utils.SDKUtils;
import com.amazon.errors.BaseException;
import com.amazon.errors.ServiceFailureException;
import com.amazon.errors.ServiceRequestException;
import com.amazon.errors.ServiceResponseException;
import com.amazon.retry.RetryPolicy;
import com.amazon.retry.RetryingCallable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Abstract service class.
 */
public abstract class AbstractService<T> {

    private static final String TAG = "FCSDK_AbstractSvc";
    /**
     * The value is in seconds and is applied as the client's read timeout in getService.
     */
    private static final int READ_TIME_OUT = 30;
    private final HeaderDecorator.HeaderDecoratorFunc tokenDecoratorFunction = new HeaderDecorator.HeaderDecoratorFunc() {
        @Override
        public Pair<String, String> header() throws IOException {
            // The token is fetched again on every request, since intercept calls each function per
            // execution. A null token aborts the request with an IOException, which executeRequest
            // maps to ServiceFailureException.
            String token = FrankCloudServiceClientFactory.getTokenHelper().getToken();
            if (token == null) {
                throw new IOException("getService:Access token is null");
            }
            return new Pair<>("Authorization", "Bearer " +
                    token);
        }
    };
    private final HeaderDecorator.HeaderDecoratorFunc requestIdDecoratorFunction = new HeaderDecorator.HeaderDecoratorFunc() {
        @Override
        public Pair<String, String> header() {
            // A new UUID is made on every execution, so each retry attempt sends a different
            // request id.
            return new Pair<>("X-Amzn-RequestId", "amzn1.dvr.request." + UUID.randomUUID()
                    .toString());
        }
    };
    private final HeaderDecorator.HeaderDecoratorFunc protoDataVersionDecoratorFunction = new
            HeaderDecorator.HeaderDecoratorFunc() {
        @Override
        public Pair<String, String> header() {
            // This fixed value is sent unchanged on every request.
            return new Pair<String, String>("X-Amzn-DataVersion",
                    "1.3.200944.0");
        }
    };
    private final PIIAwareLoggingInterceptor piiAwareLoggingInterceptor;
    private final HttpLoggingInterceptor httpLoggingInterceptor;
    /**
     * Stays null until getService builds it or setInstance supplies it. While it is non-null,
     * getService returns it without rebuilding.
     */
    private T instance;
    private String deviceSerialNumber;

    private EndPointStage endPointStage;

    private RetryPolicy retryPolicy;

    /**
     * Initialize the Abstract service.
     *
     * @param endPointStage
     * endPoint Stage
     */
    public AbstractService(EndPointStage endPointStage, RetryPolicy retryPolicy) {
        // This constructor leaves deviceSerialNumber null until setDeviceSerialNumber is called.
        this.endPointStage = endPointStage;
        this.retryPolicy = retryPolicy;
        piiAwareLoggingInterceptor = new PIIAwareLoggingInterceptor();
        httpLoggingInterceptor = new HttpLoggingInterceptor();
    }

    /**
     * Initialize the Abstract service with a deviceSerial Number.
     *
     * @param deviceSerialNumber
     * device serial number
     * @param endPointStage
     * endPoint Stage
     */
    public AbstractService(String deviceSerialNumber, EndPointStage endPointStage, RetryPolicy
            retryPolicy) {
        this.endPointStage = endPointStage;
        this.deviceSerialNumber = deviceSerialNumber;
        this.retryPolicy = retryPolicy;
        piiAwareLoggingInterceptor = new PIIAwareLoggingInterceptor();
        this.httpLoggingInterceptor = new HttpLoggingInterceptor();
    }

    /**
     * Both failure paths pass a null error response. A socket timeout becomes
     * ServiceRequestException, the same type throwException uses when canRetry is false. Any other
     * IOException, including the token interceptor's, becomes ServiceFailureException.
     */
    private <Q> Response<Q> executeRequest(Call<Q> serviceResponse) throws
            ServiceRequestException, ServiceFailureException {
        try {
            // An already executed call has to be cloned before it can run again.
            if (serviceResponse.isExecuted()) {
                return serviceResponse.clone().execute();
            } else {
                return serviceResponse.execute();
            }
        } catch (SocketTimeoutException e) {
            FLog.e(TAG, "Socket Timeout Exception while making service call", e);
            throw new ServiceRequestException("Exception occured while making a service call",
                                              null);
        } catch (IOException e) {
            FLog.e(TAG, "IOException while making service call", e);
            throw new ServiceFailureException("Exception occured while making a service call",
                                              null);
        }
    }

    private void parseResponseAndThrowAsException(Response retrofitResponse) throws
            ServiceRequestException, ServiceFailureException, IOException {
        try {
            // bytes() reads and consumes the error body, so it can be decoded only once.
            ServiceErrorResponseProto.ServiceErrorResponse serviceErrorResponse =
                    ServiceErrorResponseProto.ServiceErrorResponse.parseFrom(
                    retrofitResponse.errorBody().bytes());
            FLog.e(TAG, "getResponse:errorCode=" + serviceErrorResponse.getErrorCode()
                        + ":shouldRetry=" + serviceErrorResponse.getCanRetry()
                        + ":message=" + serviceErrorResponse.getMessage()
                        + ":httpErrorCode=" + retrofitResponse.code());
            // The server's canRetry flag, not the HTTP status, picks the exception type here.
            throwException(serviceErrorResponse.getCanRetry(), serviceErrorResponse);
        } catch (InvalidProtocolBufferException e) {
            FLog.e(TAG, "Error Body=" + retrofitResponse.errorBody() + ":Failed to deserialize "
                                                                     + "error body into service "
                                                                     + "error response", e);
            // If the body is not a valid ServiceErrorResponse, the status code decides the type
            // instead, and no error payload is attached.
            throwException(shouldRetry(retrofitResponse), null);
        }
    }

    private Boolean shouldRetry(Response retrofitResponse) {
        // Example: 429 and 503 give true, which becomes ServiceFailureException, while 404 gives
        // false, which becomes ServiceRequestException.
        return retrofitResponse.code() == 429 ||
               retrofitResponse.code() >= 500;
    }

    /**
     * When hasResponse() is true, the exception's response is kept in a ServiceResponseException.
     * Otherwise a plain BaseException with no cause is thrown.
     */
    private void throwAsFrankSDKException(ServiceRequestException ex) throws BaseException {
        if (ex.hasResponse()) {
            throw new ServiceResponseException("Exception occured while making a service call",
                                               ex.response);
        } else {
            throw new BaseException("Exception occured while making a service call");
        }
    }

    private void throwAsFrankSDKException(ServiceFailureException ex) throws BaseException {
        if (ex.hasResponse()) {
            throw new ServiceResponseException("Exception occured while making a service call",
                                               ex.response);
        } else {
            throw new BaseException("Exception occured while making a service call");
        }
    }

    /**
     * Every path throws, so callers never continue past this call.
     */
    private void throwException(boolean shouldRetry,
            ServiceErrorResponseProto.ServiceErrorResponse serviceErrorResponse)
            throws ServiceRequestException, ServiceFailureException {
        if (shouldRetry) {
            throw new ServiceFailureException("Exception occured while making a service call",
                                              serviceErrorResponse);
        } else {
            throw new ServiceRequestException("Exception occured while making a service call",
                                              serviceErrorResponse);
        }
    }

    /**
     * Return device serial number.
     *
     * @return device serial number.
     */

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }


    /**
     * Return endpoint stage.
     *
     * @return the endpoint stage.
     */

    public EndPointStage getEndPointStage() {
        return endPointStage;
    }

    /**
     * {@link HttpLoggingInterceptor}.
     *
     * @return : httpLoggingInterceptor
     */
    public HttpLoggingInterceptor getHttpLoggingInterceptor() {
        return httpLoggingInterceptor;
    }

    /**
     * Return Retrofit service instance.
     *
     * @return Service instance.
     */

    public T getInstance() {
        return instance;
    }

    /**
     * {@link PIIAwareLoggingInterceptor}.
     *
     * @return : piiAwareLoggingInterceptor
     */
    public PIIAwareLoggingInterceptor getPiiAwareLoggingInterceptor() {
        return piiAwareLoggingInterceptor;
    }

    /**
     * {@link HeaderDecorator.HeaderDecoratorFunc}.
     *
     * @return : returns proto data version {@link HeaderDecorator.HeaderDecoratorFunc}
     */
    public HeaderDecorator.HeaderDecoratorFunc getProtoDataVersionDecoratorFunction() {
        return protoDataVersionDecoratorFunction;
    }

    /**
     * {@link HeaderDecorator.HeaderDecoratorFunc}.
     *
     * @return : returns request Id {@link HeaderDecorator.HeaderDecoratorFunc}
     */
    public HeaderDecorator.HeaderDecoratorFunc getRequestIdDecoratorFunction() {
        return requestIdDecoratorFunction;
    }

    /**
     * Gets the {@link Response}.
     *
     * @param call : Type of {@link Call}.
     * @param <Q> : Type of {@link Response}.
     * @return : {@link Response}.
     * @throws BaseException: {@link BaseException}.
     */
    public <Q> Response<Q> getResponse(final Call<Q> call) throws BaseException {
        // Every catch branch below throws, so a returned value is always a successful Retrofit
        // response.
        Response<Q> response = null;
        Callable<Response<Q>> callable = new Callable<Response<Q>>() {
            @Override
            public Response<Q> call() throws ServiceRequestException,
                    ServiceFailureException, IOException {
                Response<Q> retrofitResponse = executeRequest(call);
                if (retrofitResponse.isSuccessful()) {
                    return retrofitResponse;
                } else {
                    parseResponseAndThrowAsException(retrofitResponse);
                    // Never reached, because parseResponseAndThrowAsException throws on every
                    // path. The return only satisfies the compiler.
                    return null;
                }
            }
        };
        try {
            // retryPolicy is read at call time, so setRetryPolicy affects calls made after it.
            response = new RetryingCallable<Response<Q>>(callable, retryPolicy).call();
        } catch (ServiceRequestException e) {
            throwAsFrankSDKException(e);
        } catch (ServiceFailureException e) {
            throwAsFrankSDKException(e);
        } catch (Throwable e) {
            FLog.e(TAG, "Exception while making service call. ", e);
            throw new BaseException("Exception occured while making a service call");
        }
        return response;
    }

    /**
     * Getter for retryPolicy.
     *
     * @return :
     * retry Policy.
     */
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * Get retrofit service class.
     *
     * @return Service instance.
     */
    protected T getService(Class<T> serviceClass) {
        // Caching means later setEndPointStage calls, and a different serviceClass, have no effect
        // until setInstance(null) clears the cache.
        if (instance != null) {
            return instance;
        }

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Set Read timeout.
        httpClientBuilder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);

        // OkHttp retries connection-level failures on its own, separately from retryPolicy, so one
        // attempt may open more than one connection.
        httpClientBuilder.retryOnConnectionFailure(true);

        // The functions run in this order on each request, and each replaces any header already
        // set with the same name.
        HeaderDecorator headerDecorator = new HeaderDecorator()
                .add(tokenDecoratorFunction).add(
                        requestIdDecoratorFunction
                ).add(protoDataVersionDecoratorFunction);

        // Added before the logging interceptor, so the loggers see the added headers, including
        // the request id that PIIAwareLoggingInterceptor looks for.
        httpClientBuilder.addInterceptor(headerDecorator);
        // Add interceptor based on build.
        if (SDKUtils.isUserBuild()) {
            httpClientBuilder.addInterceptor(piiAwareLoggingInterceptor);
        } else {
            httpClientBuilder.addInterceptor(httpLoggingInterceptor);
            // Set the logging level.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }

        // The base URL's last path segment must be empty, so the endpoint must end in "/" (or be
        // a bare host). A path ending "/v1/" passes and one ending "/v1" fails. ProtoConverterFactory
        // is the only converter registered, so every request and response body type must be one
        // it can handle.
        instance = new Retrofit.Builder()
                .baseUrl(endPointStage.getEndPoint())
                .addConverterFactory(ProtoConverterFactory.create())
                .client(httpClientBuilder.build())
                .build()
                .create(serviceClass);
        // Later getService calls return this same proxy, however the fields change afterwards.
        return instance;
    }

    /**
     * Getter for tokenDecoratorFunction.
     *
     * @return : header function.
     */
    public HeaderDecorator.HeaderDecoratorFunc getTokenDecoratorFunction() {
        return tokenDecoratorFunction;
    }

    /**
     * Setter for device serial number.
     *
     * @param deviceSerialNumber :
     * DSN.
     */
    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    /**
     * Setter for End point stage.
     *
     * @param endPointStage: End point stage. see {@link EndPointStage}
     */

    public void setEndPointStage(EndPointStage endPointStage) {
        // Does not rebuild the cached instance, which keeps using the base URL it was created
        // with.
        this.endPointStage = endPointStage;
    }

    /**
     * Setter for Instance.
     *
     * @param instance : Service instance.
     */

    public void setInstance(T instance) {
        // Passing null makes the next getService call build a fresh client from the current
        // endpoint.
        this.instance = instance;
    }

    /**
     * Setter for retryPolicy.
     *
     * @param retryPolicy :
     * retry Policy.
     */
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
