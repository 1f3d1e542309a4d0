// Stands in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served): the auto-init
// setting and the token sync it starts. There is no messaging server here, so a sync ends without a token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class FirebaseMessaging {
    public static final String TAG = "FirebaseMessaging";

    public final Context context;
    public final AutoInit autoInit;
    private boolean syncScheduledOrRunning;
    private int failedSyncs;

    public FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
        this.autoInit = new AutoInit(this);
    }

    /** Starts a token sync unless one is scheduled or running already. */
    public synchronized void startSyncIfNecessary() {
        if (syncScheduledOrRunning) {
            return;
        }
        syncScheduledOrRunning = true;
        // The token would come from the messaging server; without one the sync fails at once.
        failedSyncs++;
        Log.w(TAG, "Token retrieval failed: no messaging server (attempt " + failedSyncs + ")");
        syncScheduledOrRunning = false;
    }

    /** Number of token syncs that failed so far. */
    public synchronized int getFailedSyncs() {
        return failedSyncs;
    }

    /** Whether messaging starts (and syncs its token) by itself. */
    public static final class AutoInit {
        public final FirebaseMessaging messaging;

        AutoInit(FirebaseMessaging messaging) {
            this.messaging = messaging;
        }

        /** A stored setting wins, then the manifest meta-data, then true. */
        public synchronized boolean isEnabled() {
            Context context = messaging.context;
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) {
                return prefs.getBoolean("auto_init", false);
            }
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // No meta-data: the default applies.
            }
            return true;
        }

        /** Stores the setting; turning it on starts a token sync. */
        public synchronized void setEnabled(boolean enabled) {
            messaging.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                    .edit().putBoolean("auto_init", enabled).apply();
            if (enabled) {
                messaging.startSyncIfNecessary();
            }
        }
    }
}
