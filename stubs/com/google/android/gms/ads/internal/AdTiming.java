// Stands in for a Google Mobile Ads internal timing recorder (com.google.android.gms.ads.internal): records the
// timing pings of ad steps.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public class AdTiming {
    public final Pings pings = new Pings();

    /** Recorded pings: step code, elapsed milliseconds and optional message. */
    public static final class Pings {
        public final List<String> entries = new ArrayList<>();

        public synchronized void record(int code, long elapsedMillis) {
            entries.add(code + ":" + elapsedMillis);
        }

        public synchronized void recordFailure(int code, long elapsedMillis, String adUnit, String requestId, String extra, String message) {
            entries.add(code + ":" + elapsedMillis + ":" + message);
        }
    }
}
