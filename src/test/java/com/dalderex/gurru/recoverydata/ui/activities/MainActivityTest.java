/*
 * Starts MainActivity through MainScreen.start, which resets and seeds the database, then checks
 * the home screen and the two permission dialogs raised at start-up. Each dialog test clicks Allow
 * and reads the settings intent from the shadow activity. Each return test feeds that same intent
 * back with receiveResult after changing the state the activity checks: either the
 * enabled_notification_listeners secure setting or the power manager's battery exemption. The
 * dialogs are told apart by their views: the notification dialog has a close view and the battery
 * dialog does not.
 */
package com.dalderex.gurru.recoverydata.ui.activities;

import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.idle;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.laidOut;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.shownDialogWith;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.service.MediaObserverService;
import com.dalderex.gurru.recoverydata.service.NotificationReceiver;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The main screen on start: home with the saved chats, and the two permission dialogs it raises. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application id that the component string and the package URI in the settings intents
     * must carry.
     */
    private static final String PKG = "com.dalderex.gurru.recoverydata";

    @Test
    public void opensOnHomeWithSavedChatsAndNoStrip() throws Exception {
        // One seeded chat named Alice, holding one kept and one deleted message.
        MainActivity activity = start(MainScreen.chat("Alice")).get();

        assertEquals(R.id.homeFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(MainScreen.currentFragment(activity) instanceof HomeFragment);
        // On home the relativeLayout of the binding stays hidden.
        assertEquals(View.GONE, activity.binding.relativeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chats_button).getVisibility());
        // The RecyclerView has no row views until it is measured and laid out, so laidOut is
        // needed before getChildAt(0).
        RecyclerView chats = laidOut(activity.findViewById(R.id.chat_list));
        assertEquals(1, chats.getAdapter().getItemCount());
        assertEquals("Alice", ((TextView) chats.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // With a chat present, the empty-list view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_chat).getVisibility());
    }

    // ---- notification access (NotificationAccessNavClickListener kind 0 -> OfflineSignalHelper's dialog)

    @Test
    public void notificationAccessDialogAllowOpensListenerSettings() throws Exception {
        // No listener entry has been written to secure settings, so start finds no notification
        // access and raises the dialog.
        MainActivity activity = start().get();
        Dialog dialog = shownDialogWith(R.id.close);
        assertNotNull("no notification-access dialog without access", dialog);

        dialog.findViewById(R.id.allow).performClick();

        assertFalse(dialog.isShowing());
        // The settings screen is opened for a result with request code 2.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.intent.getAction());
        assertEquals(2, started.requestCode);
        // The fragment-args extra holds NotificationReceiver's flattened ComponentName, package
        // then slash then class name.
        assertEquals(PKG + "/" + NotificationReceiver.class.getName(),
                started.intent.getStringExtra(":settings:fragment_args_key"));
    }

    @Test
    public void returnFromNotificationSettingsWithAccessToastsGranted() throws Exception {
        MainActivity activity = start().get();
        shownDialogWith(R.id.close).findViewById(R.id.allow).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Access is granted by writing the listener component into the secure setting before the
        // result comes back.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                PKG + "/" + NotificationReceiver.class.getName());

        // Sends the result for the same intent the activity started, which is how the shadow
        // matches it to the original request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);

        assertEquals(activity.getString(R.string.main_notification_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNotificationAccessNoAccessDialogShows() throws Exception {
        // Written before start, so the check at start-up already sees access.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", PKG + "/" + NotificationReceiver.class.getName());

        start();

        // No showing dialog has a close view.
        assertNull(shownDialogWith(R.id.close));
    }

    // ---- battery optimisation (PeriodicUpdateRunnable -> OfflineSignalHelper's dialog)

    @Test
    public void batteryDialogAllowOpensExemptionRequest() throws Exception {
        MainActivity activity = start().get();
        // The battery dialog shows because the test has not marked the package as ignoring battery
        // optimisations.
        Dialog dialog = batteryDialog();
        assertNotNull("no battery dialog while the app is optimised", dialog);

        dialog.findViewById(R.id.allow).performClick();

        assertFalse(dialog.isShowing());
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.intent.getAction());
        // The exemption request targets this package through a package: data URI, with request
        // code 9.
        assertEquals("package:" + PKG, started.intent.getDataString());
        assertEquals(9, started.requestCode);
    }

    @Test
    public void returnExemptFromBatterySettingsStartsService() throws Exception {
        MainActivity activity = start().get();
        batteryDialog().findViewById(R.id.allow).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(PKG, true);
        // Drains the service starts made during start-up, so the one read after receiveResult can
        // only come from the return path.
        while (shadowOf(app).getNextStartedService() != null) { /* drop the start-up starts */ }

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);

        // Being exempt on return starts MediaObserverService.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(MediaObserverService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void exemptAppShowsNoBatteryDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(PKG, true);

        start();
        // start already idles; this extra idle gives any delayed check more main-looper time
        // before asserting that nothing was shown.
        idle();

        assertNull(batteryDialog());
    }

    /** The battery dialog: an Allow button and no Close (the notification dialog has both). */
    private static Dialog batteryDialog() {
        Dialog found = null;
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Keeps the last match in shown order, counting only dialogs still showing.
            if (d.isShowing() && d.findViewById(R.id.allow) != null && d.findViewById(R.id.close) == null) found = d;
        }
        return found;
    }
}
