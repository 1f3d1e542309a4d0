// Stands in for a Google Mobile Ads internal timing listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface TimingListener {
    /** A step finished with the code, started at startTime (System.currentTimeMillis). */
    void onStepDone(int code, long startTime);

    /** A step failed with the code and message, started at startTime. */
    void onStepFailed(int code, long startTime, String message);
}
