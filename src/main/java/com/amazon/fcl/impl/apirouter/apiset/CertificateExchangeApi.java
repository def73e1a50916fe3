package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.apirouter.ApiRouteType;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

/**
 * Interface for device specific certificate exchange apis.
 */
public interface CertificateExchangeApi {

    /** The route type matching the interface. */
    ApiRouteType API_ROUTE_TYPE = ApiRouteType.DEVICE_ONLY;

    /**
     * Exchanges certificates with the device.
     *
     * @param deviceId          The device id.
     * @param device            The currently active device.
     * @param certificates      The list of certificates
     * @param fclObserver       Observer to let the implementation of this method know about the
     *                          result of the operation. Callbacks will be called on UI thread, I.e.
     *                          - fclObserver.onResult() will be called on UI thread with
     *                            result info. Additional callbacks on the success or failed case
     *                            might be performed as well. (See documentation of CallContext or
     *                            individual callbacks in CertificateManagerObserver.)
     *                          - fclObserver.onError() will be called on UI thread when the
     *                            CallContext with which it is being called was cancelled or
     *                            destroyed, or when the operation otherwise failed. No additional
     *                            call backs will happen
     *                            after this.
     */
    void exchangeCertificates(@NonNull String deviceId,
                              @NonNull FrankDevice device,
                              @NonNull List<String> certificates,
                              @NonNull
                              CertificateManager.CertificateManagerObserver fclObserver);
}
