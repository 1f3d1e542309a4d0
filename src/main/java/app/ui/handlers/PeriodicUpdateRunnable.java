package app.ui.handlers;

import android.os.Build;
import android.util.Log;

import app.offline.OfflineSignalHelper;
import app.util.ViewHelper;

import com.dalderex.gurru.recoverydata.ads.AppOpen;
import com.dalderex.gurru.recoverydata.service.ServiceUpdater;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import java.util.concurrent.TimeUnit;

import l6.z5_2;

import z1.o;
import z1.r_2;
import z1.s_2;

public final class PeriodicUpdateRunnable implements Runnable {
    public final MainActivity activity;

    public PeriodicUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_INT;
        z5_2.i(mainActivity, "this$0");
        ViewHelper.setup(mainActivity);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Repeats every 15 minutes, subject to the activity's constraints.
        o.a_2 builder = (o.a_2) new o.a_2(ServiceUpdater.class, 15L, timeUnit).d(mainActivity.constraints);
        builder.c.add("updateService");
        s_2 request = builder.a();
        z5_2.h(request, "PeriodicWorkRequestBuild\u2026ce\")\n            .build()");
        o workRequest = (o) request;
        ((r_2) mainActivity.workManager.getValue()).c("periodicServiceUpdate", z1.d_2.KEEP, workRequest);
        Log.d("ServiceUpdated", "work enqueued");
        AppOpen.showOnAppStart = true;
        OfflineSignalHelper offlineSignalHelper = OfflineSignalHelper.INSTANCE_D;
        // The dialog appears only on API 23 or later, and only while the app is not exempt from
        // battery optimisation.
        if (!offlineSignalHelper.isBatteryOptimisationIgnored(mainActivity) && Build.VERSION.SDK_INT >= 23) {
            offlineSignalHelper.showBatteryOptimisationDialog(mainActivity);
        }
    }
}
