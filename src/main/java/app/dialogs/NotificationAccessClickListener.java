/*
 * Closes the dialog and opens the system notification-listener settings, passing the
 * NotificationReceiver component name both as a plain extra and inside a bundle under two settings
 * fragment-argument keys. The screen is started for a result through MainActivity with request
 * code 2.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.dalderex.gurru.recoverydata.service.NotificationReceiver;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    public NotificationAccessClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Dismissed first, so the dialog closes even when the launch below fails.
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        }

        // Form is the package name, a slash, then the receiver's fully qualified class name.
        String componentName = context.getPackageName() + "/" + NotificationReceiver.class.getName();
        intent.putExtra(":settings:fragment_args_key", componentName);
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", componentName);
        intent.putExtra(":settings:show_fragment_args", bundle);

        // The context must be a MainActivity; a ClassCastException or a failed launch is
        // swallowed, so nothing opens and nothing is reported.
        try {
            MainActivity activity = (MainActivity) context;
            activity.startActivityForResult(intent, 2);
        } catch (Exception ignored) {}
    }
}
