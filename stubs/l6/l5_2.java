// Stands in for a Google Play services internal Gservices loader (play-services-measurement).
package l6;

import android.content.Context;

public class l5_2 {
    public final Context a;

    public l5_2(Context context) {
        this.a = context;
    }
}
