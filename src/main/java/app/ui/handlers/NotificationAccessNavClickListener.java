/*
 * A click listener that serves three buttons, picked by kind: kind 0 asks the offline helper
 * singleton to show its notification-access dialog for the main activity, kind 1 navigates from
 * the audio screen to the GIF screen, and any other kind navigates from the image screen to
 * videos. Each branch casts target to its own type, so the pair given to the constructor must
 * agree.
 */
package app.ui.handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.offline.OfflineSignalHelper;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;

public final class NotificationAccessNavClickListener implements View.OnClickListener {
    /**
     * Holds the activity or fragment that the chosen branch acts on. It is read only when the view
     * is clicked.
     */
    public final Object target;
    public final int kind;

    public NotificationAccessNavClickListener(Object target, @SuppressWarnings("SameParameterValue") int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotificationAccessNavClickListener.showNotificationAccess((MainActivity) target, view);
                break;
            case 1:
                NotificationAccessNavClickListener.openGifsFromAudios((AudioFragment) target, view);
                break;
            default:
                NotificationAccessNavClickListener.openVideosFromImages((ImageFragment) target, view);
                break;
        }
    }

    private static void showNotificationAccess(MainActivity mainActivity, View v) {
        OfflineSignalHelper.instance.showNotificationAccessDialog(mainActivity);
    }

    private static void openGifsFromAudios(AudioFragment audioFragment, View v) {
        NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_gifFragment, null, null);
    }

    private static void openVideosFromImages(ImageFragment imageFragment, View v) {
        NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_videos, null, null);
    }
}
