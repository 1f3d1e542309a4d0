package com.dalderex.gurru.recoverydata.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb;
import com.dalderex.gurru.recoverydata.data.db.entities.Chat;
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared set-up of the issue-5 tests: starts MainActivity as the app does and waits for its work. */
public final class MainScreen {
    private MainScreen() {}

    /** A fresh database for this test (the holder is process-wide), then MainActivity started and idle. */
    public static ActivityController<MainActivity> start(Chat... chats) throws Exception {
        WhatsAppRecoveryDb.instance = null;
        WhatsAppRecoveryDb db = WhatsAppRecoveryDb.getInstance(RuntimeEnvironment.getApplication());
        // DAO calls refuse the main thread.
        Thread t = new Thread(() -> { for (Chat c : chats) db.getChatDao().insert(c); });
        t.start();
        t.join();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** A chat with one kept and one deleted message. */
    public static Chat chat(String name) {
        return new Chat(name, new ArrayList<>(Arrays.asList(new Conversation("hello", 1000L, false),
                new Conversation("This message was deleted", 2000L, true))), 2000L, "This message was deleted", new byte[0], 0);
    }

    /** Runs the main looper's clock (delays, ad callbacks) and lets background DB work arrive. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** A drawer item tapped in the NavigationView (its menu calls the activity's MenuItemHandler). */
    public static void tapDrawerItem(MainActivity activity, int itemId) throws InterruptedException {
        activity.binding.navView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The fragment the navigation host shows now. */
    public static Fragment currentFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The last shown dialog that is still showing and holds a view with id {@code viewId}, or null. */
    public static Dialog shownDialogWith(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) found = d;
        }
        return found;
    }

    /** An AdMob interstitial that has loaded but cannot show: show() reports so on the main thread, as the SDK does. */
    public static final class UnshowableInterstitial extends InterstitialAd {
        public boolean shown;
        private FullScreenContentCallback callback;

        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

        @Override public void show(Activity activity) {
            shown = true;
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not ready", "test")));
        }
    }

    /** Lays out a list so that its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
