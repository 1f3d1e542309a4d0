// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdActivity (play-services-ads), the
// activity full-screen ads run in; the stand-in SDK never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
