// Stands in for com.google.android.gms.common.api.internal.TaskApiCall and its Builder (play-services-base, not
// served): the remote call with the features it needs and its method key.
package v5;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2<A, R> {
    /** RemoteCall: runs against the connected client and completes the source. */
    public interface RemoteCall<A, R> {
        void accept(A client, TaskCompletionSource<R> source) throws RemoteException;
    }

    public final RemoteCall<A, R> a;
    public final boolean b;
    public final Feature[] c;
    public final int d;

    k_2(RemoteCall<A, R> call, boolean autoResolveMissingFeatures, Feature[] features, int methodKey) {
        this.a = call;
        this.b = autoResolveMissingFeatures;
        this.c = features;
        this.d = methodKey;
    }

    /** TaskApiCall.Builder: run, setAutoResolveMissingFeatures, setFeatures, setMethodKey, build. */
    public static final class a_2<A, R> {
        public RemoteCall<A, R> a;
        public boolean b = true;
        public Feature[] c;
        public int d;

        public k_2<A, R> a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new k_2<>(a, b, c, d);
        }
    }
}
