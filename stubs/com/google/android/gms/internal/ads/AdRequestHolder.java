// Stands in for a Google Mobile Ads internal request holder (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class AdRequestHolder {
    /** The callback that receives the response; null until set. */
    public ResponseCallback callback;
}
