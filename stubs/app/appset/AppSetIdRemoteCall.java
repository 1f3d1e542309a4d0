// Stands in for the AppSet remote call of play-services-appset (not served): asks the bound AppSet service for
// the id.
package app.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdRemoteCall implements TaskApiCall.RemoteCall<Object, Object> {
    public final AppSetIdApiClient api;

    public AppSetIdRemoteCall(AppSetIdApiClient api) {
        this.api = api;
    }

    @Override
    public void accept(Object client, TaskCompletionSource<Object> source) throws RemoteException {
        // The reply arrives on the callback, which completes the source.
        AppSetService service = (AppSetService) ((AppSetServiceClient) client).getService();
        service.requestAppSetId(null, api.context.getPackageName(), new AppSetIdCallbackAdapter(source));
    }
}
