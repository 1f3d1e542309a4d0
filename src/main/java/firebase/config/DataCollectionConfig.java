package firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import settings.SettingsProvider;

/**
 * Works out whether data collection starts enabled. A stored preference wins, then manifest
 * meta-data, then true.
 */
public class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final SettingsProvider provider;

    public DataCollectionConfig(Context context2, String str, SettingsProvider settingsProvider) {
        // On API 24+ the device-protected storage context is used, so these preferences can be
        // read before the user first unlocks the device.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 24) {
            if (sdkInt >= 24) {
                context2 = ContextCompat.createDeviceProtectedStorageContext(context2);
            } else {
                context2 = null;
            }
        }
        this.context = context2;
        // One preferences file per value of str, opened in private mode (0).
        this.prefs = context2.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.provider = settingsProvider;
        // This default stays if neither source holds the key, or if the package lookup fails.
        boolean z10 = true;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            z10 = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no preference was stored
            try {
                PackageManager packageManager = context2.getPackageManager();
                if (packageManager != null) {
                    // 128 is GET_META_DATA. Without it, metaData is null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context2.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            z10 = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = z10;
    }
}
