// Stands in for a Google Mobile Ads internal ad-view signal source (com.google.android.gms.internal.ads).
package f6;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface xt {
    /** Click signals, or null. */
    JSONObject a();

    /** View signals, or null. */
    JSONObject b();

    /** A touch on the ad view. */
    void j(MotionEvent event);
}
