// Stands in for a Google Play services internal lambda (R8-merged; kind 5 = the AppSet remote call of
// com.google.android.gms.internal.appset.zzp): asks the bound AppSet service for the id.
package f6;

import android.os.RemoteException;

import app.appset.AppSetIdApiClient;
import app.appset.AppSetIdCallbackAdapter;
import app.appset.AppSetService;
import app.appset.AppSetServiceClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ua_2 implements v5.k_2.RemoteCall<Object, Object> {
    public final Object owner;
    public final int kind;

    public ua_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, TaskCompletionSource<Object> source) throws RemoteException {
        // Kind 5: the reply arrives on the callback, which completes the source.
        AppSetIdApiClient api = (AppSetIdApiClient) owner;
        AppSetService service = (AppSetService) ((AppSetServiceClient) client).getService();
        service.requestAppSetId(null, api.context.getPackageName(), new AppSetIdCallbackAdapter(source));
    }
}
