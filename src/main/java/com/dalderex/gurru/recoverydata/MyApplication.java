/*
 * Starts app-open ad handling and builds the Dagger graph when the process is created, then keeps
 * a dispatching injector that maps each of ten fragment classes to its injector factory. Fragments
 * reach that injector through androidInjector(), which works only after onCreate() has stored it.
 * WorkManager is given a default configuration.
 */
package com.dalderex.gurru.recoverydata;

import android.app.Application;

import androidx.work.Configuration;

import com.dalderex.gurru.recoverydata.ads.AppOpen;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ChatDetailFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ChatFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import di.AppModule;
import di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import recovery.observer.RecursiveFileObserver;

/**
 * Application entry point. It exposes a per-fragment injector through androidInjector() and
 * starts app-open ad handling when the process starts.
 */
public final class MyApplication extends Application implements HasAndroidInjector, Configuration.Provider {
    /**
     * Static holder for a file observer; nothing in this class assigns or reads it.
     */
    public static RecursiveFileObserver mediaObserver;
    /**
     * Set once at the end of onCreate(); it stays null until then.
     */
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Read into a local so the null check and the return see the same value.
        DispatchingAndroidInjector<Object> injector = this.injector;
        if (injector != null) {
            return injector;
        }
        // Throws when injection is requested before onCreate() has built the injector, so the
        // throw on the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mInjector");
        throw null;
    }

    /** WorkManager's settings when it starts on first use (no start-up provider has run). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the Dagger graph; its constructor registers lifecycle observers, and this
        // direct onStart() call starts the first ad load, since no ad is held yet.
        new AppOpen(this).onStart();
        AppModule appModule = new AppModule(this);
        DaggerAppComponent component = new DaggerAppComponent(appModule);
        // Sized for the ten fragment entries put below; a fragment class missing from this map has
        // no injector factory to dispatch to.
        Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(10);
        injectorFactories.put(ImageFragment.class, component.imageFragmentInjectorProvider);
        injectorFactories.put(VideoFragment.class, component.videoFragmentInjectorProvider);
        injectorFactories.put(AudioFragment.class, component.audioFragmentInjectorProvider);
        injectorFactories.put(DocumentFragment.class, component.documentFragmentInjectorProvider);
        injectorFactories.put(ChatFragment.class, component.chatFragmentInjectorProvider);
        injectorFactories.put(ChatDetailFragment.class, component.chatDetailFragmentInjectorProvider);
        injectorFactories.put(MediaViewFragment.class, component.mediaViewFragmentInjectorProvider);
        injectorFactories.put(StickerFragment.class, component.stickerFragmentInjectorProvider);
        injectorFactories.put(GifFragment.class, component.gifFragmentInjectorProvider);
        injectorFactories.put(VoiceNoteFragment.class, component.voiceNoteFragmentInjectorProvider);
        // The map of string-keyed factories is empty, so lookups go by fragment class only.
        this.injector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories), Collections.emptyMap());
    }
}
