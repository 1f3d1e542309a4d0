// Stands in for a Google Play services internal ContentObserver (play-services-measurement's Gservices copy):
// any change on the Gservices provider marks the cached values stale.
package l6;

import android.database.ContentObserver;

public final class z4_2 extends ContentObserver {
    public z4_2() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        a5_2.d.set(true);
    }
}
