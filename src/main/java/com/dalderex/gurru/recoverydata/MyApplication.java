package com.dalderex.gurru.recoverydata;

import android.app.Application;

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

import f.d_2;

import java.util.Collections;
import java.util.Map;

import l6.z5_2;

import recovery.observer.RecursiveFileObserver;

import xa.a_2;
import xa.b_2;
import xa.c_2;

/**
 * Application entry point. It exposes a per-fragment injector through a() and starts app-open ad
 * handling when the process starts.
 */
public final class MyApplication extends Application implements c_2 {
    public static RecursiveFileObserver injectorHolder;
    public b_2<Object> injector;

    @Override
    public a_2<Object> a() {
        // The injector exists only after onCreate has assigned it. If the call below does not
        // throw, throw null raises a NullPointerException, so this method never returns null.
        b_2<Object> injector = this.injector;
        if (injector != null) {
            return injector;
        }
        z5_2.r("mInjector");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The AppOpen constructor registers its own activity and process lifecycle callbacks.
        // Calling onStart here, with no ad cached yet, starts the first ad load.
        new AppOpen(this).onStart();
        AppModule appModule = new AppModule(this);
        DaggerAppComponent component = new DaggerAppComponent(appModule, null);
        Map injectorFactories = d_2.d(10);
        // Each fragment class maps to its injector provider from the component. A fragment type
        // missing from this map gets no injector.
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
        // The map is wrapped unmodifiable, so the injector's lookup table cannot change after
        // startup. No second set of factories is supplied.
        this.injector = new b_2<>(injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories), Collections.emptyMap());
    }
}
