package app.autostart;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import c5.q;

import f6.a60;
import f6.a62;
import f6.af;
import f6.c81;
import f6.cx0;
import f6.du1;
import f6.ea0;
import f6.g02;
import f6.i62;
import f6.ir2;
import f6.iu1;
import f6.j02;
import f6.jr2;
import f6.mb0;
import f6.n52;
import f6.nf0;
import f6.oa_2;
import f6.or;
import f6.p71;
import f6.rx;
import f6.x02;
import f6.z02;
import f6.z7_2;
import f6.zv2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l6.a5_2;
import l6.i5_2;
import l6.l5_2;
import l6.z4_2;

/**
 * One class serving several interfaces. kind selects behaviour in f and i, and context and state
 * hold different types per kind, so each method casts them to what its own use expects.
 */
public final class CacheAwareTask implements CacheDirProvider, z7_2, a62, n52, cx0, i5_2 {
    public final int kind;
    public final Object context;
    public Object state;

    @Override
    public void e(Object handler) {
        ir2 spec = (ir2)state;
        zv2 options = (zv2)context;
        ((jr2)handler).p(spec, options);
    }
    @Override
    public i62 a_6() {
        p71 serviceState = (p71) state;
        a60 context = (a60) this.context;
        c81 cacheEntry = serviceState.c;
        long timeout = (Long) q.d.c.a(or.M8);

        // The s flag makes only the first caller set y, call b() and attach the af listener. Every
        // caller gets a new future over r with the same millisecond timeout.
        synchronized (cacheEntry) {
            if (!cacheEntry.s) {
                cacheEntry.s = true;
                cacheEntry.y = context;
                cacheEntry.b();
                i62 future = ea0.E(
                        cacheEntry.r,
                        timeout,
                        TimeUnit.MILLISECONDS,
                        cacheEntry.x
                );
                future.c(new af(cacheEntry, 1), mb0.f);
                return future;
            } else {
                return ea0.E(
                        cacheEntry.r,
                        timeout,
                        TimeUnit.MILLISECONDS,
                        cacheEntry.x
                );
            }
        }
    }

    /**
     * Only kind 2 acts here; other kinds ignore the value.
     */
    public void f(Object object) {
        switch (this.kind) {
            case 2:
                ((nf0) object).Y((String) this.state, (rx) this.context);
                return;

            default:
                return;
        }

    }

    @Override
    public void i(Throwable throwable) {
        // Kind 2 ignores failures; every other kind records the throwable on du1, calls h0(false)
        // and then hands it to the iu1 listener.
        switch (this.kind) {
            case 2:
                return;

            default:
                iu1 resultListener = (iu1) this.state;
                du1 taskResult = (du1) this.context;
                taskResult.c(throwable);
                taskResult.h0(false);
                resultListener.a(taskResult);
                return;
        }

    }

    public CacheAwareTask(Context context) {
        this.kind = 1;
        this.context = context;
        this.state = null;
    }

    public CacheAwareTask(z02 splitter) {
        this.kind = 5;
        j02 collector = j02.r;
        this.context = splitter;
        this.state = collector;
    }

    public CacheAwareTask(Object state, Object context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    // Looks up a value in the cached settings, querying the content provider on a miss.
    @Override
    public Object a_7() {
        l5_2 request = (l5_2) this.state;
        String key = (String) this.context;

        ContentResolver contentResolver = request.a.getContentResolver();
        Uri uri = a5_2.a;

        Object cacheVersion;
        // All cache checks run under the a5_2 class lock. The first call creates the map and
        // registers an observer on a5_2.a, including descendants. Later, a set d flag clears every
        // cache once.
        synchronized (a5_2.class) {
            if (a5_2.e == null) {
                a5_2.d.set(false);
                a5_2.e = new HashMap();
                a5_2.j = new Object();
                contentResolver.registerContentObserver(a5_2.a, true, new z4_2());
            } else if (a5_2.d.getAndSet(false)) {
                a5_2.e.clear();
                a5_2.f.clear();
                a5_2.g.clear();
                a5_2.h.clear();
                a5_2.i.clear();
                // A new j marks lookups started after the reset; cacheVersion captures the current
                // one and is passed along with the result below.
                a5_2.j = new Object();
            }

            cacheVersion = a5_2.j;
            boolean containsKey = a5_2.e.containsKey(key);
            String cachedValue = null;

            // A cached key returns its value even when it is null, so a key already known to be
            // absent is not queried again.
            if (containsKey) {
                String stored = (String)a5_2.e.get(key);
                if (stored != null) {
                    cachedValue = stored;
                }
                return cachedValue;
            } else {
                int length = a5_2.k.length;
            }
        }

        // The provider is queried outside the lock, with the key passed as the only selection
        // argument.
        Cursor cursor = contentResolver.query(a5_2.a, null, null, new String[]{key}, null);
        String value = null;

        // A null cursor returns null and caches nothing, so the next call queries again.
        if (cursor != null) {
            try {
                // An empty result is cached as null for this key.
                if (!cursor.moveToFirst()) {
                    a5_2.a(cacheVersion, key, null);
                } else {
                    String columnValue = cursor.getString(1);
                    if (columnValue != null && columnValue.equals(null)) {
                        columnValue = null;
                    }
                    a5_2.a(cacheVersion, key, columnValue);
                    if (columnValue != null) {
                        value = columnValue;
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even if caching throws.
                cursor.close();
            }
        }

        return value;
    }

    public static CacheAwareTask wrap(g02 source) {
        return new CacheAwareTask(new oa_2(source, 8));
    }

    @Override
    public File getVolleyCacheDir() {
        // Created lazily as <cacheDir>/volley on the first call and reused afterwards; this relies
        // on state starting null and context being a Context, as in the kind 1 constructor.
        if (((File) this.state) == null) {
            this.state = new File(((Context) this.context).getCacheDir(), "volley");
        }
        return (File) this.state;
    }

    public Iterable asIterable(CharSequence seq) {
        // A null sequence fails here rather than later, during iteration.
        Objects.requireNonNull(seq);
        return new x02(this, seq);
    }

    public Iterator iterator(CharSequence input) {
        return ((z02) this.context).a(this, input);
    }
}
