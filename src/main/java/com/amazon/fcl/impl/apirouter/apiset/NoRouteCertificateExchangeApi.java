/*
 * Fails a certificate exchange right away when no route exists. It takes the no-route code from
 * NoRouteApiUtil for the route type that CertificateExchangeApi declares, logs it, and passes it
 * to the observer's failure callback. No request is sent.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;

import java.util.List;

class NoRouteCertificateExchangeApi implements CertificateExchangeApi {

    private static final String TAG = "FCL_NoRouteCertExchApi";

    @Override
    public void exchangeCertificates(
            @NonNull String correlationId,
            @NonNull FrankDevice frankDevice,
            @NonNull List<String> clientChallenges,
            @NonNull CertificateManager.CertificateManagerObserver certificateManagerObserver) {

        // API_ROUTE_TYPE is the constant inherited from CertificateExchangeApi, so the code
        // follows that interface's declared route type.
        int errorCode = NoRouteApiUtil
                .getNoRouteErrorCode(API_ROUTE_TYPE, frankDevice);

        // The log is written at info level and includes the device details from
        // getFrankDeviceInfo().stringify() as well as the error code.
        ALog.i(TAG, correlationId + ":exchangeCertificates:" + "FrankDevice=" +
                frankDevice.getFrankDeviceInfo().stringify() + ":" +"NoRouteFound:" + "errorCode="
                + errorCode);

        // clientChallenges is not used, because the call fails before any exchange takes place.
        certificateManagerObserver.onCertificateExchangeFailed(correlationId, errorCode);
    }
}
