// Stands in for a Google Mobile Ads internal copy of the Iterable that Guava's Splitter.split returns
// (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import app.autostart.CacheAwareTask;

import java.util.Iterator;

public final class SplitIterable implements Iterable<Object> {
    public final CacheAwareTask splitter;
    public final CharSequence input;

    public SplitIterable(CacheAwareTask splitter, CharSequence input) {
        this.splitter = splitter;
        this.input = input;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return splitter.iterator(input);
    }
}
