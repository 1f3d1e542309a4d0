/*
 * Walks SplashActivity through its start-up paths on Robolectric: the installer check, the
 * first-run language prompt, the agreement dialog, and the ad modes kept in AdConfig's static
 * flags. The package-private helpers build on one another, from startSplash through splashDialog
 * and firstRun to acceptAgreement, and skipOnboarding follows from the intent they return.
 * OnBoardingsActivityTest also uses idle and prefs, so changing them affects both classes. Time
 * moves only when idle advances the main looper's clock. The splash's state lives in the myPref
 * preferences and AdConfig's statics, which the tests set, clear or restore themselves.
 */
package com.dalderex.gurru.recoverydata.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import app.dialogs.InterstitialDialogController;
import com.dalderex.gurru.recoverydata.R;
import config.AdConfig;
import helpers.PromptDialog;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash's installer check, the first-run prompt, the agreement and the ad modes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that span.
     */
    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SharedPreferences prefs() {
        // The preferences file the splash and onboarding read, opened with mode 0, which is
        // MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPref", 0);
    }

    static SplashActivity startSplash() {
        // setup runs create, start and resume, so the splash's start-up code has run on return.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The splash's dialog after the 1500 ms ad step and the 3500 ms wait that follows it. */
    static Dialog splashDialog(SplashActivity splash) {
        idle(1500 + 3500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the very object the splash keeps as loadingDialog, so a dialog
        // raised from elsewhere fails here.
        assertSame(splash.loadingDialog, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** OK on the agreement: the dialog closes and, 500 ms later, the next screen starts. */
    static Intent acceptAgreement(SplashActivity splash, Dialog agreement) {
        // The agreement is recognised by its link view.
        assertNotNull(agreement.findViewById(R.id.link));
        agreement.findViewById(R.id.ok).performClick();
        assertFalse(agreement.isShowing());
        // 500 ms lets the delayed start of the next screen run before the checks.
        idle(500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** First run of a started splash: prompt (picking {@code language}) -> OK -> agreement -> OK; returns the next screen. */
    static Intent firstRun(SplashActivity splash, String language) {
        Dialog prompt = splashDialog(splash);
        ListView languages = prompt.findViewById(R.id.languages);
        // The row is chosen by the language's position in PromptDialog.LANGUAGES, so the test
        // follows that array's order; indexOf gives -1 for a name not in it.
        int position = Arrays.asList(PromptDialog.LANGUAGES).indexOf(language);
        languages.performItemClick(null, position, position);
        prompt.findViewById(R.id.ok).performClick();
        assertFalse(prompt.isShowing());
        // OK stores the picked language under Language and turns the prompt flag off.
        assertEquals(language, prefs().getString("Language", null));
        assertFalse(prefs().getBoolean(splash.getPref().languagePromptKey, true));
        idle(500);
        // The agreement appears 500 ms after the prompt closes; having no language list shows it
        // is not the prompt again.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNull(agreement.findViewById(R.id.languages));
        return acceptAgreement(splash, agreement);
    }

    /** Onboarding from the splash's intent -> Skip -> the main screen. */
    static OnBoardingsActivity skipOnboarding(Intent intent) {
        assertEquals(OnBoardingsActivity.class.getName(), intent.getComponent().getClassName());
        OnBoardingsActivity onboarding = Robolectric.buildActivity(OnBoardingsActivity.class, intent).setup().get();
        // One second of looper time before Skip, still short of onboarding's 3 s auto-scroll
        // delay.
        idle(1000);
        onboarding.findViewById(R.id.skip).performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        return onboarding;
    }

    @Test
    public void blockingInstallerDialogCloseLeavesAcceptOpensStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        // listed in the code, but only as a split-APK store: it does not pass the check
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.lenovo.anyshare.gps");

        // The installer set above fails the check, so the splash shows its blocking dialog, and
        // Close there finishes the splash.
        SplashActivity closing = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(closing.isFinishing());

        // A second splash with the same installer, this time answered with Accept.
        SplashActivity accepting = startSplash();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept).performClick();
        Intent store = shadowOf(accepting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Accept opens this package's page through a market details URI.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // the dialog blocks: nothing else moves on, even after the splash's delays
        idle(10_000);
        // After 10 s the dialog is still up and nothing else has started, so the splash's timed
        // steps do not run past it.
        assertTrue(dialog.isShowing());
        assertFalse(accepting.isFinishing());
        assertNull(shadowOf(accepting).getNextStartedActivity());
    }

    @Test
    public void firstRunPromptAgreementOnboardingSkipThenSecondStartGoesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        // An installer that passes the check, so the normal flow runs.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");

        // A full first run choosing Hindi, then Skip on onboarding; the onboarding flag ends
        // false.
        OnBoardingsActivity onboarding = skipOnboarding(firstRun(startSplash(), "Hindi"));
        assertFalse(prefs().getBoolean(onboarding.getPreferences().onboardingKey, true));

        // second start: no prompt, the agreement leads straight to the main screen
        SplashActivity splash = startSplash();
        // The prompt has already been answered, so the first dialog is the agreement, and OK there
        // leads to MainActivity.
        Intent main = acceptAgreement(splash, splashDialog(splash));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aLoadedInterstitialThatCannotShowStillClosesTheAgreementAndMovesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // Both first-run flags are written false, so the first dialog is the agreement and OK
        // leads straight to main.
        prefs().edit().putBoolean("showLanguagePrompt", false).putBoolean("showOnboarding", false).commit();
        SplashActivity splash = startSplash();
        Dialog agreement = splashDialog(splash);
        View ok = agreement.findViewById(R.id.ok);
        // the loaded ad goes to the controller the splash made for this dialog
        View.OnClickListener listener = shadowOf(ok).getOnClickListener();
        // Reads the click listener's private host field, the InterstitialDialogController for this
        // dialog, by reflection so an ad that loaded but cannot show can be planted there.
        Field host = listener.getClass().getDeclaredField("host");
        host.setAccessible(true);
        MainScreen.UnshowableInterstitial ad = new MainScreen.UnshowableInterstitial();
        ((InterstitialDialogController) host.get(listener)).admobInterstitialAd = ad;

        // OK shows the planted ad, whose failure callback is only posted to the main looper.
        ok.performClick();
        assertTrue("OK shows the loaded interstitial", ad.shown);
        // idle(0) runs that posted failure, after which the agreement is closed; 500 ms more
        // starts MainActivity.
        idle(0);
        assertFalse(agreement.isShowing());
        idle(500);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedLanguageSetsSplashLocale() {
        prefs().edit().putString("Language", "Hindi").commit();
        SplashActivity splash = startSplash();
        // A saved Hindi choice makes the splash's configuration use the hi locale.
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void remoteConfigDefaultsSetTheAdModeOnceTheFetchCompletes() {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // Set to a value the defaults should overwrite, so a flag the fetch left unchanged would
        // show in the asserts below.
        AdConfig.facebookOnly = true;
        startSplash(); // its setup runs the main looper: the fetch has completed
        // res/xml/remote_config_defaults.xml: AdMob only
        assertTrue(AdConfig.admobOnly);
        assertFalse(AdConfig.facebookOnly);
        assertFalse(AdConfig.admobWithFacebookFallback);
        assertFalse(AdConfig.facebookWithAdmobFallback);
    }

    @Test
    public void everyAdModeReachesTheNextScreens() {
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        try {
            // Each of the four passes sets exactly one AdConfig flag after startSplash, so the
            // remote config result cannot overwrite it; clearing prefs first makes every pass a
            // first run.
            for (int mode = 0; mode < 4; mode++) {
                prefs().edit().clear().commit();
                SplashActivity splash = startSplash();
                // chosen after the remote config fetch has completed and set the defaults' mode
                AdConfig.admobOnly = mode == 0;
                AdConfig.facebookOnly = mode == 1;
                AdConfig.admobWithFacebookFallback = mode == 2;
                AdConfig.facebookWithAdmobFallback = mode == 3;

                // English goes through the same first run and Skip as the Hindi test.
                OnBoardingsActivity onboarding = skipOnboarding(firstRun(splash, "English"));
                // every ad answered "no fill": the placeholder is gone, the screen did not wait
                assertEquals("mode " + mode, View.GONE,
                        onboarding.getBinding().shimmerLayout.shimmerView.getVisibility());
            }
        } finally {
            // Restores admobOnly as the only flag set, the defaults' mode, so later tests see the
            // statics as the remote defaults leave them.
            AdConfig.admobOnly = true;
            AdConfig.facebookOnly = false;
            AdConfig.admobWithFacebookFallback = false;
            AdConfig.facebookWithAdmobFallback = false;
        }
    }
}
