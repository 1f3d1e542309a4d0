package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

import l6.z5_2;

/**
 * Kind 0 needs a MainActivity target, kind 1 an AudioFragment, and any other kind a VideoFragment.
 * A mismatch throws ClassCastException on click.
 */
public final class SettingsNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsNavClickListener(Object target, @SuppressWarnings("SameParameterValue") int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsNavClickListener.openAppSettings((MainActivity) target, view);
                break;
            case 1:
                SettingsNavClickListener.openDocumentsFromAudios((AudioFragment) target, view);
                break;
            // Catches every kind other than 0 and 1.
            default:
                SettingsNavClickListener.openGifsFromVideos((VideoFragment) target, view);
                break;
        }
    }

    private static void openAppSettings(MainActivity mainActivity, View v) {
        int i = MainActivity.DEFAULT_INT;
        z5_2.i(mainActivity, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with this app's package name opens the details screen of this app,
        // not of another one.
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivity(intent);
    }

    private static void openDocumentsFromAudios(AudioFragment audioFragment, View v) {
        int i = AudioFragment.B0;
        z5_2.i(audioFragment, "this$0");
        b0.a_2.c(audioFragment).l(R.id.action_audios_to_documents, null, null);
    }

    private static void openGifsFromVideos(VideoFragment videoFragment, View v) {
        int i = VideoFragment.B0;
        z5_2.i(videoFragment, "this$0");
        b0.a_2.c(videoFragment).l(R.id.action_videos_to_gifFragment, null, null);
    }
}
