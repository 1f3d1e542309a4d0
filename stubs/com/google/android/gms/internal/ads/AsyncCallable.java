// Stands in for a Google Mobile Ads internal copy of Guava's AsyncCallable (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCallable {
    ListenableFuture<Object> call();
}
