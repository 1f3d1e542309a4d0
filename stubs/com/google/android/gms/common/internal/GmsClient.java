// Stands in for com.google.android.gms.common.internal.GmsClient (play-services-base, not served): binds the
// Google Play services component that answers the client's start action and keeps its service interface.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.tasks.OnFailureListener;

public abstract class GmsClient implements Api.Client, ServiceConnection {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    private volatile IInterface service;
    private Runnable onConnected;
    private OnFailureListener onFailed;

    /**
     * This stub drops clientSettings, connectionCallbacks and connectionFailedListener, which the
     * library's GmsClient keeps and uses. Here the outcome of connect reaches only the Runnable
     * and OnFailureListener passed to connect.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
                     ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public boolean getUseDynamicLookup() {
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
        Intent intent = new Intent(getStartServiceAction()).setPackage(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        boolean bound;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            onFailed.onFailure(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Could not bind " + getStartServiceAction())));
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        if (service == null) {
            onFailed.onFailure(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No " + getServiceDescriptor() + " in " + name)));
        } else {
            onConnected.run();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
