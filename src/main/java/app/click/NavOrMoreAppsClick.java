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
 * Action 0 needs an AudioFragment and goes to images. Action 1 needs a HomeFragment and lists the
 * publisher's other apps in the store. Any other action needs a VideoFragment and goes to
 * documents. A wrong type throws on click.
 */
public final class NavOrMoreAppsClick implements View.OnClickListener {
    public final int action;
    public final Object host;

    public NavOrMoreAppsClick(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.host;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_images, null, null);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.host;
                // The fallback call sits outside any try, so if nothing handles the web URL
                // either, the exception reaches the click dispatch.
                try {
                    // A market: URI resolves only when a store app is installed; otherwise
                    // startActivity throws ActivityNotFoundException.
                    homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web listing
                    homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")));
                    return;
                }
            default:
                VideoFragment videoFragment = (VideoFragment) this.host;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_documents, null, null);
                return;
        }
    }
}
