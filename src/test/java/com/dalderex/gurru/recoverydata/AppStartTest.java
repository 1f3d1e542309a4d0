/*
 * Launches the splash activity, runs 10 seconds of main looper time, and checks the application
 * class, the title text and a showing dialog with an accept button. Any of these failing, or any
 * activity being started, fails the test.
 */
package com.dalderex.gurru.recoverydata;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnSplashWithBlockingInstallerDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper's clock by 10 seconds so posts delayed up to that long run before
        // the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        TextView title = splash.findViewById(R.id.title);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.accept));
        // nothing moves past the check: the splash stays, no other screen is started
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
