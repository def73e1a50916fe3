/*
 * Relays certificate-exchange results to the application service binder. A failure is logged with
 * the device address and error code, then only the code is forwarded. A success forwards the
 * received server certificate list. The device address appears only in log lines and is never
 * passed on.
 */
package com.amazon.franktvinput.certificates;

import com.amazon.fcl.ALog;
import com.amazon.fcl.SimpleCertificateManagerObserver;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.franktvinput.application.IApplicationServiceBinder;

import java.util.List;

public class FtiCertificateManagerObserver extends SimpleCertificateManagerObserver {
    private static final String TAG = "FTI_FtiCertificateManag";

    @NonNull
    private final IApplicationServiceBinder mApplicationServiceBinder;

    /**
     * The binder is kept for the observer's lifetime, and both callbacks forward to it.
     */
    public FtiCertificateManagerObserver(@NonNull final IApplicationServiceBinder applicationServiceBinder) {
        this.mApplicationServiceBinder = applicationServiceBinder;
    }

    @Override
    public void onCertificateExchangeFailed(@NonNull final String frankDeviceAddress, final int error) {
        ALog.e(TAG, frankDeviceAddress + ": Failed to exchange client and server certificates; error=" + error);
        mApplicationServiceBinder.onCertificateExchangeFailed(error);
    }

    @Override
    public void onCertificateExchangeSucceeded(@NonNull final String frankDeviceAddress,
                                               @NonNull final List<String> serverCertificates) {
        ALog.i(TAG, frankDeviceAddress + ": Successfully received server certificate");
        // The whole list is passed through unchanged.
        mApplicationServiceBinder.onCertificateExchangeSucceeded(serverCertificates);
    }
}
