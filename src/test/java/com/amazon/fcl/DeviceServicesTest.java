/*
 * Checks the library's device services: device info and information, content versions, certificate
 * exchange, NAT signaling, formatting an external disc and signal history. Setup attaches an
 * external disk before the library starts; each test adds the observer it needs right before using
 * a manager and reads the outcome from the recorded callback.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;
import com.amazon.fcl.impl.device.DeviceInformation;
import com.amazon.fcl.impl.device.ExtendedFrankDeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The device information, certificate, NAT, external disc and signal services of the stand-in
 * device, as the app uses them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceServicesTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        // Attached before the library starts so the disk exists when the format test names
        // "usb-1"; its size is 64,000,000,000 bytes.
        mSupport.device.attachExternalDisk("usb-1", 64000000000L);
        mLib = mSupport.startSelected(mEvents);
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void deviceInfoAndInformationAndContentVersionsComeFromTheDevice() throws Exception {
        mLib.getDeviceInfoManager().addObserver(mEvents.of(DeviceInfoManager.DeviceInfoManagerObserver.class));
        mLib.getDeviceInfoManager().getExtendedFrankDeviceInfo("info");
        assertEquals(FclTestSupport.SERIAL, ((ExtendedFrankDeviceInfo) mEvents.await(
                "onGetExtendedFrankDeviceInfoSucceeded")[2]).getDeviceSerial());

        mLib.getDeviceInformationManager().addObserver(
                mEvents.of(DeviceInformationManager.DeviceInformationManagerObserver.class));
        mLib.getDeviceInformationManager().getFrankDeviceInformation("information");
        final DeviceInformation information = (DeviceInformation) mEvents.await(
                "onGetFrankDeviceInformationSucceeded")[2];
        // The device reports two tuners.
        assertEquals(2, information.getDeviceInfo().getTunerCount());

        // This callback is handed to the call itself instead of an observer, and the content
        // versions are its first argument, so they are read at index 1.
        mLib.getDeviceContentVersions("versions", mEvents.of(FrankClientLib.DeviceContentVersionsCallback.class));
        // A fresh device reports "1" as its channel list version.
        assertEquals("1", ((DeviceContentVersions) mEvents.await("onDeviceContentVersionsReceived")[1])
                .getChannelListVersion());
    }

    @Test
    public void certificatesAndSignalingDataAreExchanged() throws Exception {
        mLib.getCertificateManager().addObserver(mEvents.of(CertificateManager.CertificateManagerObserver.class));
        // One client certificate is sent; the device answers with a chain whose first entry is PEM
        // encoded.
        mLib.getCertificateManager().exchangeCertificates("certificates", Collections.singletonList("client"));
        final List<String> chain = (List<String>) mEvents.await("onCertificateExchangeSucceeded")[2];
        assertTrue(chain.get(0).startsWith("-----BEGIN CERTIFICATE-----"));

        mLib.getNatManager().addObserver(mEvents.of(NatManager.NatManagerObserver.class));
        // The send returns 0 at once, and completion comes later as a callback whose first
        // argument is the request id "nat".
        assertEquals(0, mLib.getNatManager().sendSignalingData("nat", "session-1", "offer"));
        assertEquals("nat", mEvents.await("onSignalingDataTransferSucceeded")[1]);
    }

    @Test
    public void externalDiscIsFormattedAndSignalHistoryIsKnown() throws Exception {
        mLib.getExternalDiscManager().addObserver(mEvents.of(ExternalDiscManager.ExternalDiscManagerObserver.class));
        mLib.getExternalDiscManager().formatDisc("format", "usb-1");
        assertEquals("usb-1", mEvents.await("onFormatDiskSuccess")[2]);
        // Formatting produces two callbacks, success then finished, each naming the disk.
        assertEquals("usb-1", mEvents.await("onFormatDiskFinished")[2]);

        mLib.getSignalStrengthManager().addObserver(
                mEvents.of(SignalStrengthManager.SignalStrengthManagerObserver.class));
        mLib.getSignalStrengthManager().getHistoricalSignalStrength("signal", FclTestSupport.CHANNEL_ID);
        // The channel's signal is strong: the device finds no weak signal in its history.
        assertEquals(FclTestSupport.CHANNEL_ID, mEvents.await("onGetHistoricalWeakSignalFailed")[2]);
    }
}
