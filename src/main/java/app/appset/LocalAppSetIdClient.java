package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Local app set id, used when Google Play services cannot give one: a random id kept in this app's
 * preferences and renewed after 13 months without use. Its scope is the app.
 */
public final class LocalAppSetIdClient implements AppSetIdClient {
    /** Shared instance, created by AppSetIdProvider under the class lock. */
    public static LocalAppSetIdClient instance;

    private static final long EXPIRY_MILLIS = 33696000000L;

    private final Context context;

    public LocalAppSetIdClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        String id = prefs.getString("app_set_id", null);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        if (id == null || lastUsed == -1L || now - lastUsed > EXPIRY_MILLIS) {
            id = UUID.randomUUID().toString();
        }
        prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", now).apply();
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
