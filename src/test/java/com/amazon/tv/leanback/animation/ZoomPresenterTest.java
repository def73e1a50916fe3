/*
 * Checks that ZoomPresenter scales up a focused view only after it has received the
 * "VerticalGridViewEnter" event. Two plain views inside a laid-out FrameLayout stand in for grid
 * rows, and applyFocus is called on each with different float and last-int arguments.
 */
package com.amazon.tv.leanback.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomPresenterTest {

    @Test
    public void focusedItemZoomsOnceTheGridIsEntered() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout grid = new FrameLayout(context);
        View focused = new View(context);
        View next = new View(context);
        grid.addView(focused);
        grid.addView(next);
        // The views get real bounds, since scaling is checked on views that have been laid out.
        grid.layout(0, 0, 1000, 200);
        focused.layout(0, 0, 100, 50);
        next.layout(0, 50, 100, 100);
        ZoomPresenter zoom = new ZoomPresenter();

        // Before the event, applyFocus leaves the view at scale 1.
        zoom.applyFocus(focused, 0, 0f, 0);
        assertEquals(1f, focused.getScaleX(), 0.001f);

        zoom.onEvent("VerticalGridViewEnter");
        // The looper runs for 300 ms after the event before focus is applied again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        zoom.applyFocus(focused, 0, 0f, 0);
        zoom.applyFocus(next, 0, 1f, 1);

        // The view passed 0f and 0 grows to 1.33 on both axes and is marked selected, while the
        // view passed 1f and 1 stays at scale 1.
        assertEquals(1.33f, focused.getScaleX(), 0.001f);
        assertEquals(1.33f, focused.getScaleY(), 0.001f);
        assertTrue(focused.isSelected());
        assertEquals(1f, next.getScaleX(), 0.001f);
    }
}
