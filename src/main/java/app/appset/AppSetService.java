package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Client side of the Play services AppSet service: sends the id request over the binder. The reply
 * comes back as transaction 1 on the callback.
 */
public class AppSetService implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
    private final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The request parcel carries the SDK version (field 1) and the calling package (field 2). */
    public void requestAppSetId(String version, String packageName, AppSetIdCallbackStub callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            int start = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeString(data, 1, version, false);
            SafeParcelWriter.writeString(data, 2, packageName, false);
            SafeParcelWriter.finishObjectHeader(data, start);
            data.writeStrongBinder(callback);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
