/*
 * Supplies the app set API's connection client: every buildClient call returns a new
 * AppSetServiceClient built from the given context, looper, settings and callbacks.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientArgs, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The options argument is not passed on, as the API takes no options.
        return new AppSetServiceClient(context, looper, clientArgs, connectionCallbacks, connectionFailedListener);
    }
}
