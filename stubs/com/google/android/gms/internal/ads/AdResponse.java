// Stands in for a Google Mobile Ads internal ad response (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class AdResponse {
    public final String body;

    public AdResponse(String body) {
        this.body = body;
    }
}
