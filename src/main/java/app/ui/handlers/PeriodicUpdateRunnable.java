package app.ui.handlers;

import android.os.Build;
import android.util.Log;

import app.offline.OfflineSignalHelper;
import app.util.ViewHelper;

import com.dalderex.gurru.recoverydata.ads.AppOpen;
import com.dalderex.gurru.recoverydata.service.ServiceUpdater;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

public final class PeriodicUpdateRunnable implements Runnable {
    public final MainActivity activity;

    public PeriodicUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ViewHelper.startServiceIfNotRunning(mainActivity);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Repeats every 15 minutes, subject to the activity's constraints.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ServiceUpdater.class, 15L, timeUnit).setConstraints(mainActivity.constraints);
        builder.addTag("updateService");
        WorkRequest request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "PeriodicWorkRequestBuild\u2026ce\")\n            .build()");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) request;
        mainActivity.workManager.getValue().enqueueUniquePeriodicWork("periodicServiceUpdate", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        Log.d("ServiceUpdated", "work enqueued");
        AppOpen.showOnAppStart = true;
        OfflineSignalHelper offlineSignalHelper = OfflineSignalHelper.instance;
        // The dialog appears only on API 23 or later, and only while the app is not exempt from
        // battery optimisation.
        if (!offlineSignalHelper.isBatteryOptimisationIgnored(mainActivity) && Build.VERSION.SDK_INT >= 23) {
            offlineSignalHelper.showBatteryOptimisationDialog(mainActivity);
        }
    }
}
