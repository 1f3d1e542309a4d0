// Stands in for a Google Mobile Ads internal copy of Guava's ListenableFuture (com.google.android.gms.internal.ads).
package f6;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface i62 extends ListenableFuture<Object> {
    /** addListener */
    default void c(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    /** A future completed by whoever holds it (Guava's SettableFuture). */
    final class Settable extends AbstractResolvableFuture<Object> implements i62 {
        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable throwable) {
            return super.setException(throwable);
        }
    }
}
