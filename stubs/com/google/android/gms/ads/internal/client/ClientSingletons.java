// Stands in for the Google Mobile Ads internal client singletons (com.google.android.gms.ads.internal.client):
// the instance and its flag store. There is no server, so a flag keeps the value set here or its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.AdFlag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final Flags flags = new Flags();

    private ClientSingletons() {
    }

    public static final class Flags {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        /** The flag's value. */
        public Object get(AdFlag flag) {
            Object value = values.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }

        /** Sets the flag's value. */
        public void set(AdFlag flag, Object value) {
            values.put(flag.key, value);
        }
    }
}
