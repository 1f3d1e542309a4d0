package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

import app.dialogs.InterstitialDialogController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Action 0 needs an AudioFragment and goes to videos. Action 1 needs a HomeFragment and goes to
 * images only while on home. Action 2 needs a VideoFragment and goes to voice notes. Any other
 * action needs an InterstitialDialogController and opens this app's store page.
 */
public final class NavVideosOrRateAppClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavVideosOrRateAppClick(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_videos, null, null);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A null destination counts as not on home, so the click does nothing.
                NavDestination current = NavHostFragment.findNavController(homeFragment).getCurrentDestination();
                boolean onHome = false;
                // Navigate only while the home screen is the current destination
                if (current != null && current.getId() == R.id.homeFragment) {
                    onHome = true;
                }
                if (onHome) {
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_images, null, null);
                    return;
                }
                return;
            case 2:
                VideoFragment videoFragment = (VideoFragment) this.target;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_voiceNoteFragment, null, null);
                return;
            default:
                InterstitialDialogController interstitialDialogController = (InterstitialDialogController) this.target;
                try {
                    interstitialDialogController.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((AppCompatActivity) interstitialDialogController.context).getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web listing
                    interstitialDialogController.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((AppCompatActivity) interstitialDialogController.context).getPackageName())));
                    return;
                }
        }
    }
}
