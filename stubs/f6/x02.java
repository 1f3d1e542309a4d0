// Stands in for a Google Mobile Ads internal copy of the Iterable that Guava's Splitter.split returns
// (com.google.android.gms.internal.ads).
package f6;

import app.autostart.CacheAwareTask;

import java.util.Iterator;

public final class x02 implements Iterable<Object> {
    public final CacheAwareTask splitter;
    public final CharSequence input;

    public x02(CacheAwareTask splitter, CharSequence input) {
        this.splitter = splitter;
        this.input = input;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return splitter.iterator(input);
    }
}
