/*
 * Covers two presenter helpers. ColorFadePresenter sets the text colour of the views with the
 * listed ids to a blend of its two colours, chosen by the float passed to applyFocus.
 * PendingActionTimer runs a TimerHolder's pendingAction once after a delay and then clears it.
 */
package com.amazon.tv.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    @Test
    public void colorFadeBlendsTextColourByFocus() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(42);
        row.addView(title);
        // 42 is the id given to title above, so this is the only view the fade recolours.
        ColorFadePresenter fade = new ColorFadePresenter(Color.WHITE, Color.BLACK, new int[]{42});

        // At 1f the text takes the first colour, white.
        fade.applyFocus(row, 0, 1f, 0);
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        fade.applyFocus(row, 0, 0.5f, 0);
        // At 0.5f each channel lies halfway: (255 + 0) / 2 = 127.5, which becomes 128, with alpha
        // staying at 255.
        assertEquals(Color.argb(255, 128, 128, 128), title.getCurrentTextColor());
    }

    @Test
    public void pendingActionRunsOnceWhenTheTimerRunsOut() {
        TimerHolder holder = new TimerHolder();
        AtomicInteger runs = new AtomicInteger();
        holder.pendingAction = runs::incrementAndGet;
        // start() returns the timer itself, so the holder can keep a reference to it.
        holder.timer = new PendingActionTimer(holder).start();

        // Nothing runs within 150 ms. After 250 ms in total the action has run once, so the delay
        // falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(0, runs.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, runs.get());
        // pendingAction is cleared after it runs, so a later tick has nothing left to run.
        assertNull(holder.pendingAction);
    }
}
