package com.dalderex.gurru.recoverydata.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.dialogs.MediaFileHelper;

import callbacks.ServiceOwner;

import com.dalderex.gurru.recoverydata.MyApplication;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import recovery.observer.RecursiveFileObserver;
import recovery.observer.StartObservingContinuation;

/**
 * Recovery service: watches the WhatsApp media folder on external storage (and every folder below
 * it) through a RecursiveFileObserver kept in MyApplication.mediaObserver, so that arrivals are
 * copied into the recovery folder and deletions are flagged in the database.
 */
public final class MediaObserverService extends Service {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start replaces the observer, so a restart watches folders made since the last one.
     * Without a WhatsApp media folder there is nothing to watch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String mediaPath = MediaFileHelper.findWhatsAppMediaPath();
        if (mediaPath != null) {
            RecursiveFileObserver previous = MyApplication.mediaObserver;
            if (previous != null) {
                previous.stopWatching();
            }
            MyApplication.mediaObserver = new RecursiveFileObserver(mediaPath, new ServiceOwner(this));
            startObserving();
        }
        return START_STICKY;
    }

    /**
     * Walks the folder tree and starts the per-folder observers off the main thread.
     */
    public void startObserving() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartObservingContinuation(null));
    }

    @Override
    public void onDestroy() {
        RecursiveFileObserver observer = MyApplication.mediaObserver;
        if (observer != null) {
            observer.stopWatching();
        }
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
}
