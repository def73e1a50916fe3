/*
 * Checks the notifications manager against the device's notification dataset, which the test
 * writes through a second SyncableStringMap as the cloud would. Two notifications are put and
 * flushed: the listener gets both, while getAllNotifications lists only the one not yet shown.
 * Marking that one shown through updateNotification writes it back to the dataset as Base64
 * protobuf and drops it from the list.
 */
package com.amazon.dvrnotifications;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import com.amazon.cloudservice.NotificationProto;
import com.amazon.cloudserviceSDK.enums.EndPointStage;
import com.amazon.device.sync.SyncableDataStore;
import com.amazon.device.sync.SyncableStringMap;
import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DVR notifications as franktvinput's CloudNotificationClient uses them, against the cloud writing
 * the device's notification dataset.
 */
@RunWith(RobolectricTestRunner.class)
public class DvrNotificationsTest {
    private static final String ACCOUNT = "amzn1.account.notifications";
    private static final String DSN = "DSN-NOTIFY";
    private static final EndPointStage STAGE = EndPointStage.APP_PROD;

    @Test
    public void cloudNotificationReachesTheListenerAndItsUpdateIsWrittenBack() throws Exception {
        // Set before initialize; the same ACCOUNT also names the dataset opened below.
        System.setProperty(MAPAccountManager.ACCOUNT_PROPERTY, ACCOUNT);
        final Application application = RuntimeEnvironment.getApplication();
        DvrNotificationsClientFactory.initialize(application);
        final NotificationsManager manager =
                DvrNotificationsClientFactory.getClient(DSN, STAGE).getNotificationsManager();
        final List<NotificationProto.Notification> received = new ArrayList<>();
        manager.addListener(received::addAll);
        // This dataset name puts the DSN first, then the account and STAGE's domain, in store
        // Frank.
        final SyncableStringMap cloud = SyncableDataStore.getInstance(application, ACCOUNT, "Frank")
                .openOrCreateStringMap(DSN + "-" + ACCOUNT + "-" + STAGE.getDomain());

        final NotificationProto.Notification hddFull = notification("HDD_FULL", NotificationProto.VisibilityStatus.NOT_SHOWN);
        cloud.put("HDD_FULL", encode(hddFull));
        // Already SHOWN, so it reaches the listener but not getAllNotifications.
        cloud.put("OLD", encode(notification("OLD", NotificationProto.VisibilityStatus.SHOWN)));
        cloud.flush();
        // Both values come from one flush, and the listener adds each delivered list whole.
        assertEquals(2, received.size());
        assertEquals(1, manager.getAllNotifications().size());
        assertEquals("HDD_FULL", manager.getAllNotifications().get(0).getKey());

        final NotificationProto.Notification shown = hddFull.toBuilder()
                .setVisibilityStatus(NotificationProto.VisibilityStatus.SHOWN).build();
        manager.updateNotification(shown);
        // The stored value must equal the updated message as a whole, so the write-back keeps
        // every other field, sourceUpdatedTime included.
        assertEquals(shown, NotificationProto.Notification.parseFrom(Base64.decode(cloud.get("HDD_FULL"), Base64.DEFAULT)));
        assertEquals(0, manager.getAllNotifications().size());

        DvrNotificationsClientFactory.deinitialize(application, false);
    }

    private static NotificationProto.Notification notification(final String key,
                                                               final NotificationProto.VisibilityStatus status) {
        // sourceUpdatedTime is fixed at 1000, so comparisons of whole messages do not depend on
        // the clock.
        return NotificationProto.Notification.newBuilder().setKey(key).setVisibilityStatus(status)
                .setSourceUpdatedTime(1000L).build();
    }

    private static String encode(final NotificationProto.Notification notification) {
        return Base64.encodeToString(notification.toByteArray(), Base64.DEFAULT);
    }
}
