/*
 * Holds several small callbacks in one object, each method casting context and state to the types
 * its own use needs. The constructor used fixes kind and the pair of objects stored. In call,
 * concurrent requests share one signal load and each gets its own timed future over the load's
 * result. In get, a setting's string value is read through a process-wide cache that is filled
 * from a content provider and dropped as a whole when marked invalid. The other methods forward a
 * player event, report a future's outcome, lazily create a volley cache location, or hand string
 * splitting to a SplitterStrategy.
 */
package app.autostart;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AsyncCallable;
import com.google.android.gms.internal.ads.CharMatcher;
import com.google.android.gms.internal.ads.DiskCacheFileSupplier;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.GmsgHandler;
import com.google.android.gms.internal.ads.ListenerConsumer;
import com.google.android.gms.internal.ads.NoneCharMatcher;
import com.google.android.gms.internal.ads.PlayerEvent;
import com.google.android.gms.internal.ads.PlayerEventData;
import com.google.android.gms.internal.ads.PlayerEventListener;
import com.google.android.gms.internal.ads.RequestResult;
import com.google.android.gms.internal.ads.RequestResultListener;
import com.google.android.gms.internal.ads.SharedLoadCleanup;
import com.google.android.gms.internal.ads.SharedSignalLoad;
import com.google.android.gms.internal.ads.SignalServiceState;
import com.google.android.gms.internal.ads.SignalSource;
import com.google.android.gms.internal.ads.SplitIterable;
import com.google.android.gms.internal.ads.SplitOnMatcherStrategy;
import com.google.android.gms.internal.ads.SplitterStrategy;
import com.google.android.gms.internal.measurement.GservicesCache;
import com.google.android.gms.internal.measurement.GservicesLoader;
import com.google.android.gms.internal.measurement.GservicesObserver;
import com.google.android.gms.internal.measurement.GservicesSupplier;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * One class serving several interfaces. kind selects behaviour in onSuccess and onFailure, and
 * context and state hold different types per kind, so each method casts them to what its own use
 * expects.
 */
public final class CacheAwareTask implements CacheDirProvider, DiskCacheFileSupplier, FutureCallback, AsyncCallable, ListenerConsumer, GservicesSupplier {
    /**
     * Only the constructors set it: 1 for the cache-dir form, 5 for the splitter form, or any
     * value given to the three-argument form. Only onSuccess and onFailure read it, and 2 is the
     * only case they handle apart from the default.
     */
    public final int kind;
    public final Object context;
    /**
     * Not final because getVolleyCacheDir stores the volley File here on first use. In the other
     * forms it holds a fixed object such as a matcher, listener or loader.
     */
    public Object state;

    @Override
    public void accept(Object handler) {
        // The event comes from state and its data from context, so the three-argument constructor
        // must be called as (event, data, kind).
        PlayerEvent spec = (PlayerEvent)state;
        PlayerEventData options = (PlayerEventData)context;
        ((PlayerEventListener)handler).onEvent(spec, options);
    }
    @Override
    public ListenableFuture<Object> call() {
        SignalServiceState serviceState = (SignalServiceState) state;
        SignalSource context = (SignalSource) this.context;
        SharedSignalLoad cacheEntry = serviceState.sharedLoad;
        // The flag is unboxed from a Long as milliseconds and read again on every call, so later
        // callers may get a different timeout than the first.
        long timeout = (Long) ClientSingletons.INSTANCE.flags.get(AdFlags.SHARED_LOAD_TIMEOUT_MS);

        // The started flag makes only the first caller set the source, start the load and attach the
        // cleanup listener. Every caller gets a new future over result with the same millisecond timeout.
        synchronized (cacheEntry) {
            if (!cacheEntry.started) {
                cacheEntry.started = true;
                cacheEntry.source = context;
                cacheEntry.start();
                ListenableFuture<Object> future = Futures.withTimeout(
                        cacheEntry.result,
                        timeout,
                        TimeUnit.MILLISECONDS,
                        cacheEntry.executor
                );
                // The cleanup listener is attached only to the first caller's timed future and
                // runs on the direct executor when that future finishes, fails or times out.
                future.addListener(new SharedLoadCleanup(cacheEntry), AdExecutors.DIRECT);
                return future;
            } else {
                return Futures.withTimeout(
                        cacheEntry.result,
                        timeout,
                        TimeUnit.MILLISECONDS,
                        cacheEntry.executor
                );
            }
        }
    }

