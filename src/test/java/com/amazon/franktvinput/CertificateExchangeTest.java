/*
 * Checks the certificate exchange between the TV input service and the paired device. setUp starts
 * a host and waits until the pairing manager reports a paired device, since the exchange needs
 * one. The test runs the exchange off the test thread, then reads both certificates back from the
 * key store the host installed, and confirms that SslCertificateManager accepts them.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.franktvinput.certificates.SslCertificateManager;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The HTTPS certificates of the streams: the app's client certificate goes to the paired device
 * and the device's certificate comes back into the Android key store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class CertificateExchangeTest {

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        // Any non-null paired device ends the wait.
        mHost.waitFor("the paired device", () -> mHost.applicationService().getPairingManager().getPairedDevice());
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void theDevicesCertificateIsKeptAfterTheExchange() throws Exception {
        // A playback session asks for the exchange on its own thread before it streams over HTTPS.
        final FutureTask<Boolean> exchange =
                new FutureTask<Boolean>(mHost.service(FrankTvInputService.class)::doCertificateExchange);
        new Thread(exchange, "session").start();
        mHost.waitFor("the certificate exchange", exchange::isDone);
        // get returns the exchange's result or rethrows what it threw.
        assertTrue(exchange.get());

        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) opens the key store the host installed, without a file.
        keyStore.load(null);
        // The server certificate's subject is CN= followed by DEVICE_NAME, which ties it to the
        // host's device.
        assertEquals("CN=" + AppHost.DEVICE_NAME, ((X509Certificate) keyStore.getCertificate("Frank-Server-Cert"))
                .getSubjectX500Principal().getName());
        assertTrue(((X509Certificate) keyStore.getCertificate("Frank-Client-Cert")).getSubjectX500Principal()
                .getName().startsWith("CN=AMAZON_FIRETV_"));
        // What the next session finds: both certificates valid, so it streams over HTTPS.
        assertTrue(new SslCertificateManager(mHost.app, null, null).validateServerAndClientCertificates());
    }
}
