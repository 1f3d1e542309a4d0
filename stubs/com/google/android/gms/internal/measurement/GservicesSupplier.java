// Stands in for a Google Play services internal supplier (play-services-measurement's Gservices lookup).
package com.google.android.gms.internal.measurement;

public interface GservicesSupplier {
    Object get();
}
