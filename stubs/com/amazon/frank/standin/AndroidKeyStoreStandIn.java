// Stand-in for the host's Android key store (the "AndroidKeyStore" security provider of the Android OS, a
// system service that Robolectric does not have): a key store of entries by alias, and an RSA key pair
// generator that takes a KeyGenParameterSpec and keeps the new key with its self-signed certificate under
// the spec's alias. The entries are kept in memory, one set per installed provider.
package com.amazon.frank.standin;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The "AndroidKeyStore" provider: {@code KeyStore.getInstance("AndroidKeyStore")} and
 * {@code KeyPairGenerator.getInstance("RSA", keyStore.getProvider())}. Every key store instance
 * of one provider sees the same entries, as all of an app's do on a device.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /** The provider's name and the key store's type. */
    public static final String NAME = "AndroidKeyStore";

    private static final int DEFAULT_KEY_SIZE = 2048;

    /** Private key entries and trusted certificate entries by alias. */
    private final Map<String, KeyStore.Entry> mEntries = new ConcurrentHashMap<String, KeyStore.Entry>();

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "Android key store stand-in");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(final Object constructorParameter) {
                return new Store(mEntries);
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(final Object constructorParameter) {
                return new Generator(mEntries);
            }
        });
    }

    /**
     * Installs an empty key store as the host's, in place of one installed before.
     */
    public static void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /**
     * Removes the key store installed by {@link #install()}.
     */
    public static void uninstall() {
        Security.removeProvider(NAME);
    }

    /**
     * The key store's view of the entries. Loading reads nothing, since the entries live in the
     * service; storing to a stream is not possible, as on a device.
     */
    private static final class Store extends KeyStoreSpi {
        private final Map<String, KeyStore.Entry> mEntries;

        Store(final Map<String, KeyStore.Entry> entries) {
            mEntries = entries;
        }

        @Override
        public Key engineGetKey(final String alias, final char[] password) {
            final KeyStore.Entry entry = mEntries.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getPrivateKey() : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(final String alias) {
            final KeyStore.Entry entry = mEntries.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry
                    ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(final String alias) {
            final KeyStore.Entry entry = mEntries.get(alias);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                return ((KeyStore.PrivateKeyEntry) entry).getCertificate();
            }
            return entry instanceof KeyStore.TrustedCertificateEntry
                    ? ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate() : null;
        }

        @Override
        public Date engineGetCreationDate(final String alias) {
            // Android's key store answers the date each entry was made, while this stub keeps no
            // dates and throws for every alias. Any caller of KeyStore.getCreationDate therefore
            // fails here.
            throw new UnsupportedOperationException("creation dates are not kept");
        }

        @Override
        public void engineSetKeyEntry(final String alias, final Key key, final char[] password,
                final Certificate[] chain) throws KeyStoreException {
            // Android's key store also takes secret keys and refuses a password that is not empty.
            // This stub keeps only private keys and ignores the password.
            if (!(key instanceof PrivateKey)) {
                throw new KeyStoreException("only private keys are kept");
            }
            mEntries.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }

        @Override
        public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not taken");
        }

        @Override
        public void engineSetCertificateEntry(final String alias, final Certificate certificate) {
            mEntries.put(alias, new KeyStore.TrustedCertificateEntry(certificate));
        }

        @Override
        public void engineDeleteEntry(final String alias) {
            mEntries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(new ArrayList<String>(mEntries.keySet()));
        }

        @Override
        public boolean engineContainsAlias(final String alias) {
            return mEntries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return mEntries.size();
        }

        @Override
        public boolean engineIsKeyEntry(final String alias) {
            return mEntries.get(alias) instanceof KeyStore.PrivateKeyEntry;
        }

        @Override
        public boolean engineIsCertificateEntry(final String alias) {
            return mEntries.get(alias) instanceof KeyStore.TrustedCertificateEntry;
        }

        @Override
        public String engineGetCertificateAlias(final Certificate certificate) {
            for (final String alias : mEntries.keySet()) {
                if (certificate.equals(engineGetCertificate(alias))) {
                    return alias;
                }
            }
            return null;
        }

        @Override
        public void engineStore(final OutputStream stream, final char[] password) {
            throw new UnsupportedOperationException("the key store cannot be written out");
        }

        @Override
        public void engineLoad(final InputStream stream, final char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("the key store cannot be read in");
            }
        }
    }

    /**
     * Generates an RSA key pair of the spec's size and keeps the private key with a certificate
     * of the spec's subject, serial number and validity, signed by the key itself, under the
     * spec's alias.
     */
    private static final class Generator extends KeyPairGeneratorSpi {
        private final Map<String, KeyStore.Entry> mEntries;
        private KeyGenParameterSpec mSpec;

        Generator(final Map<String, KeyStore.Entry> entries) {
            mEntries = entries;
        }

        @Override
        public void initialize(final int keySize, final SecureRandom random) {
            throw new InvalidParameterException("a KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        public void initialize(final AlgorithmParameterSpec params, final SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                // Android's generator also takes the older KeyPairGeneratorSpec, which this stub
                // refuses. This stub also makes none of the checks Android makes on the spec's
                // purposes and key size.
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            mSpec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (mSpec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                final KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(mSpec.getKeySize() > 0 ? mSpec.getKeySize() : DEFAULT_KEY_SIZE);
                // On Android the generated private key stays inside the key store, and its
                // getEncoded gives null. Here it is an ordinary RSA key made by whichever
                // installed provider comes first for "RSA", and its encoded form can be read.
                final KeyPair keyPair = rsa.generateKeyPair();
                final Certificate certificate = SelfSignedCertificate.create(keyPair, mSpec.getCertificateSubject(),
                        mSpec.getCertificateSerialNumber(), mSpec.getCertificateNotBefore(),
                        mSpec.getCertificateNotAfter());
                mEntries.put(mSpec.getKeystoreAlias(),
                        new KeyStore.PrivateKeyEntry(keyPair.getPrivate(), new Certificate[] {certificate}));
                return keyPair;
            } catch (final GeneralSecurityException e) {
                throw new ProviderException("key pair generation failed", e);
            }
        }
    }
}
