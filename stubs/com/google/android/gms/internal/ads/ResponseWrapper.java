// Stands in for a Google Mobile Ads internal wrapper (com.google.android.gms.internal.ads):
// hands the ad response on, tagged with its kind.
package com.google.android.gms.internal.ads;

public final class ResponseWrapper {
    public final AdResponse response;
    public final int kind;

    public ResponseWrapper(AdResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }
}
