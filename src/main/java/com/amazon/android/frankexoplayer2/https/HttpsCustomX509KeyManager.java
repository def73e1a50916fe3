/*
 * Fixes the alias that TLS client authentication presents while leaving all other key lookups to a
 * wrapped X509KeyManager. chooseClientAlias ignores the requested key types, the issuers and the
 * socket. The handshake then asks getCertificateChain and getPrivateKey for that alias, and both
 * calls go unchanged to the wrapped manager. The alias must therefore name an entry that the
 * wrapped manager holds, or it finds no chain or key to present.
 */
package com.amazon.android.frankexoplayer2.https;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * Wraps a key manager so that client authentication always presents the key entry under one
 * alias; everything else is answered by the wrapped manager.
 */
public class HttpsCustomX509KeyManager implements X509KeyManager {
    private final String alias;
    private final X509KeyManager keyManager;

    /**
     * @param alias the key store alias of the client certificate
     * @param keyManager the manager that holds the key store's entries
     */
    public HttpsCustomX509KeyManager(String alias, X509KeyManager keyManager) {
        this.alias = alias;
        this.keyManager = keyManager;
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        // The alias is returned even when it matches none of the server's accepted issuers or
        // requested key types, so the server may refuse the certificate.
        return alias;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return keyManager.getClientAliases(keyType, issuers);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return keyManager.getServerAliases(keyType, issuers);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return keyManager.chooseServerAlias(keyType, issuers, socket);
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return keyManager.getCertificateChain(alias);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        return keyManager.getPrivateKey(alias);
    }
}
