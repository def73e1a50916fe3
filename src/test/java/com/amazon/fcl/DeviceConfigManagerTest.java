/*
 * Checks DeviceConfigManager against the device: settings written singly and in bulk are read
 * back, disk and network details are reported, log upload and reset are triggered, and a channel
 * scan reports progress and its result. Every test starts a selected library in setup and waits on
 * the shared recorder, so each call's outcome is read from the callback it produces.
 */
package com.amazon.fcl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amazon.fcl.FclTestSupport.Events;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings, maintenance and channel scans of the stand-in device, as the app asks for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceConfigManagerTest {

    private FclTestSupport mSupport;
    private final Events mEvents = new Events();
    private FrankClientLib mLib;
    private DeviceConfigManager mConfigManager;

    @Before
    public void setUp() throws Exception {
        mSupport = new FclTestSupport();
        mLib = mSupport.startSelected(mEvents);
        mConfigManager = mLib.getDeviceConfigManager();
        // The config manager's observer is added after selection, so it only sees callbacks caused
        // by the test's own calls.
        mConfigManager.addObserver(mEvents.of(DeviceConfigManager.DeviceConfigManagerObserver.class));
    }

    @After
    public void tearDown() throws Exception {
        mSupport.close();
    }

    @Test
    public void settingsAreStoredOnTheDevice() throws Exception {
        mConfigManager.putSetting("put", "dvr", "zip_code", "98109");
        mEvents.await("onDeviceSettingPutSucceeded");
        mConfigManager.getSetting("get", "dvr", "zip_code");
        // Index 4 is the callback's fourth argument, the stored value.
        assertEquals("98109", mEvents.await("onDeviceSettingReceived")[4]);

        final Map<String, String> values = new HashMap<String, String>();
        values.put("language", "en");
        values.put("zip_code", "10001");
        mConfigManager.putSettings("putAll", "dvr", values);
        mEvents.await("onDeviceSettingsPutSucceeded");
        mConfigManager.getSettings("getAll", "dvr", Arrays.asList("language", "zip_code"));
        // Map equality ignores order; it also shows that the bulk put replaced zip_code, 98109
        // becoming 10001.
        assertEquals(values, mEvents.await("onDeviceSettingsReceived")[3]);
    }

    @Test
    public void diskAndNetworkInformationComeFromTheDevice() throws Exception {
        mConfigManager.getAvailableDiskInfo("disk");
        final DeviceConfigManager.DiskInfo diskInfo = (DeviceConfigManager.DiskInfo) mEvents.await("onDiskInfoReceived")[2];
        // The first mount point reported is "/data".
        assertEquals("/data", diskInfo.getDiskMountInfoList().get(0).getMountPoint());

        mConfigManager.getNetworkInformation("network");
        final DeviceNetworkInfo networkInfo = (DeviceNetworkInfo) mEvents.await("onNetworkInformationReceived")[2];
        assertEquals(DeviceNetworkInfo.NetworkType.ETHERNET, networkInfo.getNetworkType());
        // The device reports the loopback address, since it runs on this machine.
        assertEquals("127.0.0.1", networkInfo.getIpv4Address().getIpAddress());
    }

    @Test
    public void logUploadAndResetAreTriggered() throws Exception {
        // The reset is announced twice: onDeviceResetTriggered reaches the config manager's
        // observer and onTriggerDeviceReset reaches this library-level notification observer,
        // which must be added first.
        mLib.addObserver(mEvents.of(DeviceNotificationObserver.class));

        mConfigManager.triggerLogUpload("log", "upload-1");
        mEvents.await("onLogUploadTriggered");

        mConfigManager.triggerDeviceReset("reset", DeviceConfigManager.ResetType.SOFTWARE_RESET_TYPE);
        mEvents.await("onDeviceResetTriggered");
        mEvents.await("onTriggerDeviceReset");
    }

    @Test
    public void channelScanReportsProgressAndTheFoundChannels() throws Exception {
        mLib.getChannelScanner().addObserver(mEvents.of(ChannelScanner.ChannelScannerObserver.class));

        mLib.getChannelScanner().doChannelScan("scan", null, false);
        mEvents.await("onChannelScanningStarted");
        // Progress is awaited once and must already be 100, the scan having finished.
        assertEquals(100, mEvents.await("onChannelScanningProgress")[2]);
        final List<ChannelInfo> channels = (List<ChannelInfo>) mEvents.await("onChannelScanningCompleted")[2];
        // Exactly one channel is found because setup adds only one to the device.
        assertEquals(1, channels.size());
        assertEquals(FclTestSupport.CHANNEL_ID, channels.get(0).getAmazonChannelId());
    }
}
