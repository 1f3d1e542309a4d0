// Stands in for com.google.android.gms.common.internal.GmsClient (play-services-base, not served): binds the
// Google Play services component that answers the client's start action and keeps its service interface.
package w5;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

public abstract class f_2 implements u5.a_2.e_2, ServiceConnection {
    /** CommonStatusCodes.API_NOT_CONNECTED */
    private static final int API_NOT_CONNECTED = 17;

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    private volatile IInterface service;
    private Runnable onConnected;
    private OnFailureListener onFailed;

    public f_2(Context context, Looper looper, int serviceId, c_2 clientSettings,
               v5.c_2 connectionCallbacks, v5.i_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    /** getMinApkVersion */
    public int e() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /** createServiceInterface */
    public abstract IInterface o(IBinder binder);

    /** getApiFeatures */
    public Feature[] r() {
        return new Feature[0];
    }

    /** getServiceDescriptor */
    public abstract String w();

    /** getStartServiceAction */
    public abstract String x();

    /** getUseDynamicLookup */
    public boolean y() {
        return false;
    }

    @Override
    public final IInterface getService() {
        return service;
    }

    @Override
    public final void connect(Runnable onConnected, OnFailureListener onFailed) {
        this.onConnected = onConnected;
        this.onFailed = onFailed;
        Intent intent = new Intent(x()).setPackage(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        boolean bound;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            onFailed.onFailure(new ApiException(new Status(API_NOT_CONNECTED, "Could not bind " + x())));
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = o(binder);
        if (service == null) {
            onFailed.onFailure(new ApiException(new Status(API_NOT_CONNECTED, "No " + w() + " in " + name)));
        } else {
            onConnected.run();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
