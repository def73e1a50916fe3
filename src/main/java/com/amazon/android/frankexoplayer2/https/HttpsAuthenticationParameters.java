/*
 * Holds the key store settings that HTTPS setup reads through getters: the key store type, an
 * optional password, and the aliases of the client and server certificate entries. Each value
 * starts with a default and can be replaced through its setter.
 */
package com.amazon.android.frankexoplayer2.https;

public class HttpsAuthenticationParameters {

    private String keyStoreType = "AndroidKeyStore";
    /**
     * Stays null unless set, so any reader of this value must handle a missing password.
     */
    private String keyStorePassword = null;
    private String clientCertAlias = "Frank-Client-Cert";
    private String serverCertAlias = "Frank-Server-Cert";

    public String getClientCertAlias() {
        return clientCertAlias;
    }

    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    public String getKeyStoreType() {
        return keyStoreType;
    }

    public String getServerCertAlias() {
        return serverCertAlias;
    }

    public void setClientCertAlias(String clientCertAlias) {
        this.clientCertAlias = clientCertAlias;
    }

    public void setKeyStorePassword(String keyStorePassword) {
        this.keyStorePassword = keyStorePassword;
    }

    public void setKeyStoreType(String keyStoreType) {
        this.keyStoreType = keyStoreType;
    }

    public void setServerCertAlias(String serverCertAlias) {
        this.serverCertAlias = serverCertAlias;
    }
}
