/*
 * Sends the client's certificate list to a FrankDevice through its control service. The request is
 * wrapped in a ControlServiceExecutor handed to executeControlService: run issues the service call
 * and returns its int result. onError turns three specific error codes into a failure callback and
 * only logs any other code.
 */
package com.amazon.fcl.impl.apirouter.apiset;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.impl.device.FrankDevice;
import com.amazon.fcl.impl.proxy.ControlService;

import java.util.List;

/**
 * Package-private, so only code in this package can create it.
 */
class DeviceCertificateExchangeApi implements CertificateExchangeApi {
    private static final String TAG = "FCL_DeviceCertExchApi";

    @Override
    public void exchangeCertificates(
        @NonNull final String correlationId,
        @NonNull final FrankDevice frankDevice,
        @NonNull final List<String> clientCerts,
        @NonNull final CertificateManager.CertificateManagerObserver certificateManagerObserver) {
        frankDevice.executeControlService("exchangeCertificates", correlationId, new FrankDevice.ControlServiceExecutor() {
            @Override
            public int run(ControlService service) {
                // The certificate list and the observer go straight to the service, and run
                // returns whatever int that call gives back.
                return service.exchangeCertificates(correlationId, clientCerts, certificateManagerObserver);
            }

            @Override
            public void onError(int errorCode) {
                // Codes 1002, 1003 and 1012 reach the observer as onCertificateExchangeFailed with
                // the code unchanged. Any other code, such as 1009, is only logged as a warning,
                // and the observer hears nothing from this handler.
                switch (errorCode) {
                    case 1002:
                    case 1003:
                    case 1012:
                        certificateManagerObserver.onCertificateExchangeFailed(correlationId, errorCode);
                        break;
                    default:
                        ALog.w(TAG, "exchangeCertificates:Unhandled error code " + errorCode);
                        break;
                }
            }
        });
    }
}
