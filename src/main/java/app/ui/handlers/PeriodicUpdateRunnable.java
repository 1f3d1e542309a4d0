/*
 * Starts the app's service if it is not already running and schedules a unique periodic
 * ServiceUpdater job under the activity's constraints. It then marks the app-open ad to show on
 * app start, and shows the battery optimisation dialog when the app is not exempt.
 */
package app.ui.handlers;

import android.os.Build;
import android.util.Log;

import app.offline.OfflineSignalHelper;
import app.util.ViewHelper;

import com.dalderex.gurru.recoverydata.ads.AppOpen;
import com.dalderex.gurru.recoverydata.service.ServiceUpdater;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

public final class PeriodicUpdateRunnable implements Runnable {
    public final MainActivity activity;

    public PeriodicUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewHelper.startServiceIfNotRunning(activity);
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ServiceUpdater.class, 15L, TimeUnit.MINUTES).setConstraints(activity.constraints);
        builder.addTag("updateService");
        PeriodicWorkRequest workRequest = builder.build();
        // KEEP leaves an already enqueued "periodicServiceUpdate" job in place, so running this
        // again does not reset its 15-minute schedule.
        activity.workManager.getValue().enqueueUniquePeriodicWork("periodicServiceUpdate", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        Log.d("ServiceUpdated", "work enqueued");
        AppOpen.showOnAppStart = true;
        OfflineSignalHelper offlineSignalHelper = OfflineSignalHelper.instance;
        if (!offlineSignalHelper.isBatteryOptimisationIgnored(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            offlineSignalHelper.showBatteryOptimisationDialog(activity);
        }
    }
}
