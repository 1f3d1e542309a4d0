// Stands in for the fallback continuation of play-services-appset (not served): when Play services
// cannot answer (not connected, or an AppSet-specific failure), the id comes from the local fallback client.
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdFallback implements Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    public final AppSetIdProvider provider;

    public AppSetIdFallback(AppSetIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public Task<AppSetIdInfo> then(Task<AppSetIdInfo> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int code = ((ApiException) exception).getStatusCode();
        if (code == 43001 || code == 43002 || code == 43003 || code == CommonStatusCodes.API_NOT_CONNECTED) {
            return provider.fallbackClient.getAppSetIdInfo();
        }
        if (code == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (code == CommonStatusCodes.TIMEOUT) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }
}
