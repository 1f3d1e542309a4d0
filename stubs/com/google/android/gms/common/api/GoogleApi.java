// Stands in for com.google.android.gms.common.api.GoogleApi (play-services-base, not served): each call builds the
// API's client, connects it and runs the remote call on the bound service; a failed connection fails the task.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi<O extends Api.ApiOptions> {
    public final Context context;
    public final Api<O> api;
    public final O options;
    public final Settings settings;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs the read call once the client is connected. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Task doRead(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        Api.Client client = api.clientBuilder.buildClient(context, Looper.getMainLooper(),
                new ClientSettings(context.getPackageName()), options, null, null);
        client.connect(() -> {
            try {
                call.remoteCall.accept(client, source);
            } catch (RemoteException e) {
                source.trySetException(e);
            }
        }, source::trySetException);
        return source.getTask();
    }

    /** GoogleApi.Settings */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
