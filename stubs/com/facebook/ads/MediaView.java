// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView (audience-network-sdk): a plain
// FrameLayout where the ad's image or icon would go.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
