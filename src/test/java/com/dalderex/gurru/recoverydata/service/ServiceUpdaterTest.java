/*
 * Checks ServiceUpdater, a WorkManager worker, by running it once per case through runWorker and
 * reading what Robolectric's shadows recorded: a started MediaObserverService, a posted
 * notification and its channel. The single test runs three cases in order on the same application.
 * Each later case depends on the earlier case's recorded start being consumed and its notification
 * cleared.
 */
package com.dalderex.gurru.recoverydata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServiceUpdaterTest {
    /** Runs ServiceUpdater once, created the way WorkManager creates it (default factory, by class name). */
    private static ListenableWorker.Result runWorker(Application app) throws Exception {
        // A direct executor runs every task on the calling thread, so startWork completes without
        // WorkManager's background threads.
        Executor direct = Runnable::run;
        // Minimal parameters: a random id, no input, no tags, run attempt 0 and direct executors;
        // the two trailing nulls leave out the progress and foreground updaters.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // Creating the worker by class name with the default factory means the test also fails if
        // ServiceUpdater lacks the (Context, WorkerParameters) constructor the factory reflects
        // on.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, ServiceUpdater.class.getName(), params);
        // Waits at most 10 seconds for the result future.
        return worker.startWork().get(10, TimeUnit.SECONDS);
    }

    @Test
    public void startsTheServiceWhenNotRunningAndFailsWhenItIs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);

        // up to Android 11 the worker starts MediaObserverService itself
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to R (30) for this one run and restored in finally, so the later cases
        // run at Robolectric's own level again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            assertEquals(ListenableWorker.Result.success(), runWorker(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // getNextStartedService removes the intent it returns, so the later null check sees only
        // starts made after this point.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(MediaObserverService.class.getName(), started.getComponent().getClassName());

        // later versions post the restart notice on the channel the worker creates
        assertEquals(ListenableWorker.Result.success(), runWorker(app));
        // The run at the newer SDK level must post notification id 2 on a channel whose id is the
        // package name, and the worker must have created that channel.
        Notification notice = shadowOf(nm).getNotification(2);
        assertNotNull(notice);
        assertEquals(app.getPackageName(), notice.getChannelId());
        assertNotNull(nm.getNotificationChannel(app.getPackageName()));
        // Clears the posted notification so the third case's null check reflects only that run.
        nm.cancelAll();

        // already running: the worker fails and neither starts nor notifies
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MediaObserverService.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's ActivityManager now lists MediaObserverService as running.
        shadowOf(am).setServices(Collections.singletonList(running));
        // With the service running the result is failure, and there is neither a new service start
        // nor a notification 2.
        assertEquals(ListenableWorker.Result.failure(), runWorker(app));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(nm).getNotification(2));
    }
}
