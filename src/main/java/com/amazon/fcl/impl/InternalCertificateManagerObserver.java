/*
 * Fans certificate-manager callbacks out to every observer registered with it, acting as the
 * single CertificateManagerObserver that the factory hands to both the device notification proxy
 * and CertificateManagerImpl. Each callback, and each add or remove, locks the same observer
 * holder, so registration changes and deliveries never interleave.
 */
package com.amazon.fcl.impl;

import com.amazon.fcl.ALog;
import com.amazon.fcl.CertificateManager;
import com.amazon.fcl.annotation.NonNull;

import java.util.List;

public class InternalCertificateManagerObserver implements CertificateManager.CertificateManagerObserver
{
    private static final String TAG = "FCL_CertMgrObserver";

    /**
     * The holder is also the lock object for every method in this class.
     */
    @NonNull
    private final ObserversHolder<CertificateManager.CertificateManagerObserver> mCertificateManagerObservers = new ObserversHolder<>();

    @Override
    public void onCertificateExchangeFailed(@NonNull String requestId, int errorCode)
    {
        // Callbacks run while the lock is held, so a slow observer delays addObserver,
        // removeObserver and other deliveries on other threads until the loop ends.
        synchronized(mCertificateManagerObservers)
        {
            for (CertificateManager.CertificateManagerObserver observer : mCertificateManagerObservers.getObservers())
            {
                observer.onCertificateExchangeFailed(requestId, errorCode);
            }
        }
    }

    @Override
    public void onCertificateExchangeSucceeded(@NonNull String requestId, @NonNull List<String> deviceCertificate)
    {
        synchronized(mCertificateManagerObservers)
        {
            for (CertificateManager.CertificateManagerObserver observer : mCertificateManagerObservers.getObservers())
            {
                observer.onCertificateExchangeSucceeded(requestId, deviceCertificate);
            }
        }
    }

    @Override
    public void onServerCertificateUpdated()
    {
        synchronized(mCertificateManagerObservers)
        {
            for (CertificateManager.CertificateManagerObserver observer : mCertificateManagerObservers.getObservers())
            {
                observer.onServerCertificateUpdated();
            }
        }
    }

    public void addObserver(@NonNull CertificateManager.CertificateManagerObserver observer)
    {
        synchronized(mCertificateManagerObservers)
        {
            mCertificateManagerObservers.add(observer);
        }
        // Logged after the lock is released, so logging does not lengthen the time other callbacks
        // wait.
        ALog.i(TAG, "addObserver");
    }

    public void removeObserver(@NonNull CertificateManager.CertificateManagerObserver observer)
    {
        synchronized(mCertificateManagerObservers)
        {
            mCertificateManagerObservers.remove(observer);
        }
        ALog.i(TAG, "removeObserver");
    }
}
