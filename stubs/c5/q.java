// Stands in for the Google Mobile Ads internal client singletons (com.google.android.gms.ads.internal.client.zzba):
// `d` the instance, `c` its flag store. There is no server, so a flag keeps the value set here or its default.
package c5;

import f6.ir;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class q {
    public static final q d = new q();

    public final Flags c = new Flags();

    private q() {
    }

    public static final class Flags {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        /** The flag's value. */
        public Object a(ir flag) {
            Object value = values.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }

        /** Sets the flag's value. */
        public void b(ir flag, Object value) {
            values.put(flag.key, value);
        }
    }
}
