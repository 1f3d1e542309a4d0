// Stands in for com.google.android.gms.common.api.GoogleApi (play-services-base, not served): each call builds the
// API's client, connects it and runs the remote call on the bound service; a failed connection fails the task.
package u5;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2<O> {
    public final Context context;
    public final u5.a_2<O> api;
    public final O options;
    public final a_2 settings;

    public c_2(Context context, u5.a_2<O> api, O options, a_2 settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** doRead / doWrite: runs the call once the client is connected. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Task c(int method, v5.k_2 call) {
        TaskCompletionSource source = new TaskCompletionSource();
        u5.a_2.e_2 client = api.a.b(context, Looper.getMainLooper(), new w5.c_2(context.getPackageName()), options, null, null);
        client.connect(() -> {
            try {
                call.a.accept(client, source);
            } catch (RemoteException e) {
                source.trySetException(e);
            }
        }, source::trySetException);
        return source.getTask();
    }

    /** GoogleApi.Settings */
    public static final class a_2 {
        /** DEFAULT_SETTINGS */
        public static final a_2 b = new a_2();
    }
}
