// Stands in for the feature constants of play-services-appset (not served).
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    /** The feature the Play services side must offer for getAppSetIdInfo. */
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    /** All features of the AppSet API. */
    public static final Feature[] ALL_FEATURES = {APP_SET_ID};
}
