/*
 * Declares a certificate-exchange service: callers register observers, submit certificates under a
 * correlation ID, and receive the outcome through observer callbacks.
 */
package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

public interface CertificateManager {

    void addObserver(@NonNull CertificateManagerObserver observer);

    int exchangeCertificates(@NonNull String correlationId, @NonNull List<String> certificates);

    void removeObserver(@NonNull CertificateManagerObserver observer);

    interface CertificateManagerObserver {

        void onCertificateExchangeFailed(@NonNull String correlationId, @CommonReturnCodes int rc);

        void onCertificateExchangeSucceeded(@NonNull String correlationId,
                                            @NonNull List<String> certificateChain);

        /**
         * Sent to registered observers when the server certificate is updated.
         */
        void onServerCertificateUpdated();
    }
}
