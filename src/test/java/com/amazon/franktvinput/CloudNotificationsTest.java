/*
 * Writes DVR notification records into the synced string map the app reads, waits for the app to
 * post them as Android notifications, then fires their pending intents as the user would.
 * Afterwards it reads the records back to check the interaction status the app wrote there.
 * Records are protobuf notifications in Base64. A failed-recording record carries a Base64
 * recording instruction whose program title ends up in the notification text, and the disk-full
 * record carries a Base64 text value instead. Setup waits until the paired-device provider has a
 * row before any test runs.
 */
package com.amazon.franktvinput;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import com.amazon.cloudservice.DVRProto;
import com.amazon.cloudservice.EPGMetadataProto;
import com.amazon.cloudservice.NotificationProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.dvrnotifications.DvrNotificationsClientFactory;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Notifications the DVR cloud writes to the device's notifications dataset, posted by the app as
 * Android notifications; the user's answer to one is written back to the dataset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
@LazyApplication(LazyLoad.ON)
public class CloudNotificationsTest {
    /**
     * Content provider of paired devices; setUp waits until it has at least one row.
     */
    private static final Uri PAIRED_DEVICES = Uri.parse("content://amazon.franktvinput.contract/paired_device");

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
    public void failedRecordingAndHddFullArePostedAndTheAnswersWrittenBack() throws Exception {
        // Records are written only once the notification client reports itself initialized.
        mHost.waitFor("the notification client", DvrNotificationsClientFactory::isInitialized);
        // The map name joins serial, account and the production endpoint's domain with hyphens;
        // interaction later reads this same map back.
        final SyncableStringMap cloud = SyncableDataStore.getInstance(mHost.app, AppHost.ACCOUNT, "Frank")
                .openOrCreateStringMap(AppHost.SERIAL + "-" + AppHost.ACCOUNT + "-" + EndPointStage.APP_PROD.getDomain());
        cloud.put("CloudAddFailed-1", encode(failedRecording("CloudAddFailed-1", "Evening News")));
        cloud.put("StartRecordingFailed-2", encode(failedRecording("StartRecordingFailed-2", "Late Movie")));
        // The disk-full value is a short text in Base64 rather than an encoded recording
        // instruction.
        cloud.put("HddFull", encode(notification("HddFull").setValue(
                Base64.encodeToString("95".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)).build()));
        // Flushed once, after all three puts.
        cloud.flush();

        // The expected texts come from the same string resources the app formats, filled with the
        // program titles from the records.
        final String accepted = mHost.app.getString(R.string.dvr_record_failure_desc, "Evening News");
        final String dismissed = mHost.app.getString(R.string.dvr_record_failure_desc, "Late Movie");
        final String hddFull = mHost.app.getString(R.string.dvr_hard_disk_full_desc);
        mHost.waitFor("the posted notifications",
                () -> posted(accepted) != null && posted(dismissed) != null && posted(hddFull) != null);

        // The content intent is what a tap sends; afterwards the first record must read
        // USER_ACCEPTED.
        send(posted(accepted).contentIntent);
        mHost.waitFor("the accept in the cloud", () -> interaction(cloud, "CloudAddFailed-1")
                == NotificationProto.InteractionStatus.USER_ACCEPTED);
        // The delete intent is what dismissing the notification sends; the second record must then
        // read USER_DISMISSED.
        send(posted(dismissed).deleteIntent);
        mHost.waitFor("the dismissal in the cloud", () -> interaction(cloud, "StartRecordingFailed-2")
                == NotificationProto.InteractionStatus.USER_DISMISSED);
        // After the accept, the app cancels that notification, so posted no longer finds it.
        mHost.waitFor("the accepted notification cancelled", () -> posted(accepted) == null);
    }

    /**
     * @return the app's notification with this text that the user can act on, if it is posted
     */
    private Notification posted(final String text) {
        // Scans every notification the shadow manager holds; one without a content intent is
        // skipped even when its text matches.
        for (final Notification notification
                : shadowOf(mHost.app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notification.contentIntent != null
                    && text.equals(notification.extras.getString(Notification.EXTRA_TEXT))) {
                return notification;
            }
        }
        return null;
    }

    private static NotificationProto.Notification.Builder notification(final String key) {
        // Every record starts not shown and with no action, stamped with the current time, so any
        // later interaction status must come from the app.
        return NotificationProto.Notification.newBuilder().setKey(key)
                .setVisibilityStatus(NotificationProto.VisibilityStatus.NOT_SHOWN)
                .setInteractionStatus(NotificationProto.InteractionStatus.NO_ACTION)
                .setSourceUpdatedTime(System.currentTimeMillis());
    }

    private static NotificationProto.Notification failedRecording(final String key, final String programTitle) {
        final DVRProto.RecordingInstruction instruction = DVRProto.RecordingInstruction.newBuilder()
                .setEpgMetadata(EPGMetadataProto.EPGMetadata.newBuilder().setProgramTitle(programTitle).build())
                .build();
        // The instruction is encoded twice: its bytes are Base64 inside the value, and encode
        // turns the whole notification into Base64 again.
        return notification(key).setValue(Base64.encodeToString(instruction.toByteArray(), Base64.DEFAULT)).build();
    }

    private static String encode(final NotificationProto.Notification notification) {
        return Base64.encodeToString(notification.toByteArray(), Base64.DEFAULT);
    }

    private static NotificationProto.InteractionStatus interaction(final SyncableStringMap cloud, final String key)
            throws Exception {
        // Reverses encode: Base64-decodes the map's value and parses the notification to read its
        // interaction status.
        return NotificationProto.Notification.parseFrom(Base64.decode(cloud.get(key), Base64.DEFAULT))
                .getInteractionStatus();
    }

    /** The user's answer: the system sends the notification's pending intent. */
    private void send(final PendingIntent intent) throws PendingIntent.CanceledException {
        intent.send();
        // Idling the host after the send lets the work the intent queued run before the next wait.
        mHost.idle();
    }

    private int count(final Uri uri) {
        try (Cursor cursor = mHost.app.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor counts as zero rows.
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