    public void onSuccess(Object object) {
        switch (this.kind) {
            case 2:
                ((AdWebView) object).addHandler((String) this.state, (GmsgHandler) this.context);
                return;

            default:
                return;
        }

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 2 ignores failures; every other kind records the throwable on the result, marks it
        // unsuccessful and then hands it to the result listener.
        switch (this.kind) {
            case 2:
                return;

            default:
                RequestResultListener resultListener = (RequestResultListener) this.state;
                RequestResult taskResult = (RequestResult) this.context;
                taskResult.setError(throwable);
                taskResult.setSuccessful(false);
                resultListener.onResult(taskResult);
                return;
        }

    }

    /**
     * Cache-dir form: context holds the Context and state starts null, to be filled in by
     * getVolleyCacheDir.
     */
    public CacheAwareTask(Context context) {
        this.kind = 1;
        this.context = context;
        this.state = null;
    }

    /**
     * Splitter form: the strategy goes in context and the shared NoneCharMatcher in state.
     */
    public CacheAwareTask(SplitterStrategy splitter) {
        this.kind = 5;
        NoneCharMatcher collector = NoneCharMatcher.INSTANCE;
        this.context = splitter;
        this.state = collector;
    }

    /**
     * Generic form. The argument order is state first, then context, which is the reverse of the
     * field names' usual pairing.
     */
    public CacheAwareTask(Object state, Object context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    // Looks up a value in the cached settings, querying the content provider on a miss.
    @Override
    public Object get() {
        // state is the loader that supplies the Context, and context is the setting key.
        GservicesLoader request = (GservicesLoader) this.state;
        String key = (String) this.context;

        ContentResolver contentResolver = request.context.getContentResolver();
        Uri uri = GservicesCache.CONTENT_URI;

        Object cacheVersion;
        // All cache checks run under the GservicesCache class lock. The first call creates the map and
        // registers an observer on its CONTENT_URI, including descendants. Later, a set invalidated
        // flag clears every cache once.
        synchronized (GservicesCache.class) {
            if (GservicesCache.stringCache == null) {
                GservicesCache.invalidated.set(false);
                GservicesCache.stringCache = new HashMap();
                GservicesCache.generation = new Object();
                contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, new GservicesObserver());
            } else if (GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.stringCache.clear();
                GservicesCache.booleanCache.clear();
                GservicesCache.intCache.clear();
                GservicesCache.longCache.clear();
                GservicesCache.floatCache.clear();
                // A new generation marks lookups started after the reset; cacheVersion captures the
                // current one and is passed along with the result below.
                GservicesCache.generation = new Object();
            }

            // The generation is read under the lock, so it matches the cache state seen here.
            // putString later receives it together with the value.
            cacheVersion = GservicesCache.generation;
            boolean containsKey = GservicesCache.stringCache.containsKey(key);
            String cachedValue = null;

            // A cached key returns without a query, even when it is cached as null. A setting
            // already found to be absent is therefore not looked up again until the caches are
            // cleared.
            if (containsKey) {
                String stored = (String)GservicesCache.stringCache.get(key);
                if (stored != null) {
                    cachedValue = stored;
                }
                return cachedValue;
            } else {
                int length = GservicesCache.preloadPrefixes.length;
            }
        }

        // The query runs outside the lock, with the key as its only selection argument. A null
        // cursor returns null and caches nothing.
        Cursor cursor = contentResolver.query(GservicesCache.CONTENT_URI, null, null, new String[]{key}, null);
        String value = null;

        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    // With no row, the key is cached as null, so later lookups skip the provider.
                    GservicesCache.putString(cacheVersion, key, null);
                } else {
                    // The value is read from column 1 of the first row only.
                    String columnValue = cursor.getString(1);
                    if (columnValue != null && columnValue.equals(null)) {
                        columnValue = null;
                    }
                    GservicesCache.putString(cacheVersion, key, columnValue);
                    if (columnValue != null) {
                        value = columnValue;
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even if caching throws.
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Builds the splitter form around a strategy that splits on matches of source.
     */
    public static CacheAwareTask wrap(CharMatcher source) {
        return new CacheAwareTask(new SplitOnMatcherStrategy(source));
    }

    @Override
    public File getVolleyCacheDir() {
        // The first call builds the File for a folder named volley inside the app cache directory.
        // Later calls return that same object. No directory is created on disk here.
        if (((File) this.state) == null) {
            this.state = new File(((Context) this.context).getCacheDir(), "volley");
        }
        return (File) this.state;
    }

    public Iterable asIterable(CharSequence seq) {
        // A null sequence fails at once with NullPointerException, instead of later when iteration
        // starts.
        Objects.requireNonNull(seq);
        return new SplitIterable(this, seq);
    }

    public Iterator iterator(CharSequence input) {
        // Iteration is delegated to the SplitterStrategy held in context, which receives this task
        // along with the input.
        return ((SplitterStrategy) this.context).iterator(this, input);
    }
}
