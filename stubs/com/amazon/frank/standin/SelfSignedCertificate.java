// Part of the stand-in for the DVR device (a host on the home network, not available here): the device's
// self-signed TLS certificate, which it hands out in the streaming certificate exchange. The host's key
// store stand-in (AndroidKeyStoreStandIn) makes the certificates of its generated keys here too.
package com.amazon.frank.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

/**
 * Makes a self-signed X.509 certificate (SHA256withRSA) for a common name, DER-encoded by hand
 * since the JDK has no public certificate builder.
 */
final class SelfSignedCertificate {

    private static final byte[] SHA256_WITH_RSA = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    private static final byte[] COMMON_NAME = {0x55, 0x04, 0x03};
    private static final byte[] SUBJECT_ALTERNATIVE_NAME = {0x55, 0x1D, 0x11};
    private static final long VALIDITY_MS = 365L * 24 * 60 * 60 * 1000;

    private SelfSignedCertificate() {
    }

    /**
     * @return the PEM text of a new certificate of the key pair for the common name, with the
     *         IPv4 address as its subject alternative name, valid for a year from now
     */
    static String create(final String commonName, final KeyPair keyPair, final String ipAddress)
            throws GeneralSecurityException {
        final String[] octets = ipAddress.split("\\.");
        final byte[] address = new byte[octets.length];
        for (int i = 0; i < octets.length; i++) {
            address[i] = (byte) Integer.parseInt(octets[i]);
        }

        final byte[] algorithm = der(0x30, der(0x06, SHA256_WITH_RSA), der(0x05));
        final byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, COMMON_NAME),
                der(0x0C, commonName.getBytes(StandardCharsets.UTF_8)))));
        final long now = System.currentTimeMillis();
        final byte[] validity = der(0x30, utcTime(new Date(now)), utcTime(new Date(now + VALIDITY_MS)));
        final byte[] tbs = der(0x30,
                der(0xA0, der(0x02, BigInteger.valueOf(2).toByteArray())),
                der(0x02, new BigInteger(64, new SecureRandom()).toByteArray()),
                algorithm, name, validity, name,
                keyPair.getPublic().getEncoded(),
                der(0xA3, der(0x30, der(0x30, der(0x06, SUBJECT_ALTERNATIVE_NAME),
                        der(0x04, der(0x30, der(0x87, address)))))));

        final Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(tbs);
        final byte[] signatureBits = concat(new byte[] {0}, signature.sign());
        final byte[] certificate = der(0x30, tbs, algorithm, der(0x03, signatureBits));

        return "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(certificate)
                + "\n-----END CERTIFICATE-----";
    }

    /**
     * @return a certificate of the key pair's public key for the subject, signed with its private
     *         key, with the given serial number and validity
     */
    static X509Certificate create(final KeyPair keyPair, final X500Principal subject, final BigInteger serial,
            final Date notBefore, final Date notAfter) throws GeneralSecurityException {
        final byte[] algorithm = der(0x30, der(0x06, SHA256_WITH_RSA), der(0x05));
        final byte[] tbs = der(0x30,
                der(0xA0, der(0x02, BigInteger.valueOf(2).toByteArray())),
                der(0x02, serial.toByteArray()),
                algorithm, subject.getEncoded(), der(0x30, utcTime(notBefore), utcTime(notAfter)),
                subject.getEncoded(), keyPair.getPublic().getEncoded());
        final Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keyPair.getPrivate());
        signature.update(tbs);
        final byte[] certificate = der(0x30, tbs, algorithm, der(0x03, concat(new byte[] {0}, signature.sign())));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
    }

    private static byte[] utcTime(final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * @return a DER element of the tag whose content is the given parts one after another
     */
    private static byte[] der(final int tag, final byte[]... parts) {
        final byte[] content = concat(parts);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (content.length < 0x80) {
            out.write(content.length);
        } else {
            final byte[] length = BigInteger.valueOf(content.length).toByteArray();
            final int start = length[0] == 0 ? 1 : 0;
            out.write(0x80 + length.length - start);
            out.write(length, start, length.length - start);
        }
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    private static byte[] concat(final byte[]... parts) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (final byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
