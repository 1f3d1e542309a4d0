// Stands in for a Google Mobile Ads internal copy of Guava's Splitter.Strategy (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import app.autostart.CacheAwareTask;

import java.util.Iterator;

public interface SplitterStrategy {
    Iterator iterator(CacheAwareTask splitter, CharSequence input);
}
