// Stands in for a play-services-measurement internal flag-value supplier.
package com.google.android.gms.internal.measurement;

public interface ValueSupplier {
    Object getSignalCount();
}
