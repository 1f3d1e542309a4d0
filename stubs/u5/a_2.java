// Stands in for com.google.android.gms.common.api.Api (play-services-base, not served): a named API with the
// builder that makes its client.
package u5;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;

public final class a_2<O> {
    public final String name;
    public final a_3 a;
    public final f_2<?> key;

    public a_2(String name, a_3 builder, f_2<?> key) {
        this.name = name;
        this.a = builder;
        this.key = key;
    }

    /** Api.AbstractClientBuilder: buildClient. */
    public abstract static class a_3 {
        public abstract e_2 b(Context context, Looper looper, w5.c_2 clientSettings, Object options,
                              v5.c_2 connectionCallbacks, v5.i_2 connectionFailedListener);
    }

    /** Api.Client: a connection to a Play services component. */
    public interface e_2 {
        /** Connects; runs onConnected once the service is bound, or reports why it could not be. */
        void connect(Runnable onConnected, OnFailureListener onFailed);

        /** The bound service interface, null before connect succeeded. */
        IInterface getService();
    }

    /** Api.ClientKey. */
    public static final class f_2<C> {
    }

    /** Api.ApiOptions. */
    public interface c_2 {
        /** Api.ApiOptions.NO_OPTIONS */
        c_3 a = new c_3();

        /** Api.ApiOptions.NoOptions */
        final class c_3 implements c_2 {
            private c_3() {
            }
        }
    }
}
