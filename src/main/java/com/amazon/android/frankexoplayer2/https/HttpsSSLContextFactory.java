/*
 * Builds TLS SSLContext objects for HTTPS with client certificates, and imports PEM certificates
 * and keys into a key store. readFile reads each PEM file whole, and loadPemCertificate strips it
 * to its base64 body and decodes it. The result becomes an X.509 certificate or a PKCS#8 RSA
 * private key, which loadPEMKeyStore or loadPEMTrustStore stores in a key store of the requested
 * type. The file-based createContext passes those stores to key and trust manager factories. The
 * alias-based overload opens an existing store and wraps its managers through getKeyManagers and
 * getTrustManagers. getInstance hands out one shared instance, which has no instance fields.
 */
package com.amazon.android.frankexoplayer2.https;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

public class HttpsSSLContextFactory {
    private static String TAG = HttpsSSLContextFactory.class.getSimpleName();
    private static HttpsSSLContextFactory staticInstance = null;

    private static final TrustManager[] trustAllCerts = new TrustManager[] {
        new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            public void checkClientTrusted(X509Certificate[] certs, String authType) {}
            public void checkServerTrusted(X509Certificate[] certs, String authType) {}
        }
    };

    private HttpsSSLContextFactory() {
    }

    /**
     * Creates the factory on the first call and returns that same object on every later call.
     */
    public static HttpsSSLContextFactory getInstance() {
        if (staticInstance == null) {
            staticInstance = new HttpsSSLContextFactory();
        }
        return staticInstance;
    }

    /**
     * Walks the managers the factory returns and replaces each X509KeyManager in that array with
     * an HttpsCustomX509KeyManager built from keyStoreAlias and the original manager. Managers of
     * other types are left as they are.
     */
    private KeyManager[] getKeyManagers(KeyManagerFactory keyManagerFactory, String keyStoreAlias) {
        //Create KeyManger using keyManagerFactory
        KeyManager keyManagers[] = keyManagerFactory.getKeyManagers();
        for (int i = 0; i < keyManagers.length; i++) {
            if (keyManagers[i] instanceof X509KeyManager) {
                keyManagers[i] = new HttpsCustomX509KeyManager(keyStoreAlias,  (X509KeyManager) keyManagers[i]);
            }
        }
        return keyManagers;
    }

    /**
     * Works like getKeyManagers, but wraps each X509TrustManager in an HttpsCustomX509TrustManager
     * that is also given trustKeyStore.
     */
    private TrustManager[] getTrustManagers(TrustManagerFactory trustManagerFactory, KeyStore trustKeyStore) {
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        for (int i = 0; i < trustManagers.length; i++) {
            if (trustManagers[i] instanceof X509TrustManager) {
                trustManagers[i] = new HttpsCustomX509TrustManager(trustKeyStore, (X509TrustManager) trustManagers[i]);
            }
        }
        return trustManagers;
    }

    /**
     * Loads a client certificate and its PKCS#8 RSA private key from PEM files into a new key store.
     */
    private KeyStore loadPEMKeyStore(File clientCertFile, File clientKeyFile, String alias, String keyStoreType, String keyStorePassword) {
        // Any failure is caught below and rethrown as an IllegalArgumentException that carries
        // only the original message, so callers get no checked exception from this method.
        // Failures include an unreadable file, bad base64, a key that is not PKCS#8, or an unknown
        // key store type.
        try {
            // load client certificate
            InputStream inStream = new ByteArrayInputStream(readFile(clientCertFile));
            // loadPemCertificate turns the PEM text into DER bytes, and CertificateFactory parses
            // them. The one resulting certificate becomes the whole chain stored with the key.
            byte[] clientCertDER = loadPemCertificate(inStream);
            inStream = new ByteArrayInputStream(clientCertDER);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate clientX509Cert = (X509Certificate)cf.generateCertificate(inStream);
            Certificate clientCert[] = new Certificate[]{clientX509Cert};

            // load client private key
            inStream = new ByteArrayInputStream(readFile(clientKeyFile));
            byte[] clientKeyDER = loadPemCertificate(inStream);
            inStream = new ByteArrayInputStream(clientKeyDER);
            // For a ByteArrayInputStream, available() is the count of unread bytes, so this buffer
            // holds the whole DER key and the read below fills it in one call.
            byte[] clientKeyBuf = new byte[inStream.available()];
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            inStream.read(clientKeyBuf, 0, inStream.available());
            inStream.close();
            // The key must be PKCS#8, the body of a "BEGIN PRIVATE KEY" block. An RSA key in
            // PKCS#1 form makes generatePrivate throw, and that ends as an
            // IllegalArgumentException.
            PKCS8EncodedKeySpec keysp = new PKCS8EncodedKeySpec(clientKeyBuf);
            PrivateKey clientPrivateKey = keyFactory.generatePrivate(keysp);

            KeyStore clientKeyStore = KeyStore.getInstance(keyStoreType);
            // load(null) opens the store without reading a stream. For AndroidKeyStore this is the
            // device's persistent store; for file-based types it is a new, empty store.
            clientKeyStore.load(null);

            // setKeyEntry replaces any entry already held under alias, so loading again with the
            // same alias overwrites the old key and certificate.
            if (keyStorePassword != null) {
                clientKeyStore.setKeyEntry(alias, clientPrivateKey, keyStorePassword.toCharArray(), clientCert);
            } else {
                clientKeyStore.setKeyEntry(alias, clientPrivateKey, null, clientCert);
            }
            Log.i(TAG, "loadPEMKeyStore: store the cert/key into keystore with alias: " + alias);

            return clientKeyStore;
        }
        catch(Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Follows the same PEM path as the client certificate, but stores the certificate as a
     * trusted-certificate entry. Unlike loadPEMKeyStore, failures here propagate as their own
     * checked exceptions.
     */
    private KeyStore loadPEMTrustStore(File serverCertFile, String alias, String keyStoreType) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // load server certificate
        InputStream inStream = new ByteArrayInputStream(readFile(serverCertFile));
        byte[] serverCertDER = loadPemCertificate(inStream);

        inStream = new ByteArrayInputStream(serverCertDER);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate serverX509Cert = (X509Certificate)cf.generateCertificate(inStream);

        KeyStore serverKeyStore = KeyStore.getInstance(keyStoreType);
        serverKeyStore.load(null);
        serverKeyStore.setCertificateEntry(alias, serverX509Cert);

        return serverKeyStore;
    }

    private byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // The cast keeps only the low 32 bits. A length of 2147483648 bytes becomes
            // -2147483648 and no longer equals longlength, so any file of 2 GB or more is rejected
            // before the array is allocated.
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            // readFully either fills the whole array or throws, so a file that ends early fails
            // instead of returning partial data.
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }

    /**
     * The client pair and the server certificate are handled independently. A null file only logs
     * an error and skips its half, and the other half still runs. The client half is skipped if
     * either of its two files is null.
     */
    public void ImportKeyAndCertIntoKeyStore(File clientCertFile, File clientKeyFile, File serverCertFile, String clientCertAlias, String serverCertAlias,
                                             String keyStoreType, String keyStorePassword) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException {
        if (clientCertFile == null || clientKeyFile == null) {
            Log.e(TAG, "ImportKeyAndCertIntoKeyStore: invalid client cert/key file" );
        } else {
            KeyStore clientKeyStoreToLoadSecretKey = KeyStore.getInstance(keyStoreType);
            clientKeyStoreToLoadSecretKey.load(null);
            // getEntry is called with no protection parameter. An entry already under the alias is
            // deleted before the new certificate and key are written.
            if (clientKeyStoreToLoadSecretKey.getEntry(clientCertAlias, null) != null) {
                Log.i(TAG, "ImportKeyAndCertIntoKeyStore: keyStore already has one entry with alias: " + clientCertAlias);
                clientKeyStoreToLoadSecretKey.deleteEntry(clientCertAlias);
            }

            // Reads the PEM pair and writes it under clientCertAlias with setKeyEntry. A malformed
            // file surfaces as an IllegalArgumentException.
            loadPEMKeyStore(clientCertFile, clientKeyFile, clientCertAlias, keyStoreType, keyStorePassword);
        }

        if (serverCertFile == null) {
            Log.e(TAG, "ImportKeyAndCertIntoKeyStore: invalid server cert file " );
        } else {
            KeyStore serverKeyStoreToLoadSecretKey = KeyStore.getInstance(keyStoreType);
            serverKeyStoreToLoadSecretKey.load(null);
            if (serverKeyStoreToLoadSecretKey.getEntry(serverCertAlias, null) != null) {
                Log.i(TAG, "ImportKeyAndCertIntoKeyStore: keyStore already has one entry with alias: " + serverCertAlias);
                serverKeyStoreToLoadSecretKey.deleteEntry(serverCertAlias);
            }

            // Writes the server certificate under serverCertAlias as a trusted entry. Errors here
            // propagate as the declared checked exceptions.
            loadPEMTrustStore(serverCertFile, serverCertAlias, keyStoreType);
        }

        //Check alias list
        KeyStore keyStore1 = KeyStore.getInstance(keyStoreType);
        keyStore1.load(null);
        Enumeration<String> keystoreAliases = keyStore1.aliases();
        Log.i(TAG, "===== KeyStore Aliases:");
        while (keystoreAliases.hasMoreElements()) {
            String alias = keystoreAliases.nextElement();
            System.out.println("alias name: " + alias);
        }
    }

    public SSLContext createContext(File clientCertFile, File clientKeyFile, File serverCertFile, String clientCertAlias, String serverCertAlias,
                                    String keyStoreType, String keyStorePassword) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        SSLContext context = SSLContext.getInstance("TLS");
        KeyManager[] keyManagers = null;

        // When both files are null, no client certificate is offered. If exactly one is null,
        // loadPEMKeyStore is still called and fails when it reads the missing file, which ends in
        // an IllegalArgumentException.
        if (clientCertFile == null && clientKeyFile == null) {
            keyManagers = null;
        } else {
            KeyStore clientKeyStore = loadPEMKeyStore(clientCertFile, clientKeyFile, clientCertAlias, keyStoreType, keyStorePassword);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            // The key manager recovers the entry with keyStorePassword, the password used to store it.
            // The stored entry must be readable with it.
            keyManagerFactory.init(clientKeyStore, keyStorePassword != null ? keyStorePassword.toCharArray() : null);
            // These key managers are used as the factory returns them. Only the alias-based
            // overload passes its managers through getKeyManagers.
            keyManagers = keyManagerFactory.getKeyManagers();
        }

        if (serverCertFile == null) {
            // Null trust managers make SSLContext.init use the installed default trust managers,
            // so the server is checked against the platform's trusted certificates.
            context.init(keyManagers, null, null);
        } else {
            KeyStore serverKeyStore = loadPEMTrustStore(serverCertFile, serverCertAlias, keyStoreType);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // The trust managers are built from a store holding only the one server certificate,
            // and getTrustManagers then wraps them together with that same store.
            trustManagerFactory.init(serverKeyStore);
            TrustManager[] trustManagers = getTrustManagers(trustManagerFactory, serverKeyStore);
            context.init(keyManagers, trustManagers, null);
        }
        return context;
    }

    /**
     * Creates an SSL context whose key and trust managers are backed by the key store of the given type,
     * using the given aliases for the client and server certificates.
     *
     * @param clientCertAlias alias of the client certificate entry
     * @param serverCertAlias alias of the server certificate entry
     * @param keyStoreType type of the key store to load
     * @param keyStorePassword password of the key store, may be null
     * @return the initialized SSL context
     * @throws KeyManagementException
     */
    public SSLContext createContext(String clientCertAlias, String serverCertAlias, String keyStoreType, String keyStorePassword) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // One store supplies both sides. The client key is chosen through clientCertAlias in
        // getKeyManagers, and trust comes from the certificates held in the same store.
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null);
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");

        // The password must match the one the entry was stored with by
        // ImportKeyAndCertIntoKeyStore; otherwise recovering the key fails with
        // UnrecoverableKeyException. A null password is passed through for entries stored without
        // one.
        if (keyStorePassword != null)
            keyManagerFactory.init(keyStore, keyStorePassword.toCharArray());
        else
            keyManagerFactory.init(keyStore, null);

        KeyManager[] managers = getKeyManagers(keyManagerFactory, clientCertAlias);

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = getTrustManagers(trustManagerFactory, keyStore);

        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers,trustManagers,null);
        return context;
    }

    /**
     * Null key managers, trust managers and random source make init use the installed defaults,
     * which means no client certificate and the platform's trusted certificates.
     */
    public SSLContext createDefaultSSLContext() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null,null,null);
        return context;
    }

    /**
     * Load Pem file
     * @param pemInputStream
     *            InputStream to read from
     * @return the certificate
     * @throws IOException
     *             In case of an I/O problem
     */
    byte[] loadPemCertificate(InputStream pemInputStream) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();
            String line = null;
            reader = new BufferedReader(new InputStreamReader(pemInputStream));
            // Drops each line that starts with "--" (the BEGIN and END markers) and joins the
            // remaining lines with no separator. For example, a file with a BEGIN line, two base64
            // lines and an END line decodes only the two body lines, read as one string.
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("--")) {
                    continue;
                }
                builder.append(line);
            }
            String rawPem = builder.toString();
            // Base64.decode throws an IllegalArgumentException when the joined text is not valid
            // base64.
            return Base64.decode(rawPem, Base64.DEFAULT);
        } finally {
            // Closing the reader also closes pemInputStream, so a caller cannot read that stream
            // again.
            if (reader != null) {
                reader.close();
            }
        }
    }
}
