/*
 * A click listener that serves three buttons, picked by kind: kind 0 opens the system's app
 * details settings page for this package, kind 1 navigates from the audio screen to documents, and
 * any other kind navigates from the video screen to the GIF screen. The target is cast in each
 * branch, so it must be the type that branch expects.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

public final class SettingsNavClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Any value other than 0 or 1 takes the video branch.
     */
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
            default:
                SettingsNavClickListener.openGifsFromVideos((VideoFragment) target, view);
                break;
        }
    }

    private static void openAppSettings(MainActivity mainActivity, View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI uses the package scheme with this app's package name as its part, which
        // tells the details screen which app to show.
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivity(intent);
    }

    private static void openDocumentsFromAudios(AudioFragment audioFragment, View v) {
        NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_documents, null, null);
    }

    private static void openGifsFromVideos(VideoFragment videoFragment, View v) {
        NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_gifFragment, null, null);
    }
}
