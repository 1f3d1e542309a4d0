// Stands in for a Google Mobile Ads internal flag (com.google.android.gms.internal.ads): a named setting with its
// default value; ClientSingletons' flag store answers with the value set, else this default.
package com.google.android.gms.internal.ads;

public class AdFlag {
    public final String key;
    public final Object defaultValue;

    public AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
