/*
 * Starts MainActivity through the MainScreen helpers and taps each drawer item, checking what
 * follows: the destination and fragment, the drawer closing, the strip's visibility, intents for
 * sharing, the store and mail, a service restart, and the privacy, rating and language dialogs.
 * One test puts a fake interstitial in place of the activity's ad and changes static ad flags. It
 * restores those flags and stops the activity in finally, because both outlive the test. Dialogs
 * are found by a view id they contain.
 */
package app.menu;

import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.currentFragment;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.idle;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.shownDialogWith;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.start;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.service.MediaObserverService;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.activities.MainScreen.UnshowableInterstitial;
import config.AdConfig;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ChatFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every drawer item, tapped in MainActivity's NavigationView, as MenuItemHandler serves it. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemHandlerTest {
    /**
     * The app's package name, used to build the expected store links and the lifecycle provider's
     * authority.
     */
    private static final String PKG = "com.dalderex.gurru.recoverydata";

    @Test
    public void recoveryItemsOpenTheirScreens() throws Exception {
        MainActivity activity = start().get();
        // Each row holds the tapped item, the expected destination id, the fragment class and the
        // visibility of the strip; voice notes and gifs land on destinations whose ids differ from
        // their menu ids.
        Object[][] items = {
                {R.id.chat, R.id.chat, ChatFragment.class, View.GONE},
                {R.id.images, R.id.images, ImageFragment.class, View.VISIBLE},
                {R.id.audios, R.id.audios, AudioFragment.class, View.VISIBLE},
                {R.id.voices, R.id.voiceNoteFragment, VoiceNoteFragment.class, View.VISIBLE},
                {R.id.videos, R.id.videos, VideoFragment.class, View.VISIBLE},
                // these three go by the interstitial check; with no ad loaded they open at once
                {R.id.documents, R.id.documents, DocumentFragment.class, View.VISIBLE},
                {R.id.gifs, R.id.gifFragment, GifFragment.class, View.VISIBLE},
                {R.id.stickers, R.id.stickers, StickerFragment.class, View.VISIBLE},
        };
        for (Object[] item : items) {
            String name = activity.getResources().getResourceEntryName((int) item[0]);
            // The drawer is opened before each tap so the check that it closed afterwards means
            // something.
            activity.binding.drawerLayout.openDrawer(GravityCompat.START);
            tapDrawerItem(activity, (int) item[0]);
            assertEquals(name, (int) item[1], activity.navController.getCurrentDestination().getId());
            assertEquals(name, item[2], currentFragment(activity).getClass());
            assertFalse(name, activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
            // The strip is hidden only on the chat screen.
            assertEquals(name + " strip", (int) item[3], activity.binding.relativeLayout.getVisibility());
        }
        // None of the three ad-gated items is left waiting to open.
        assertFalse(activity.getPendingDocuments() || activity.getPendingGifs() || activity.getPendingStickers());
        // each screen sits directly above home
        activity.onSupportNavigateUp();
        // Lets the navigation finish before the destination is read.
        idle();
        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void anInterstitialThatCannotShowIsReplacedAndTheItemStillOpens() throws Exception {
        // the manifest's process lifecycle provider, which gifs and stickers consult, started as Android does
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, PKG + ".lifecycle-process");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // The second value is the expected destination, or 0 for privacy, which shows a dialog
        // instead.
        int[][] items = {{R.id.documents, R.id.documents}, {R.id.gifs, R.id.gifFragment}, {R.id.stickers, R.id.stickers}, {R.id.privacy, 0}};
        // The flags are static, so the old values are kept here and put back in finally; otherwise
        // later tests would run with them changed.
        boolean admobOnly = AdConfig.admobOnly, facebookOnly = AdConfig.facebookOnly;
        AdConfig.admobOnly = false;
        AdConfig.facebookOnly = true;
        try {
            for (int[] item : items) {
                String name = activity.getResources().getResourceEntryName(item[0]);
                // A fresh fake ad for each item; the tap must try to show it, then load a new
                // interstitial, and still open the item.
                UnshowableInterstitial ad = new UnshowableInterstitial();
                activity.fullScreenAd = ad;
                // Kept so the check after the tap can tell whether a different interstitial object
                // took its place.
                Object loaded = activity.getInterstitialAd();
                tapDrawerItem(activity, item[0]);
                assertTrue(name, ad.shown);
                assertNotSame(name + ": a new interstitial is loaded", loaded, activity.getInterstitialAd());
                if (item[1] != 0) assertEquals(name, item[1], activity.navController.getCurrentDestination().getId());
                else assertNotNull(name, shownDialogWith(R.id.paragraph1));
            }
        } finally {
            AdConfig.admobOnly = admobOnly;
            AdConfig.facebookOnly = facebookOnly;
            // the process lifecycle is process-wide: leave it stopped for the tests after this one
            controller.pause().stop().destroy();
            // Runs the callbacks posted by the teardown before the next test starts.
            idle();
        }
    }

    @Test
    public void shareAppSendsTheStoreLink() throws Exception {
        MainActivity activity = start().get();
        tapDrawerItem(activity, R.id.shareApp);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text must carry the store page link for this package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + PKG));
    }

    @Test
    public void moreAppsOpensThePublisherInTheStore() throws Exception {
        MainActivity activity = start().get();
        tapDrawerItem(activity, R.id.more_apps);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // The store search must be by publisher.
        assertTrue(sent.getDataString(), sent.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void restartServiceStopsAndStartsTheService() throws Exception {
        MainActivity activity = start().get();
        Application app = RuntimeEnvironment.getApplication();
        // Drops the service starts made during launch, so the next one read comes from the tap.
        while (shadowOf(app).getNextStartedService() != null) { /* drop the start-up starts */ }
        tapDrawerItem(activity, R.id.restart_service);
        // The tap records both a stop and a start of the media observer service.
        assertEquals(MediaObserverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(MediaObserverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsThePolicy() throws Exception {
        MainActivity activity = start().get();
        tapDrawerItem(activity, R.id.privacy);
        Dialog dialog = shownDialogWith(R.id.paragraph1);
        assertNotNull(dialog);
        // The policy dialog uses the shared title and OK button views with its own strings.
        assertEquals(activity.getString(R.string.privacy_policy), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.done), ((Button) dialog.findViewById(R.id.ok)).getText().toString());
    }

    // ---- rate us (RatingChangeListener sets the button, RateConfirmClick follows it)

    @Test
    public void ratingDecidesTheButtonText() throws Exception {
        MainActivity activity = start().get();
        Dialog dialog = openRateDialog(activity);
        RatingBar rating = dialog.findViewById(R.id.rating);
        Button rate = dialog.findViewById(R.id.rate);
        String rateUs = activity.getString(R.string.rate_us);

        // Ratings below 3 turn the button to feedback; 3 and above show rate us; 0 disables it.
        rating.setRating(2f);
        assertEquals(activity.getString(R.string.feedback), rate.getText().toString());
        assertTrue(rate.isEnabled());
        rating.setRating(3f);
        assertEquals(rateUs, rate.getText().toString());
        assertTrue(rate.isEnabled());
        rating.setRating(0f);
        assertEquals(rateUs, rate.getText().toString());
        assertFalse(rate.isEnabled());
    }

    @Test
    public void ratingOfThreeLeadsToTheStorePage() throws Exception {
        MainActivity activity = start().get();
        Dialog dialog = openRateDialog(activity);
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(3f);
        // The click follows the current rating: at 3 it closes the dialog and opens the store
        // page.
        dialog.findViewById(R.id.rate).performClick();

        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("market://details?id=" + PKG, sent.getDataString());
    }

    @Test
    public void ratingBelowThreeLeadsToFeedbackMail() throws Exception {
        MainActivity activity = start().get();
        Dialog dialog = openRateDialog(activity);
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(2f);
        // At 2 the click closes the dialog and opens a mail draft instead.
        dialog.findViewById(R.id.rate).performClick();

        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        // The subject is the app name, a space, and the feedback string.
        assertEquals(activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback),
                sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Opens the rating dialog and checks it is the same instance the activity holds as its current
     * dialog.
     */
    private static Dialog openRateDialog(MainActivity activity) throws Exception {
        tapDrawerItem(activity, R.id.rate);
        Dialog dialog = shownDialogWith(R.id.rating);
        assertNotNull(dialog);
        assertTrue(dialog == activity.getDialog());
        return dialog;
    }

    // ---- language (PromptDialog saves "Language" in "myPref"; MainActivity rebuilds in it)

    @Test
    public void chosenLanguageIsSavedAndTheNextScreenShowsIt() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        tapDrawerItem(activity, R.id.select_language);
        Dialog dialog = shownDialogWith(R.id.languages);
        ListView languages = dialog.findViewById(R.id.languages);
        // French is picked by its index in the list, which serves as both position and id in the
        // click.
        int french = java.util.Arrays.asList(helpers.PromptDialog.LANGUAGES).indexOf("French");
        languages.performItemClick(null, french, french);
        dialog.findViewById(R.id.ok).performClick();
        // Lets the activity be rebuilt in the new language before anything is checked.
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("French", activity.getSharedPreferences("myPref", 0).getString("Language", null));
        // The controller now holds the rebuilt activity, so it must be a new instance whose
        // resources use French.
        MainActivity next = controller.get();
        assertTrue("the screen was not rebuilt", next != activity);
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
