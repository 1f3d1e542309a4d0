package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

public final class AppSetIdProvider implements AppSetIdClient {
    public final AppSetIdClient client;
    public final AppSetIdClient fallbackClient;

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.client = new AppSetIdApiClient(context, availability);
        // A single shared LocalAppSetIdClient is created lazily under the class lock. It uses the
        // application context, so it does not keep the caller's context alive.
        synchronized (LocalAppSetIdClient.class) {
            if (LocalAppSetIdClient.instance == null) {
                LocalAppSetIdClient.instance = new LocalAppSetIdClient(context.getApplicationContext());
            }
            this.fallbackClient = LocalAppSetIdClient.instance;
        }
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // A failed answer of Play services falls back to the local id (see AppSetIdFallback).
        return client.getAppSetIdInfo().continueWithTask(new AppSetIdFallback(this));
    }
}
