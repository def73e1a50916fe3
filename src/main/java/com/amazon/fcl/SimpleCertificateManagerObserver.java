package com.amazon.fcl;

import com.amazon.fcl.annotation.NonNull;

import java.util.List;

/**
 * This class provides an empty reference implementation of the CertificateManagerObserver
 * interface, so that API users don't have to provide implementation for any part they are
 * not interested in.
 */
public abstract class SimpleCertificateManagerObserver
        implements CertificateManager.CertificateManagerObserver {
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCertificateExchangeSucceeded(@NonNull final String requestId,
                                               @NonNull final List<String> serverCertPem) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCertificateExchangeFailed(@NonNull final String requestId,
                                            final int errorCode) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServerCertificateUpdated() {

    }
}
