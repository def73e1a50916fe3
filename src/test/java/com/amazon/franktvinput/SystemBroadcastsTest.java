/*
 * Sends the system broadcasts the app listens for and checks what the started services carry out
 * on the paired device, the content providers and the cloud client. Each test starts an AppHost
 * and waits until the paired-device provider has a row. count queries a URI and gives 0 for a null
 * cursor, so it serves as the wait condition both for data being published and for data being
 * cleared. Most tests treat a service reporting isStoppedBySelf as the end of its work, then check
 * the results. The zip-code test changes Build.SERIAL and system properties, and restores them in
 * a finally block so later tests see the original values.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;

import amazon.media.tv.AmazonTvContract;

import com.amazon.alexa.devicepreferences.DevicePreferencesServer;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.cloudserviceSDK.factory.FrankCloudServiceClientFactory;
import com.amazon.frank.devicecontrol.rpc.EPGMetadata;
import com.amazon.frank.devicecontrol.rpc.PostActionEnum;
import com.amazon.frank.devicecontrol.rpc.RecordingInstruction;
import com.amazon.frank.devicecontrol.rpc.RecordingMetadata;
import com.amazon.franktvinput.account.AccountChangeHandlerService;
import com.amazon.franktvinput.log.LogUploaderService;
import com.amazon.franktvinput.preference.SharedPreferencesWrapperFactory;
import com.amazon.franktvinput.preference.StringPreference;
import com.amazon.franktvinput.sync.AccountSyncReceiver;
import com.amazon.franktvinput.sync.AccountSyncService;
import com.amazon.franktvinput.zipcode.AlexaZipCodeService;
import com.amazon.franktvinput.zipcode.ZipCodeChangeReceiver;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.tv.alexadevicepreference.http.DevicePreferencesGetTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The system's broadcasts to the app (account added or removed, account sync, zip code change,
 * log upload), received by the app's receivers and carried out by the services they start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class SystemBroadcastsTest {
    /**
     * The app's paired-device table; setUp treats a row here as a stored pairing.
     */
    private static final Uri PAIRED_DEVICES = Uri.parse("content://amazon.franktvinput.contract/paired_device");
    /**
     * The key under which the zip code is read from the device status's extended info.
     */
    private static final String ZIP_CODE_KEY = "com.amazon.dvr.cloud.deviceinfo.key.zipcode";

    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mHost = AppHost.start();
        mHost.waitFor("a paired device", () -> count(PAIRED_DEVICES) > 0);
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    @Test
    public void accountRemovedClearsThePairedDeviceAndBothProviders() {
        // Starts a day ahead, so the recording stays scheduled rather than running while the test
        // runs.
        final long start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        mHost.device.scheduleRecording2(new RecordingInstruction("1", "instruction-1", true,
                new ArrayList<PostActionEnum>(), new RecordingMetadata(0, 0, AppHost.CHANNEL_ID, null, null, 0, 0, false),
                new EPGMetadata(start, start + TimeUnit.HOURS.toMillis(1), "program-1", "Program 1", null)), null, null);
        final Uri channels = TvContract.buildChannelsUriForInput(mHost.tvInputInfo.getId());
        final Uri scheduled = AmazonTvContract.buildScheduledRecordingsUriForInput(mHost.tvInputInfo.getId());
        // Both providers must hold rows first; otherwise a zero count after the broadcast would
        // prove nothing.
        mHost.waitFor("published channels and schedule", () -> count(channels) > 0 && count(scheduled) > 0);

        mHost.app.sendBroadcast(new Intent("com.amazon.dcp.sso.action.account.removed"));

        // The pairing, the channels and the scheduled recordings must all reach zero together for
        // the wait to end.
        mHost.waitFor("the cleared paired device and providers",
                () -> count(PAIRED_DEVICES) == 0 && count(channels) == 0 && count(scheduled) == 0);
    }

    @Test
    public void accountAddedSubscribesToTheDeviceRegistrationEvents() throws Exception {
        mHost.app.sendBroadcast(new Intent("com.amazon.dcp.sso.action.account.added"));
        // The handler service stopping itself is taken as the end of the account change handling.
        mHost.waitFor("the account change handled",
                () -> shadowOf(mHost.service(AccountChangeHandlerService.class)).isStoppedBySelf());

        // Once the app's cloud client is in place (it has fetched the recording rules), another DVR
        // registers itself with the customer's account.
        mHost.waitFor("the recording rules from the cloud",
                () -> !mHost.applicationService().getRecordingRuleListManager().getRecordingRuleListVersion().isEmpty());
        // The registration is sent through the factory's APP_PROD client, which the test expects
        // the app to be subscribed to once its rules have been fetched.
        FrankCloudServiceClientFactory.getClient((Context) null, EndPointStage.APP_PROD).getDeviceRegistrationClient()
                .notifyDeviceRegistration("G0911A0287654321", AppHost.DEVICE_TYPE);

        // A started service carrying the register action shows that the subscription reacted to
        // the event.
        assertTrue(shadowOf(mHost.app).getAllStartedServices().stream().anyMatch(
                intent -> "com.amazon.franktvinput.device.register".equals(intent.getAction())));
        // The registered DVR counts as one of the account's active DVRs.
        assertTrue(SharedPreferencesWrapperFactory.createSharedPreferenceWrapper(mHost.app)
                .getPreference(StringPreference.ACTIVE_DVR_DEVICE).contains("G0911A0287654321"));
    }

    @Test
    public void accountSyncKeepsTheApplicationServiceBound() {
        // The explicit component sends the broadcast only to AccountSyncReceiver.
        mHost.app.sendBroadcast(new Intent().setComponent(new ComponentName(mHost.app, AccountSyncReceiver.class)));

        mHost.waitFor("the sync handled", () -> shadowOf(mHost.service(AccountSyncService.class)).isStoppedBySelf());
        // The prefix match also accepts connection classes nested in the service, whose names
        // begin with the service's name followed by "$".
        assertTrue(shadowOf(mHost.app).getBoundServiceConnections().stream().anyMatch(
                connection -> connection.getClass().getName().startsWith(AccountSyncService.class.getName())));
    }

    @Test
    public void zipCodeFromAlexaPreferencesReachesTheDevicesCloudInfo() throws Exception {
        // Kept so the finally block can restore the real value.
        final String serial = Build.SERIAL;
        // try-with-resources closes the preferences server even when an assertion fails.
        try (DevicePreferencesServer alexa = new DevicePreferencesServer()) {
            // This device's preferences, under its own serial number.
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", "G070VM1234567890");
            // The serial matches the one just set on Build.SERIAL, so this entry is the device's
            // own preferences.
            alexa.putDevice(new JSONObject().put("deviceSerialNumber", "G070VM1234567890").put("postalCode", "98109"));
            // Points the preferences request at the local server.
            System.setProperty(DevicePreferencesGetTask.HOST_PROPERTY, alexa.getUrl());
            // Supplies cookie values to the token lookup through its system property.
            System.setProperty(TokenManagement.COOKIES_PROPERTY, "session-id=130-1;ubid-main=131-2");

            mHost.app.sendBroadcast(new Intent().setComponent(new ComponentName(mHost.app, ZipCodeChangeReceiver.class)));

            mHost.waitFor("the zip code update sent",
                    () -> shadowOf(mHost.service(AlexaZipCodeService.class)).isStoppedBySelf());
            // waitFor returns the zip code once the device status in the cloud holds it.
            assertEquals("98109", mHost.waitFor("the zip code in the cloud", () -> FrankCloudServiceClientFactory
                    .getInstance().getClient(AppHost.SERIAL, EndPointStage.APP_PROD).getDeviceStatus().get()
                    .getExtendedInfoMap().get(ZIP_CODE_KEY)));
        } finally {
            // Restored even on failure, because Build.SERIAL and system properties would otherwise
            // carry into later tests.
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", serial);
            System.clearProperty(DevicePreferencesGetTask.HOST_PROPERTY);
            System.clearProperty(TokenManagement.COOKIES_PROPERTY);
        }
    }

    @Test
    public void logUploadTagReachesTheDeviceAndTheUploaderStops() {
        // The status extra carries the tag that must reach the device.
        mHost.app.sendBroadcast(new Intent("com.amazon.device.logmanager.UPLOAD_TAG").putExtra("status", "upload-7"));

        mHost.waitFor("the upload at the device", () -> !mHost.device.getLogUploads().isEmpty());
        // Exactly one upload, with exactly the tag that was sent.
        assertEquals(Collections.singletonList("upload-7"), mHost.device.getLogUploads());
        mHost.waitFor("the uploader service to stop",
                () -> shadowOf(mHost.service(LogUploaderService.class)).isStoppedBySelf());
    }

    private int count(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor counts as 0, so waiting for a cleared provider does not throw.
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
