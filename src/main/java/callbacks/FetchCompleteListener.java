package callbacks;

import android.util.Log;

import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AdConfig;

/**
 * Completion listener of the splash screen's remote config fetch-and-activate. It logs whether new
 * values were activated or why the fetch failed, then sets the ad mode from remote config (fetched
 * values, else the in-app defaults); the splash moves on without waiting for it.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public FetchCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("FirebaseRemoteConfig", "Fetch failed: " + task.getException());
        }
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        AdConfig.admobOnly = remoteConfig.getBoolean("admob_only");
        AdConfig.facebookOnly = remoteConfig.getBoolean("facebook_only");
        AdConfig.admobWithFacebookFallback = remoteConfig.getBoolean("admob_with_facebook_fallback");
        AdConfig.facebookWithAdmobFallback = remoteConfig.getBoolean("facebook_with_admob_fallback");
    }
}
