// Stands in for the Google Play services internal Gservices reader (play-services-measurement copy of
// com.google.android.gsf.Gservices): the provider address and the caches of values read from it.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GservicesCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    /** Set by the observer when the provider changed; the next lookup clears the caches. */
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    /** String values by key; created on the first lookup. */
    public static HashMap<String, String> stringCache;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Marks the cache generation; a value read for an older generation is not cached. */
    public static Object generation;
    /** Key prefixes loaded in bulk. */
    public static String[] preloadPrefixes = new String[0];

    private GservicesCache() {
    }

    /** Caches the value read for the key, unless the caches were reset since the read began. */
    public static void putString(Object readGeneration, String key, String value) {
        synchronized (GservicesCache.class) {
            if (readGeneration == generation) {
                stringCache.put(key, value);
            }
        }
    }
}
