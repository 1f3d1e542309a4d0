// Stands in for com.google.android.gms.internal.appset.zzq (play-services-appset, not served): when Play services
// cannot answer (not connected, or an AppSet-specific failure), the id comes from the local fallback client.
package f6;

import app.appset.AppSetIdProvider;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class z6_2 implements Continuation<p5.b_2, Task<p5.b_2>> {
    public final AppSetIdProvider provider;

    public z6_2(AppSetIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public Task<p5.b_2> then(Task<p5.b_2> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int code = ((ApiException) exception).getStatusCode();
        if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
            return provider.fallbackClient.a();
        }
        if (code == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (code == 15) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }
}
