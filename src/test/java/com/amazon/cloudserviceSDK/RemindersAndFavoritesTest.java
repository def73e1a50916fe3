/*
 * Adds, lists and deletes reminders and favorites through the client's collections and checks the
 * server's copy after each change; the last test sends a raw JSON patch and checks how it merges
 * into the stored favorites.
 */
package com.amazon.cloudserviceSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudservice.ReminderProto;
import com.amazon.cloudserviceSDK.impl.FavoriteCollection;
import com.amazon.cloudserviceSDK.impl.ReminderCollection;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device's reminders and favorites, through the client's collections, against the stand-in cloud
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersAndFavoritesTest extends AbstractCloudRestTest {

    @Test
    public void remindersAreAddedListedAndDeleted() throws Exception {
        final ReminderCollection reminders = mClient.getReminders();

        assertTrue(reminders.addItem(reminder("M1", "P1")));
        assertTrue(reminders.addItem(reminder("M2", "P2")));
        // getAllItems returns the reminders in the order they were added, equal field for field to
        // the ones sent.
        assertEquals(Arrays.asList(reminder("M1", "P1"), reminder("M2", "P2")), reminders.getAllItems());
        // Reminders are deleted by id, favorites below by the whole item.
        assertTrue(reminders.deleteItemById("M1"));

        assertEquals(Collections.singletonList(reminder("M2", "P2")), reminders.getAllItems());
    }

    @Test
    public void favoritesAreAddedListedAndDeleted() throws Exception {
        final FavoriteCollection favorites = mClient.getFavorites();

        assertTrue(favorites.addItem(favorite("F1", FavoritesProto.FavoriteType.STATION)));
        assertTrue(favorites.addItem(favorite("F2", FavoritesProto.FavoriteType.SERIES)));
        assertTrue(favorites.deleteItem(favorite("F1", FavoritesProto.FavoriteType.STATION)));

        assertEquals(Collections.singletonList(favorite("F2", FavoritesProto.FavoriteType.SERIES)),
                favorites.getAllItems());
    }

    @Test
    public void favoritesPatchMergesItsJsonBody() throws Exception {
        final FavoriteCollection favorites = mClient.getFavorites();
        favorites.addItem(favorite("F1", FavoritesProto.FavoriteType.STATION).toBuilder()
                .putExtraParams("callSign", "KQED").putExtraParams("major", "9").build());

        // The patch is keyed by favorite id: for F1 a null major removes that extra param and
        // keeps callSign; F2 was never added, yet after the patch it exists with type PROGRAM.
        final JSONObject patch = new JSONObject()
                .put("F1", new JSONObject().put("extraParams", new JSONObject().put("major", JSONObject.NULL)))
                .put("F2", new JSONObject().put("type", "PROGRAM"));
        // The patch goes through the collection's raw instance with DSN, and getResponse turns the
        // call into a response checked for success.
        assertTrue(favorites.getResponse(favorites.getInstance().patch(DSN, patch)).isSuccessful());

        assertEquals(Collections.singletonMap("callSign", "KQED"), favorites.getItemById("F1").getExtraParamsMap());
        assertEquals(FavoritesProto.FavoriteType.PROGRAM, favorites.getItemById("F2").getType());
    }

    /**
     * Station and reminder time are fixed, so two reminders built with the same id and program are
     * equal, which the list comparisons rely on.
     */
    private static ReminderProto.Reminder reminder(final String id, final String programId) {
        return ReminderProto.Reminder.newBuilder().setId(id).setProgramId(programId).setStationId("S1")
                .setReminderTime(1700000000000L).build();
    }

    private static FavoritesProto.Favorite favorite(final String id, final FavoritesProto.FavoriteType type) {
        return FavoritesProto.Favorite.newBuilder().setId(id).setType(type).build();
    }
}
