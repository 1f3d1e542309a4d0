package app.ui.handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.offline.OfflineSignalHelper;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        OfflineSignalHelper.instance.showNotificationAccessDialog(mainActivity);
    }

    private static void openGifsFromAudios(AudioFragment audioFragment, View v) {
        int i = AudioFragment.COMPANION_ID;
        Intrinsics.checkNotNullParameter(audioFragment, "this$0");
        // The action id must be defined from the audios destination, or navigation fails.
        NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_gifFragment, null, null);
    }

    private static void openVideosFromImages(ImageFragment imageFragment, View v) {
        int i = ImageFragment.COMPANION_ID;
        Intrinsics.checkNotNullParameter(imageFragment, "this$0");
        NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_videos, null, null);
    }
}
