package com.amazon.franktvinput.certificates;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.amazon.fcl.ALog;
import com.amazon.fcl.FrankDeviceInfo;
import com.amazon.fcl.annotation.NonNull;
import com.amazon.fcl.annotation.Nullable;
import com.amazon.fcl.annotation.WorkerThread;
import com.amazon.franktvinput.ISslCertificateManager;
import com.amazon.franktvinput.pairing.IDevicePairedStateObserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

/**
 * This class is the main implementation for the interface {@link ISslCertificateManager}.
 * It manages all of the client and server certificates.
 * Methods marked as worker-thread methods block and must be called from a background thread.
 */

public class SslCertificateManager implements ISslCertificateManager, IDevicePairedStateObserver {

    /**
     * Lifetime of the client certificate. notAfter is set this many days after generation, so a
     * certificate generated on day 0 expires on day 120.
     */
    private static final int VALIDATE_TIME_IN_DAYS = 120;

    /**
     * Bit length of the random serial. BigInteger(64, random) is always non-negative, in the range
     * 0 to 2^64 - 1.
     */
    private static final int MAXIMUM_BITS_BIG_INTEGER = 64;

    private static final int RSA_KEY_SIZE = 2048;

    @NonNull
    private static final String KEYSTORE_TYPE = "AndroidKeyStore";

    @NonNull
    private static final String CLIENT_ALIAS = "Frank-Client-Cert";

    @NonNull
    private static final String SERVER_ALIAS = "Frank-Server-Cert";

    @NonNull
    private static final String TAG = "FTI_SslCertificateManag";

    //start and end marker of a certificate
    @NonNull
    private static final String BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----\n";
    @NonNull
    private static final String END_CERTIFICATE = "-----END CERTIFICATE-----";

    //certificate subject prefix
    @NonNull
    private static final String SUBJECT_NAME_PREFIX = "AMAZON_FIRETV_";

    @Nullable
    private KeyStore mAndroidKeystore;

    @Nullable
    private String mClientDsnString;

    @NonNull
    private Context mApplicationContext;

    /**
     * A null keystore falls back to the platform AndroidKeyStore, and a null client id falls back
     * to the device serial. Provider lookup errors are only logged.
     */
    public SslCertificateManager(@NonNull final Context context,
                                 @Nullable final KeyStore androidKeystore,
                                 @Nullable final String clientDsnString) {
        this.mAndroidKeystore = androidKeystore;
        this.mClientDsnString = clientDsnString;
        this.mApplicationContext = context;

        if (mAndroidKeystore == null) {
            try {
                mAndroidKeystore = KeyStore.getInstance(KEYSTORE_TYPE);
            } catch (final KeyStoreException e) {
                ALog.e(TAG, "No KeyStore provider exists for type " + KEYSTORE_TYPE, e);
            }
        }

        if (mClientDsnString == null) {
            mClientDsnString = Build.SERIAL;
        }
    }

    /**
     * Check whether the certificate has expired or not.
     *
     * @param certificate the certificate need to be checked
     * @return true if the certificate expired, or false if the certificate is still valid
     */
    private boolean checkCertificateExpiry(@NonNull final X509Certificate certificate) {
        // A not-yet-valid certificate counts the same as an expired one, so both return true. Both
        // comparisons are strict, so the exact notBefore and notAfter instants still count as
        // valid.
        boolean isExpired = false;

        final Date now = new Date();

        if (now.after(certificate.getNotAfter())) {
            ALog.i(TAG, "certificate expired on " + certificate.getNotAfter());
            isExpired = true;

        } else if (now.before(certificate.getNotBefore())) {
            ALog.i(TAG, "certificate not valid till " + certificate.getNotBefore());
            isExpired = true;
        }

        return isExpired;
    }

    /**
     * Converts the string representation of the certificate to a {@link X509Certificate} object
     *
     * @param certificateString the encoded X509 certificate
     * @return the {@link X509Certificate} object. Return null if the given certificateString is empty
     *         or cannot be parsed.
     */
    @Nullable
    private X509Certificate convertPemToX509(@NonNull final String certificateString) {
            X509Certificate certificate = null;

        // Blank or whitespace-only input skips parsing and returns null.
        if (!certificateString.trim().isEmpty()) {

            //Strips the markers and decodes the base64 body to bytes
            final String base64CertString = certificateString.replace(BEGIN_CERTIFICATE, "")
                                                             .replace(END_CERTIFICATE, "");
            final byte[] certBytes;
            try {
                certBytes = Base64.decode(base64CertString, Base64.DEFAULT);
            } catch (final IllegalArgumentException illegalArgumentException) {
                ALog.e(TAG, "Failed to decode the certificate", illegalArgumentException);
                return null;
            }
            CertificateFactory certFactory;

            try {
                certFactory = CertificateFactory.getInstance("X509");
            } catch (final CertificateException certificateException) {
                ALog.e(TAG, "Failed to get an X509 instance", certificateException);
                // certificate is still null here, so the result is null.
                return certificate;
            }

            final ByteArrayInputStream certificateBytesInputStream = new ByteArrayInputStream(certBytes);

            try {
                certificate = (X509Certificate) certFactory.generateCertificate(certificateBytesInputStream);
            } catch (final CertificateException certificateException) {
                ALog.e(TAG, "Failed to generate an X509 certificate", certificateException);
            }
        }

        return certificate;
    }

