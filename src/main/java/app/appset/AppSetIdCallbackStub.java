/*
 * Receives the app set service's answer over Binder and settles a task with it. For transaction
 * code 1, onTransact reads a status and an optional id parcel and turns the parcel into
 * AppSetIdInfo. It then completes the task source it reaches by casting this to
 * AppSetIdCallbackAdapter, so it works only on instances of that subclass.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetIdParcel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdCallbackStub extends Binder implements IInterface {

    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder's default handling first.
        // App codes must carry the callback interface token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        boolean handled = true;
        // Any code other than 1 is reported as unhandled by returning false.
        if (code != 1) {
            handled = false;
        } else {
            Status status;
            // Each nullable parcelable is preceded by an int flag: 0 means absent, and any other
            // value means the object follows.
            if (data.readInt() == 0) {
                status = null;
            } else {
                status = Status.CREATOR.createFromParcel(data);
            }
            AppSetIdParcel idParcel;
            if (data.readInt() == 0) {
                idParcel = null;
            } else {
                idParcel = AppSetIdParcel.CREATOR.createFromParcel(data);
            }
            AppSetIdInfo info;
            if (idParcel == null) {
                info = null;
            } else {
                info = new AppSetIdInfo(idParcel.id, idParcel.scope);
            }
            TaskCompletionSource source = ((AppSetIdCallbackAdapter) this).taskSource;
            // A status code of zero or below counts as success and completes the task with info,
            // which may be null. Otherwise the task fails with the status wrapped in ApiException.
            boolean success = status.getStatusCode() <= 0;
            if (success) {
                source.setResult(info);
            } else {
                ApiException exception = new ApiException(status);
                source.setException(exception);
            }
        }
        return handled;
    }
}
