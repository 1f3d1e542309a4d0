// Stands in for com.google.android.gms.common.api.Api (play-services-base, not served): a named API with the
// builder that makes its client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.OnFailureListener;

public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Api.AbstractClientBuilder: makes the API's client. */
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                                           ConnectionCallbacks connectionCallbacks,
                                           OnConnectionFailedListener connectionFailedListener);
    }

    /** Api.Client: a connection to a Play services component. */
    public interface Client {
        /** Connects; runs onConnected once the service is bound, or reports why it could not be. */
        void connect(Runnable onConnected, OnFailureListener onFailed);

        /** The bound service interface, null before connect succeeded. */
        IInterface getService();
    }

    /** Api.ClientKey. */
    public static final class ClientKey<C> {
    }

    /** Api.ApiOptions. */
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        /** Api.ApiOptions.NoOptions */
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
