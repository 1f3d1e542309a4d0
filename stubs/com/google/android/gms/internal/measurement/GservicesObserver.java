// Stands in for a Google Play services internal ContentObserver (play-services-measurement's Gservices copy):
// any change on the Gservices provider marks the cached values stale.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class GservicesObserver extends ContentObserver {
    public GservicesObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        GservicesCache.invalidated.set(true);
    }
}
