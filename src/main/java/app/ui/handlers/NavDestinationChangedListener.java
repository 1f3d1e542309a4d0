/*
 * Hides the activity's relative-layout strip on the chat, chat detail, home and media view
 * destinations and shows it on every other destination. It reacts to each destination change the
 * NavController reports.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.widget.RelativeLayout;

import app.util.ViewHelper;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Destination ids are compared with generated resource ids. Any id outside the four listed
        // cases falls to the default, which shows the strip.
        int destinationId = destination.getId();
        RelativeLayout relativeLayout = activity.getBinding().relativeLayout;
        // The strip is shown unless the destination is one of the listed screens
        boolean showStrip;
        switch (destinationId) {
            case R.id.chat:
            case R.id.chatDetailFragment:
            case R.id.homeFragment:
            case R.id.mediaViewFragment:
                showStrip = false;
                break;
            default:
                showStrip = true;
                break;
        }
        // Runs on every destination change, so the strip follows the current screen.
        ViewHelper.setVisible(relativeLayout, showStrip);
    }
}
