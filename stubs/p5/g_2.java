// Stands in for the feature constants of play-services-appset (com.google.android.gms.internal.appset.zze).
package p5;

import com.google.android.gms.common.Feature;

public final class g_2 {
    /** The feature the Play services side must offer for getAppSetIdInfo. */
    public static final Feature a = new Feature("app_set_id", 1L);
    /** All features of the AppSet API. */
    public static final Feature[] b = {a};
}
