package app.autostart;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.dalderex.gurru.recoverydata.R;

import java.util.List;

import kotlin.text.StringsKt;

import app.dialogs.AppPreferences;
import app.dialogs.XiaomiAutoStartAllowListener;
import app.dialogs.LetvAutoStartAllowListener;
import app.dialogs.HonorAutoStartAllowListener;
import app.dialogs.OppoAutoStartAllowListener;
import app.dialogs.VivoAutoStartAllowListener;
import app.dialogs.AsusAutoStartAllowListener;
import app.dialogs.NokiaAutoStartAllowListener;

/**
 * Asks the user to let the app start by itself, on phones whose makers block that, until the
 * prompt has been answered.
 */
public final class AutoStartPrompt implements AutoStartAction {

    public final Context context;
    public final AppPreferences state;

    public AutoStartPrompt(Context context, AppPreferences state) {
        this.context = context;
        this.state = state;
    }

    /**
     * Shows a dialog asking the user to allow the app to auto-start, pointing to the
     * manufacturer's own settings screen.
     * Does nothing if the stored preference flag is already set, if the manufacturer is not
     * one of the handled ones, or if no activity can handle the manufacturer's intent.
     */
    @Override
    public void showAutoStartPrompt() {
        // The prompt is shown only while the flag stored under autoStartHandledKey is false; a missing
        // key reads as false, so a fresh install counts as not yet handled.
        if (!state.preferences.getBoolean(state.autoStartHandledKey, false)) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(context.getString(R.string.auto_start));
            alertDialog.setMessage(context.getString(R.string.auto_start_detail));
            // Only the brand is logged; the branches below test Build.MANUFACTURER, which may
            // differ from it.
            Log.d("Brand", Build.BRAND + " brand");
            // Manufacturers are tried in this order and the first match wins; each branch resolves
            // its own settings activity before deciding whether to show the dialog.
            if (StringsKt.equals(Build.MANUFACTURER, "xiaomi", true)) {
                // Creates an intent for the Xiaomi auto-start management activity
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.securitycenter","com.miui.permcenter.autostart.AutoStartManagementActivity"));

                // Checks if there is any activity that can handle the above intent
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // The button is set before the empty check, but the dialog is dropped unshown when
                // nothing resolves.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new XiaomiAutoStartAllowListener(this, list, intent));
                // With no activity to open, return without showing, so the user never gets an
                // Allow button that leads nowhere.
                if (list.isEmpty()) {
                    return;
                }
            } else if (StringsKt.equals(Build.MANUFACTURER, "Letv", true)) {
                // Do the same thing with the Letv code
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new LetvAutoStartAllowListener(this, list, intent));
                if (list.isEmpty()) {
                    return;
                }
            } else if (StringsKt.equals(Build.MANUFACTURER, "Honor", true)) {
                // Do the same thing with the Huawei code
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new HonorAutoStartAllowListener(this, list, intent));
                if (list.isEmpty()) {
                    return;
                }
            } else if (StringsKt.equals(Build.MANUFACTURER, "oppo", true)) {
                // Do the same thing with the Oppo code
                Intent intent = new Intent();
                // Each later class name is tried only if the call before it throws; whichever call
                // completes sets the component that is queried below.
                try {
                    intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                } catch (Exception e) {
                    try {
                        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                    } catch (Exception e2) {
                        try {
                            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                        } catch (Exception ignored) {
                        }
                    }
                }

                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new OppoAutoStartAllowListener(this, list, intent));
                if (list.isEmpty()) {
                    return;
                }
            } else if (StringsKt.equals(Build.MANUFACTURER, "vivo", true)) {
                // Do the same thing with the Vivo code
                Intent intent = new Intent();
                // Same fallback chain as the Oppo branch: a later component is set only if the
                // previous call throws.
                try {
                    intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                } catch (Exception e) {
                    try {
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    } catch (Exception e1) {
                        try {
                            intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                        } catch (Exception e2) {
                            e1.printStackTrace();
                        }
                    }
                }
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new VivoAutoStartAllowListener(this, list, intent));
                if (list.isEmpty()) {
                    return;
                }
            } else if (StringsKt.equals(Build.MANUFACTURER, "asus", true)) {
                // Do the same thing with the Asus code
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings"));
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.allow), new AsusAutoStartAllowListener(this, list, intent));
                if (list.isEmpty()) {
                    return;
                }
            } else if (!StringsKt.equals(Build.MANUFACTURER, "nokia", true)) {
                return;
            } else {
                // If the device manufacturer is Nokia, create an intent for the power saver exception settings.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"));

                // Query the PackageManager to find all activities that match the intent.
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // Set the positive button for the alert dialog.
                int buttonType = DialogInterface.BUTTON_POSITIVE;
                String buttonText = context.getString(R.string.allow);
                alertDialog.setButton(buttonType, buttonText, new NokiaAutoStartAllowListener(this, list, intent));

                // If no activities match the intent, return from the method.
                if (list.isEmpty()) {
                    return;
                }
            }
            // Reached only when the matching branch found at least one activity for its intent.
            alertDialog.show();
        }
    }
}
