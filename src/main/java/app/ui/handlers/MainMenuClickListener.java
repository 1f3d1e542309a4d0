package app.ui.handlers;

import android.view.View;

import app.offline.OfflineSignalHelper;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;

import l6.z5_2;

/**
 * Kind 0 needs a MainActivity target, kind 1 an AudioFragment, and any other kind an
 * ImageFragment. A mismatch throws ClassCastException on click.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MainMenuClickListener(Object target, @SuppressWarnings("SameParameterValue") int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainMenuClickListener.showNotificationAccess((MainActivity) target, view);
                break;
            case 1:
                MainMenuClickListener.openGifsFromAudios((AudioFragment) target, view);
                break;
            // Catches every kind other than 0 and 1.
            default:
                MainMenuClickListener.openVideosFromImages((ImageFragment) target, view);
                break;
        }
    }

    private static void showNotificationAccess(MainActivity mainActivity, View v) {
        int i = MainActivity.DEFAULT_INT;
        z5_2.i(mainActivity, "this$0");
        OfflineSignalHelper.INSTANCE_D.showNotificationAccessDialog(mainActivity);
    }

    private static void openGifsFromAudios(AudioFragment audioFragment, View v) {
        int i = AudioFragment.B0;
        z5_2.i(audioFragment, "this$0");
        // The action id must be defined from the audios destination, or navigation fails.
        b0.a_2.c(audioFragment).l(R.id.action_audios_to_gifFragment, null, null);
    }

    private static void openVideosFromImages(ImageFragment imageFragment, View v) {
        int i = ImageFragment.B0;
        z5_2.i(imageFragment, "this$0");
        b0.a_2.c(imageFragment).l(R.id.action_images_to_videos, null, null);
    }
}
