package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 needs an AudioFragment and goes to images. Kind 1 needs a HomeFragment and opens a store
 * search. Any other kind needs a VideoFragment and goes to documents. A wrong type throws on
 * click.
 */
public final class NavOrRateAppClick implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public NavOrRateAppClick(Fragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.host;
                int audioCompanionId = AudioFragment.COMPANION_ID;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_images, null, null);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int homeCompanionId = HomeFragment.COMPANION_ID;
                // The fallback call sits outside any try, so if nothing handles the web URL
                // either, the exception reaches the click dispatch.
                try {
                    // A market: URI resolves only when a store app is installed; otherwise
                    // startActivity throws ActivityNotFoundException.
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web listing
                    homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")));
                    return;
                }
            default:
                VideoFragment videoFragment = (VideoFragment) this.host;
                int videoCompanionId = VideoFragment.COMPANION_ID;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_documents, null, null);
                return;
        }
    }
}
