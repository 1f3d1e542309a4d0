package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class AppSetServiceClient extends w5.f_2 {
    public AppSetServiceClient(Context context, Looper looper, w5.c_2 clientArgs,
                               v5.c_2 connectionCallbacks, v5.i_2 connectionFailedListener) {
        super(context, looper, 300, clientArgs, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Must match the 212800000 checked in AppSetIdApiClient.a before any call is made.
     */
    @Override
    public final int e() {
        return 212800000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields no interface. A same-process binder returns its local
        // AppSetService; otherwise a proxy wraps the binder.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocal = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocal instanceof AppSetService ? (AppSetService) queryLocal : new AppSetService(iBinder);
    }

    @Override
    public final Feature[] r() {
        return p5.g_2.b;
    }

    @Override
    public final String w() {
        // This descriptor must equal the one queried in o, or the local lookup never matches.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String x() {
        // Intent action used to bind to the service.
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