    /**
     * Converts the {@link X509Certificate} object to the string representation of the certificate
     *
     * @param certificate the {@link X509Certificate} object
     * @return the encoded X509 certificate. Return null if any error happens.
     */
    @Nullable
    private String convertX509ToPem(@NonNull final X509Certificate certificate) {
        final byte[] certBytes;

        try {
            certBytes = certificate.getEncoded();
        } catch (final CertificateEncodingException certificateEncodingException) {
            ALog.e(TAG, "Error in certificate encoding", certificateEncodingException);
            return null;
        }

        //Converts to base64 text.
        return BEGIN_CERTIFICATE + Base64.encodeToString(certBytes, Base64.DEFAULT)
                + END_CERTIFICATE;
    }

    /**
     * Generates the client self-signed certificate and saves it into keystore
     */
    private void generateSelfSignedCertificate() {
        //set up certificate params
        final Calendar start = new GregorianCalendar();
        final Calendar end = new GregorianCalendar();

        // Set the certificate activation back by one hour.
        start.add(Calendar.HOUR_OF_DAY, -1);

        // The certificate stays valid for VALIDATE_TIME_IN_DAYS days
        end.add(Calendar.DAY_OF_YEAR, VALIDATE_TIME_IN_DAYS);

        final Date startDate = start.getTime();
        final Date endDate = end.getTime();

        final KeyPairGenerator kpGenerator;
        try {
            // Using the keystore's provider makes generation create the key pair and its
            // self-signed certificate inside the keystore under CLIENT_ALIAS. The returned pair is
            // not kept because the entry is later read back by alias.
            kpGenerator = KeyPairGenerator.getInstance("RSA", mAndroidKeystore.getProvider());
        } catch (final NoSuchAlgorithmException noSuchAlgorithmException) {
            ALog.e(TAG, "Failed to get the KeyPairGenerator instance", noSuchAlgorithmException);
            return;
        }

        //set up to generate self-signed certificate
        final SecureRandom serialRand = new SecureRandom();
        // Each generation draws a fresh random serial, so renewed certificates get a new serial.
        final BigInteger serialNum = new BigInteger(MAXIMUM_BITS_BIG_INTEGER, serialRand);

        // With a client id of "X1" the subject becomes "CN=AMAZON_FIRETV_X1".
        final String subjectName = "CN=" + SUBJECT_NAME_PREFIX + mClientDsnString;

        // KeyGenParameterSpec is only available from API 23; older versions use KeyPairGeneratorSpec
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final KeyGenParameterSpec params;
                // The key may be used for raw RSA with no digest and no encryption padding, as
                // well as for PKCS#1 signatures. setRandomizedEncryptionRequired(false) is needed
                // so the keystore permits unpadded encryption. No user authentication is required,
                // so the key works without a user present.
                params = new KeyGenParameterSpec.Builder(
                        CLIENT_ALIAS,
                        KeyProperties.PURPOSE_DECRYPT |
                                KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_SIGN |
                                KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_NONE)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .setUserAuthenticationRequired(false)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setCertificateSubject(new X500Principal(subjectName))
                        .setCertificateSerialNumber(serialNum)
                        .setCertificateNotBefore(startDate)
                        .setCertificateNotAfter(endDate)
                        .setKeySize(RSA_KEY_SIZE)
                        .build();
                try {
                    // If initialization fails, no entry is created and the following
                    // getCertificate returns null.
                    kpGenerator.initialize(params);
                } catch (final InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
                    ALog.e(TAG, "Failed to initialize the KeyPairGenerator", invalidAlgorithmParameterException);
                    return;
                }
            kpGenerator.generateKeyPair();
        } else {
            final KeyPairGeneratorSpec params;
                // The pre-23 spec has no purpose or padding options and needs a Context.
                params = new KeyPairGeneratorSpec.Builder(mApplicationContext)
                        .setAlias(CLIENT_ALIAS)
                        .setSubject(new X500Principal(subjectName))
                        .setSerialNumber(serialNum)
                        .setStartDate(startDate)
                        .setEndDate(endDate)
                        .setKeySize(RSA_KEY_SIZE)
                        .build();
                try {
                    kpGenerator.initialize(params);
                } catch (final InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
                    ALog.e(TAG, "Failed to initialize the KeyPairGenerator", invalidAlgorithmParameterException);
                    return;
                }

            kpGenerator.generateKeyPair();
        }

