/*
 * Works out the initial data-collection flag for one persistence key. A value saved in that key's
 * preferences wins. Otherwise the manifest's firebase_data_collection_default_enabled meta-data is
 * used, and if neither exists the flag is true.
 */
package firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final Publisher publisher;

    public DataCollectionConfig(Context context, String persistenceKey, Publisher publisher) {
        // From Android N onward, preferences live in device-protected storage, which can be read
        // before the user first unlocks the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // One preferences file per persistence key.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        // Example: with no stored value and meta-data set to false, the flag becomes false; a
        // stored true would override that meta-data.
        boolean enabled = true;
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            // The default passed here never applies, because contains was checked first.
            enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data when no preference was stored
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData is null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
