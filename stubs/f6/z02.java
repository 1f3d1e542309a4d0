// Stands in for a Google Mobile Ads internal copy of Guava's Splitter.Strategy (com.google.android.gms.internal.ads).
package f6;

import app.autostart.CacheAwareTask;

import java.util.Iterator;

public interface z02 {
    Iterator a(CacheAwareTask splitter, CharSequence input);
}
