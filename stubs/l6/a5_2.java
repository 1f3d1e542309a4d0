// Stands in for the Google Play services internal Gservices reader (play-services-measurement copy of
// com.google.android.gsf.Gservices): the provider address and the caches of values read from it.
package l6;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a5_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    /** Set by the observer when the provider changed; the next lookup clears the caches. */
    public static final AtomicBoolean d = new AtomicBoolean();
    /** String values by key; created on the first lookup. */
    public static HashMap<String, String> e;
    public static final HashMap<String, Boolean> f = new HashMap<>();
    public static final HashMap<String, Integer> g = new HashMap<>();
    public static final HashMap<String, Long> h = new HashMap<>();
    public static final HashMap<String, Float> i = new HashMap<>();
    /** Marks the cache generation; a value read for an older generation is not cached. */
    public static Object j;
    /** Key prefixes loaded in bulk. */
    public static String[] k = new String[0];

    private a5_2() {
    }

    /** Caches the value read for the key, unless the caches were reset since the read began. */
    public static void a(Object generation, String key, String value) {
        synchronized (a5_2.class) {
            if (generation == j) {
                e.put(key, value);
            }
        }
    }
}
