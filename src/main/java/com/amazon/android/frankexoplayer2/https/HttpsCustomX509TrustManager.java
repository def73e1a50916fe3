/*
 * Decides whether to trust a TLS server chain in two steps. The wrapped trust manager validates
 * the chain first. If it refuses, the chain is still accepted when its first (leaf) certificate
 * matches an entry of the key store through getCertificateAlias. Client checks and the accepted
 * issuers go straight to the wrapped manager.
 */
package com.amazon.android.frankexoplayer2.https;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Wraps a trust manager built from a key store. A server chain the wrapped manager rejects is
 * still trusted when its first certificate is stored in that key store, as the device's
 * self-signed server certificate is.
 */
public class HttpsCustomX509TrustManager implements X509TrustManager {
    private final KeyStore keyStore;
    private final X509TrustManager trustManager;

    /**
     * @param keyStore the key store holding the trusted server certificate
     * @param trustManager the manager built from that key store
     */
    public HttpsCustomX509TrustManager(KeyStore keyStore, X509TrustManager trustManager) {
        this.keyStore = keyStore;
        this.trustManager = trustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            trustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            try {
                // Each of these cases rethrows the original validation error, so the caller sees
                // why the wrapped manager refused: a null or empty chain, a leaf that is not in
                // the key store, or a key store that throws, as it does before it is loaded.
                if (chain == null || chain.length == 0 || keyStore.getCertificateAlias(chain[0]) == null) {
                    throw e;
                }
            } catch (KeyStoreException kse) {
                throw e;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
