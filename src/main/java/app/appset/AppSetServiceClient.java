/*
 * Describes how the connection to the app set service is made. It gives the start action and
 * descriptor used to bind, the minimum Play services version, the feature list and dynamic lookup.
 * createServiceInterface wraps the binder the service returns as an AppSetService, which is the
 * interface the API's calls then use.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.appset.AppSetFeatures;

public final class AppSetServiceClient extends GmsClient {
    public AppSetServiceClient(Context context, Looper looper, ClientSettings clientArgs,
                               ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientArgs, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Must match the version checked in AppSetIdApiClient.getAppSetIdInfo before any call is made.
     */
    @Override
    public final int getMinApkVersion() {
        return AppSetConstants.MIN_PLAY_SERVICES_VERSION;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder that already holds a local AppSetService for the descriptor is used directly.
        // Otherwise a new AppSetService proxy wraps the remote binder.
        IInterface queryLocal = iBinder.queryLocalInterface(AppSetService.DESCRIPTOR);
        return queryLocal instanceof AppSetService ? (AppSetService) queryLocal : new AppSetService(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return AppSetService.DESCRIPTOR;
    }

    @Override
    public final String getStartServiceAction() {
        // The action used to start and bind the service. getServiceDescriptor returns the same
        // descriptor that createServiceInterface queries, so the two stay in step.
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
