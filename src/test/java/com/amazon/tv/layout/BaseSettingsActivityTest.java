/*
 * Drives BaseSettingsActivity through a small screen built by TestSettingsActivity, on a fixed
 * screen size. createLayout builds a tree of header, action, switch and selection-group nodes. The
 * activity shows one header's children as rows in the SettingsLayoutFragment's VerticalGridView,
 * and its click callbacks append strings to events. Tests find rows by title text, click them and
 * run the main looper for 500 ms so posted work finishes. They then check the rows, the header
 * title, the details pane and the events.
 */
package com.amazon.tv.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amazon.tv.leanback.widget.VerticalGridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class BaseSettingsActivityTest {

    /**
     * A settings screen with a sub-header, an action, a switch and a two-option group, recording
     * what reaches its callbacks.
     */
    public static class TestSettingsActivity extends BaseSettingsActivity {
        /**
         * Callbacks append here in the order they fire, so tests compare whole lists.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The switch's checked state lives only in this field, which the provider reads and
         * onSwitchClicked flips.
         */
        boolean audioOn;

        @Override
        public Layout createLayout() {
            Resources res = getResources();
            Layout.HeaderNode root = new Layout.HeaderNode.HeaderBuilder(res, "root").withTitle("Settings").node;
            // The 7 becomes the header id that onHeaderClicked reports, as "header 7" in the
            // navigation test shows.
            Layout.HeaderNode picture = new Layout.HeaderNode.HeaderBuilder(res, "picture", 7).withTitle("Picture").node;
            // Brightness is a child of Picture, so its row appears only after Picture is entered.
            picture.addChild(new Layout.ActionNode.ActionBuilder(res, 2, "brightness").withTitle("Brightness").node);
            // The switch's title and state are set directly on appearance rather than through
            // builder methods.
            Layout.SwitchNode audio = new Layout.SwitchNode.SwitchBuilder(res, "audio").node;
            audio.appearance.title = "Audio";
            // The provider reads audioOn each time it is asked, so flipping the field is enough to
            // change the checkbox.
            audio.appearance.selectedState = new Layout.StateProvider() {
                @Override
                public boolean get() {
                    return audioOn;
                }
            };
            root.addChild(picture)
                    .addChild(new Layout.ActionNode.ActionBuilder(res, 1, "reset").withTitle("Reset")
                            .setTitle("Resets every setting").node)
                    .addChild(audio)
                    .addSelectionGroup(new Layout.SelectionGroupNode.SelectionGroupBuilder()
                            .addOption("Low", 11, "Low quality", "low")
                            .addOption("High", 12, "High quality", "high")
                            .withSelectedId(11)
                            .build());
            return new Layout().addHeader(root);
        }

        @Override
        public void onActionClicked(Layout.ActionNode node) {
            events.add("action " + node.actionId);
        }

        @Override
        public void onHeaderClicked(Layout.HeaderNode node) {
            events.add("header " + node.getId());
        }

        @Override
        public void onSelectionItemClicked(Layout.SelectionGroupNode node, int itemId) {
            events.add("option " + itemId);
        }

        @Override
        public void onSwitchClicked(Layout.SwitchNode node) {
            // The state is flipped before the event is logged, so the checkbox shows the new value
            // on the next bind.
            audioOn = !audioOn;
            events.add("switch " + node.getTitle());
        }
    }

    private TestSettingsActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle to resumed, and idle then lets the
        // fragment and grid lay out.
        activity = Robolectric.buildActivity(TestSettingsActivity.class).setup().get();
        idle();
    }

    @Test
    public void itemsShowAndNavigationGoesIntoAHeaderAndBack() {
        // Only root's direct children are shown, and each option of the selection group becomes a
        // row of its own.
        assertEquals(List.of("Picture", "Reset", "Audio", "Low", "High"), rowTitles());
        assertEquals("Settings", text(ResourceIds.id.settings_header_title));

        row("Picture").performClick();
        idle();
        assertEquals(List.of("Brightness"), rowTitles());
        assertEquals("Picture", text(ResourceIds.id.settings_header_title));
        assertEquals(List.of("header 7"), activity.events);

        // Back from a sub-header returns to the parent's rows instead of finishing the activity.
        activity.onBackPressed();
        idle();
        assertEquals(List.of("Picture", "Reset", "Audio", "Low", "High"), rowTitles());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clicksReachTheActivity() {
        // All three clicks happen before a single idle, and the events still keep the click order.
        row("Reset").performClick();
        row("Audio").performClick();
        row("High").performClick();
        idle();

        assertEquals(List.of("action 1", "switch Audio", "option 12"), activity.events);
        // High is checked and Low is cleared, so the group keeps one selection. The Audio checkbox
        // follows audioOn, which is now true.
        assertTrue(((CheckBox) row("High").findViewById(ResourceIds.id.item_state)).isChecked());
        assertFalse(((CheckBox) row("Low").findViewById(ResourceIds.id.item_state)).isChecked());
        assertTrue(((CheckBox) row("Audio").findViewById(ResourceIds.id.item_state)).isChecked());
    }

    @Test
    public void detailsPaneShowsTheSelectedItemsText() {
        // Counting from zero, position 1 is the Reset row, just after Picture.
        activity.scrollToPosition(1);
        idle();

        assertEquals("Resets every setting", text(ResourceIds.id.details_text));
    }

    private static void idle() {
        // 500 ms of looper time covers delayed posts as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private VerticalGridView grid() {
        // The fragment is looked up by TAG on each call, so the grid is always the one currently
        // attached.
        return ((SettingsLayoutFragment) activity.getFragmentManager().findFragmentByTag(SettingsLayoutFragment.TAG)).gridView;
    }

    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            // Only child views are read, so the titles cover the rows laid out on screen, not
            // every node in the layout.
            titles.add(((TextView) grid().getChildAt(i).findViewById(ResourceIds.id.item_title)).getText().toString());
        }
        return titles;
    }

    private View row(String title) {
        for (int i = 0; i < grid().getChildCount(); i++) {
            View row = grid().getChildAt(i);
            if (title.equals(((TextView) row.findViewById(ResourceIds.id.item_title)).getText().toString())) {
                return row;
            }
        }
        // Failing here names the missing title instead of leading to a later null dereference.
        throw new AssertionError("No row " + title);
    }
}
