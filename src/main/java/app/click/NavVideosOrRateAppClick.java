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
 * Kind 0 needs an AudioFragment and goes to videos. Kind 1 needs a HomeFragment and goes to images
 * only while on home. Kind 2 needs a VideoFragment and goes to voice notes. Any other kind needs
 * an InterstitialDialogController and opens this app's store page.
 */
public final class NavVideosOrRateAppClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavVideosOrRateAppClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                int audioCompanionId = AudioFragment.COMPANION_ID;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_videos, null, null);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeCompanionId = HomeFragment.COMPANION_ID;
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
                int videoCompanionId = VideoFragment.COMPANION_ID;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_voiceNoteFragment, null, null);
                return;
            default:
                InterstitialDialogController interstitialDialogController = (InterstitialDialogController) this.target;
                try {
                    interstitialDialogController.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((AppCompatActivity) interstitialDialogController.context).getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web listing
                    interstitialDialogController.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((AppCompatActivity) interstitialDialogController.context).getPackageName())));
                    return;
                }
        }
    }
}
