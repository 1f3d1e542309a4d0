package app.ui.handlers;

import android.os.Bundle;
import android.widget.RelativeLayout;

import app.util.ViewHelper;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import h1.p_2;

import l6.z5_2;

public final class NavDestinationChangedListener implements h1.h_2.b_2 {
    public final MainActivity activity;

    public NavDestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h1.h_2 controller, p_2 destination, Bundle args) {
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_INT;
        z5_2.i(mainActivity, "this$0");
        z5_2.i(destination, "destination");
        int destinationId = destination.y;
        RelativeLayout relativeLayout = mainActivity.getMainBinding().relativeLayout;
        z5_2.h(relativeLayout, "mainBinding.relativeLayout");
        // The layout state depends on whether the destination is one of the listed screens
        boolean otherDestination;
        // Only these four destinations pass false. Every other destination passes true, so a new
        // screen falls on the true side unless it is added to this list.
        switch (destinationId) {
            case R.id.chat:
            case R.id.chatDetailFragment:
            case R.id.homeFragment:
            case R.id.mediaViewFragment:
                otherDestination = false;
                break;
            default:
                otherDestination = true;
                break;
        }
        // Runs on every destination change, so the layout state follows the current screen.
        ViewHelper.updateVisibility(relativeLayout, otherDestination);
    }
}
