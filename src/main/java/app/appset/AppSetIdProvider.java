package app.appset;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

import f6.z6_2;

public final class AppSetIdProvider implements p5.a_2 {
    public final p5.a_2 client;
    public final p5.a_2 fallbackClient;

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight settings = GoogleApiAvailabilityLight.getInstance();
        this.client = new AppSetIdApiClient(context, settings);
        // A single shared AdManager is created lazily under the class lock. It uses the
        // application context, so it does not keep the caller's context alive.
        synchronized (AdManager.class) {
            if (AdManager.d == null) {
                AdManager.d = new AdManager(context.getApplicationContext());
            }
            this.fallbackClient = AdManager.d;
        }
    }

    @Override
    public final Task<p5.b_2> a() {
        // The primary client's task is passed through z6_2, which also receives this provider.
        return client.a().continueWithTask(new z6_2(this));
    }
}