        ALog.i(TAG, "Successfully generated one self-signed certificate for client. Android OS version is " +
                            Build.VERSION.SDK_INT);
    }

    /**
     * Gets the certificate which has been stored in the KeyStore by a given certificate alias.
     *
     * @param alias a string used to identify the certificate in the KeyStore
     * @return the encoded X509 certificate. Or null, if the certificate is not found or expired.
     */
    @Nullable
    private String getCertificate(@NonNull final String alias) {
        // Returns null for an empty alias, a missing entry, or a certificate outside its validity
        // window.
        String certificateString = null;

        if (alias.isEmpty()) {
            ALog.e(TAG, "Error with empty alias string ");
            return null;
        }

        // An AndroidKeyStore must be loaded before getCertificate, or that call throws
        // KeyStoreException. A failed load is only logged and the lookup still runs.
        try {
            // Initialize the KeyStore to get the client and server certificate
            mAndroidKeystore.load(null);
        } catch (final IOException | NoSuchAlgorithmException | CertificateException certificateException) {
            ALog.e(TAG, "Failed to load certificates to the keystore", certificateException);
        }

        final X509Certificate certificate;
        try {
            certificate = (X509Certificate) mAndroidKeystore.getCertificate(alias);
            if (certificate == null) {
                ALog.i(TAG, "Certificate not found in key store for " + alias);
                return null;
            }

        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to get a certificate from the keystore", keyStoreException);
            return null;
        }

        // An out-of-window entry is left in the keystore. Only null is reported back.
        if (checkCertificateExpiry(certificate)) {
            ALog.i(TAG, "Certificate expired, need a new one for " + alias);
            return null;
        }

        certificateString = convertX509ToPem(certificate);

        return certificateString;
    }


    /**
     * Delete all {@link java.security.KeyStore.Entry} from the KeyStore
     *
     * @return true if all of the {@link java.security.KeyStore.Entry} have been deleted successfully
     */
    @Override
    public boolean deleteAllCertificates() {
        // All three steps run even if an earlier one fails. The result is true only if none of
        // them failed.
        boolean hasErrors = false;

        try {
            // Initialize the KeyStore to get the client and server certificate
            mAndroidKeystore.load(null);
        } catch (final IOException | NoSuchAlgorithmException | CertificateException certificateException) {
            ALog.e(TAG, "Failed to load certificates to the keystore", certificateException);
            hasErrors = true;
        }

        try {
            mAndroidKeystore.deleteEntry(CLIENT_ALIAS);
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to delete client certificate", keyStoreException);
            hasErrors = true;
        }

        try {
            mAndroidKeystore.deleteEntry(SERVER_ALIAS);
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to delete server certificate", keyStoreException);
            hasErrors = true;
        }

        // The logged value is the success flag, so true means no step failed.
        ALog.i(TAG, "Finished deleting all certificates with error code " + !hasErrors);
        return !hasErrors;
    }

    /**
     * Gets the client certificate that has been stored in the KeyStore with {@link #CLIENT_ALIAS}
     * If the certificate expired or not found, a new client certificate would be generated
     *
     * @return the encoded X509 certificate. Or null, if no valid certificate could be obtained.
     */
    @Nullable
    @Override
    @WorkerThread
    public String getClientCertificate() {
        // At most one regeneration is attempted. If the second read also yields null, null is
        // returned.
        String certificate = getCertificate(CLIENT_ALIAS);

        // Create a new self-signed certificate if the previous one expired or not found
        if (certificate == null) {
            generateSelfSignedCertificate();
            certificate = getCertificate(CLIENT_ALIAS);
        }

        if (certificate != null) {
            ALog.i(TAG, "Successfully got the client certificate");
        } else {
            ALog.e(TAG, "Failed to get the client certificate");
        }

        return certificate;
    }

    /**
     * Pairing leaves existing certificates untouched.
     */
    @Override
    public void onDevicePaired(@NonNull final FrankDeviceInfo frankDeviceInfo,
                               final boolean connectionEstablished) {

    }

    /**
     * This is a feature callback for when a Frank Device has been unpaired.
     * Deletes all certificates from the KeyStore.
     *
     * @param frankDeviceInfo         {@link FrankDeviceInfo} of frank device that has just been unpaired.
     * @param connectionEstablished boolean - whether a connection to the host device has been established.
     */
    @Override
    public void onDeviceUnpaired(@NonNull final FrankDeviceInfo frankDeviceInfo,
                                 final boolean connectionEstablished) {
        ALog.i(TAG, "Deleting all certificates on device unpair.");
        // Clears both client and server entries, so the next getClientCertificate generates a new
        // client certificate.
        deleteAllCertificates();
    }

    /**
     * Renew the client certificate and save it into the KeyStore
     *
     * @return the encoded X509 certificate. Or null if it failed to save the certificate.
     */
    @Nullable
    @Override
    @WorkerThread
    public String renewClientCertificate() {
        try {
            // Initialize the KeyStore to get the client certificate
            mAndroidKeystore.load(null);
        } catch (final IOException | NoSuchAlgorithmException | CertificateException certificateException) {
            ALog.e(TAG, "Failed to load certificates to the keystore", certificateException);
        }

        try {
            // The current entry is removed before generation, so renewal always yields a new key
            // pair even if the old certificate is still valid. A delete failure is only logged.
            mAndroidKeystore.deleteEntry(CLIENT_ALIAS);
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to delete the old client certificate", keyStoreException);
        }

        generateSelfSignedCertificate();
        // Null if generation or the read-back failed.
        final String clientCertificate = getCertificate(CLIENT_ALIAS);

        ALog.i(TAG, "Successfully renewed the client certificate");

        return clientCertificate;
    }

    /**
     * Converts the given server certificate and saves it into the KeyStore with {@link #SERVER_ALIAS}
     *
     * @param serverCertificate the encoded X509 certificate
     * @return true if it successfully save the certificate, or false
     */
    @Override
    @WorkerThread
    public boolean setServerCertificate(@NonNull final String serverCertificate) {
        // Only an empty string is rejected before the keystore is touched. Whitespace-only input
        // gets past this check and is rejected later by convertPemToX509.
        if (serverCertificate.isEmpty()) {
            ALog.e(TAG, "Invalid server certificate string");
            return false;
        }

        try {
            // Initialize the KeyStore to get the client and server certificate
            mAndroidKeystore.load(null);
        } catch (final IOException | NoSuchAlgorithmException | CertificateException certificateException) {
            ALog.e(TAG, "Failed to load certificates to the keystore", certificateException);
        }

        try {
            // The old server entry is deleted before the new string is parsed. If parsing fails
            // after this point, no server certificate is left in the keystore.
            mAndroidKeystore.deleteEntry(SERVER_ALIAS);
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to delete the old server certificate ", keyStoreException);
        }

        final X509Certificate x509SSLCertificate = convertPemToX509(serverCertificate);
        if (x509SSLCertificate == null) {
            ALog.e(TAG, "Invalid server certificate string");
            return false;
        }
        checkCertificateExpiry(x509SSLCertificate);

        try {
            // Stored as a certificate-only entry with no private key.
            mAndroidKeystore.setCertificateEntry(SERVER_ALIAS, x509SSLCertificate);
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to add the server certificate to the keystore", keyStoreException);
            return false;
        }

        ALog.i(TAG, "Successfully saved the server certificate into the keystore");

        return true;
    }

    @Override
    public boolean validateServerAndClientCertificates() {
        // Load must precede the lookups. A failed load is only logged.
        try {
            mAndroidKeystore.load(null);
        } catch (final IOException | NoSuchAlgorithmException | CertificateException certificateException) {
            ALog.e(TAG, "Failed to load certificates to the keystore", certificateException);
        }

        // The client certificate is checked first, so a missing or expired client certificate
        // returns false without reading the server entry.
        final X509Certificate clientCert;
        try {
            clientCert = (X509Certificate) mAndroidKeystore.getCertificate(CLIENT_ALIAS);
            if (clientCert == null) {
                ALog.i(TAG, "Client certificate is is not found in the keystore");
                return false;
            }
        } catch (final KeyStoreException keyStoreException) {
            ALog.e(TAG, "Failed to get the client certificate from android keystore ", keyStoreException);
            return false;
        }

        if (checkCertificateExpiry(clientCert)) {
            ALog.i(TAG, "Client certificate is expired");
            return false;
        }

        final X509Certificate serverCert;
        try {
            serverCert = (X509Certificate) mAndroidKeystore.getCertificate(SERVER_ALIAS);
            if (serverCert == null) {
                ALog.i(TAG, "Server certificate is not found in the keystore");
                return false;
            }
        } catch (final Exception exception) {
            ALog.e(TAG, "Failed to get the server certificate from android keystore: ", exception);
            return false;
        }

        // Returns true only when both certificates exist and are within their validity windows.
        if (checkCertificateExpiry(serverCert)) {
            ALog.i(TAG, "Server certificate is expired");
            return false;
        }

        return true;
    }
}
