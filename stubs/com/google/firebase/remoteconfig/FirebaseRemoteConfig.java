// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config):
// keeps the settings and the defaults map it is given, and getBoolean answers from those defaults;
// fetch fails, for there is no Remote Config server here, so activate never has fetched values to
// apply. Results come through play-services-tasks' real Task.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final Map<FirebaseApp, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseRemoteConfig instance = INSTANCES.get(app);
            if (instance == null) {
                instance = new FirebaseRemoteConfig();
                INSTANCES.put(app, instance);
            }
            return instance;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; byte[] values are read as UTF-8 text, others through toString. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            values.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8) : value.toString());
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Always fails: no Remote Config server can be reached here. */
    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new FirebaseRemoteConfigClientException(
                "The client had an error while calling the backend!",
                new IOException("No Firebase Remote Config server is available")));
    }

    /** Nothing has been fetched, so there is nothing to activate: false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * The activated fetched value where one exists, else the in-app default ("true" is true), else
     * false. Nothing is ever fetched here, so the defaults answer.
     */
    public boolean getBoolean(String key) {
        synchronized (defaults) {
            return Boolean.parseBoolean(defaults.get(key));
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(unused -> activate());
    }
}
