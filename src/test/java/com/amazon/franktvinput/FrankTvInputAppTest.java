/*
 * Checks two things without the AppHost helper the other tests use: that the application named in
 * the manifest starts ApplicationBootUpService, and that the setup activity lists only a loading
 * row when no application service is bound. The main looper is advanced by hand through idle. The
 * started-service queue is polled against a real-time deadline, because the service start follows
 * background work.
 */
package com.amazon.franktvinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amazon.franktvinput.application.ApplicationBootUpService;
import com.amazon.franktvinput.application.FtiApplication;
import com.amazon.franktvinput.settings.FrankTvInputSetupActivity;
import com.amazon.tv.layout.SettingsLayoutFragment;
import com.amazon.tv.leanback.widget.VerticalGridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class FrankTvInputAppTest {

    @Test
    public void appStartsAndTheSetupActivityShowsItsRootList() throws InterruptedException {
        // The application comes from the manifest; its onCreate fetches the DVR devices in the
        // background and then starts the boot-up service.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FtiApplication);
        // Real time has to pass for the background fetch, so the loop sleeps 20 ms and idles 100
        // ms of looper time per pass; after 10 s bootUp stays null and assertNotNull fails.
        Intent bootUp = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (bootUp == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
            // getNextStartedService removes what it returns, so the intent kept is the first
            // service the app started.
            bootUp = shadowOf(app).getNextStartedService();
        }
        assertNotNull(bootUp);
        assertEquals(ApplicationBootUpService.class.getName(), bootUp.getComponent().getClassName());

        // Nothing answers the binding to the application service here, so the root list shows
        // its loading row under the settings title.
        FrankTvInputSetupActivity activity =
                Robolectric.buildActivity(FrankTvInputSetupActivity.class).setup().get();
        idle();
        assertEquals(app.getString(R.string.frank_settings_title),
                ((TextView) activity.findViewById(R.id.settings_header_title)).getText().toString());
        VerticalGridView grid = ((SettingsLayoutFragment) activity.getFragmentManager()
                .findFragmentByTag(SettingsLayoutFragment.TAG)).gridView;
        List<String> rows = new ArrayList<>();
        // Only rows the grid has laid out are children, so these are the visible titles; the
        // assertion expects exactly one.
        for (int i = 0; i < grid.getChildCount(); i++) {
            rows.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        assertEquals(List.of(app.getString(R.string.loading_title)), rows);
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock by 100 ms and runs every task due by
        // then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
