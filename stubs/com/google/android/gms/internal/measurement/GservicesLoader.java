// Stands in for a Google Play services internal Gservices loader (play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class GservicesLoader {
    public final Context context;

    public GservicesLoader(Context context) {
        this.context = context;
    }
}
