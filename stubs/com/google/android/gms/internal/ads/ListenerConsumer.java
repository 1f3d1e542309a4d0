// Stands in for a Google Mobile Ads internal listener-dispatch consumer (com.google.android.gms.internal.ads):
// called once per registered listener.
package com.google.android.gms.internal.ads;

public interface ListenerConsumer {
    void accept(Object listener);
}
