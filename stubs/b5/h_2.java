// Stands in for a Google Mobile Ads internal (com.google.android.gms.ads.internal): the object whose `y` records
// the timing pings of ad steps.
package b5;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final Pings y = new Pings();

    /** Recorded pings: step code, elapsed milliseconds and optional message. */
    public static final class Pings {
        public final List<String> entries = new ArrayList<>();

        public synchronized void d(int code, long elapsedMillis) {
            entries.add(code + ":" + elapsedMillis);
        }

        public synchronized void f(int code, long elapsedMillis, String adUnit, String requestId, String extra, String message) {
            entries.add(code + ":" + elapsedMillis + ":" + message);
        }
    }
}
