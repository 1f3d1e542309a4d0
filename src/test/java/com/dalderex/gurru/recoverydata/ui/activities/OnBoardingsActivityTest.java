/*
 * Drives OnBoardingsActivity through its five ViewPager pages, indices 0 to 4, moving the main
 * looper's clock with SplashActivityTest.idle. The tests check timed auto-scroll, the Skip view's
 * visibility, Next and Back. assertOpenedMain checks the shared end state: the activity is
 * finishing, MainActivity has been started, and the onboarding preference is off.
 */
package com.dalderex.gurru.recoverydata.ui.activities;

import static com.dalderex.gurru.recoverydata.ui.activities.SplashActivityTest.idle;
import static com.dalderex.gurru.recoverydata.ui.activities.SplashActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.dalderex.gurru.recoverydata.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Onboarding's pages, auto-scroll, Next and Back. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingsActivityTest {

    static void assertOpenedMain(OnBoardingsActivity onboarding) {
        assertTrue(onboarding.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with a default of true, so only an explicit false written by the
        // activity passes.
        assertFalse(prefs().getBoolean(onboarding.getPreferences().onboardingKey, true));
    }

    @Test
    public void autoScrollStopsOnLastPageAndNextThereOpensMain() {
        OnBoardingsActivity onboarding = Robolectric.buildActivity(OnBoardingsActivity.class).setup().get();
        ViewPager pager = onboarding.getBinding().viewpager;
        View next = onboarding.findViewById(R.id.next);

        // auto-scroll starts after 3 s and moves one page every 3 s up to the last page
        idle(3000 + 4 * 3000);
        // 15 s of looper time: the 3 s start delay plus four 3 s steps take the pager from page 0
        // to page 4, the last page, where Skip is hidden.
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, onboarding.findViewById(R.id.skip).getVisibility());
        // it has stopped: a page chosen by hand stays
        pager.setCurrentItem(0);
        // Another 10 s moves nothing, so auto-scroll has ended, and back on page 0 Skip is visible
        // again.
        idle(10_000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.skip).getVisibility());

        // Next steps from 0 to 4 one page at a time without leaving; a fifth click on the last
        // page opens main.
        for (int page = 1; page <= 4; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertNull(shadowOf(onboarding).getNextStartedActivity());
        next.performClick();
        assertOpenedMain(onboarding);
    }

    @Test
    public void backOpensMainOnlyWhenOpenedFromHome() {
        OnBoardingsActivity firstRun = Robolectric.buildActivity(OnBoardingsActivity.class).setup().get();
        // A first-run onboarding ignores Back and keeps running.
        firstRun.onBackPressed();
        assertFalse(firstRun.isFinishing());

        // The home extra marks an onboarding opened from the main screen; there Skip is hidden and
        // Back opens main.
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), OnBoardingsActivity.class).putExtra("home", "home");
        OnBoardingsActivity onboarding = Robolectric.buildActivity(OnBoardingsActivity.class, fromHome).setup().get();
        assertEquals(View.GONE, onboarding.findViewById(R.id.skip).getVisibility());
        onboarding.onBackPressed();
        assertOpenedMain(onboarding);
    }
}
