package app.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

/**
 * Shared click handler whose action picks the branch and the fragment type. Action 0 needs a
 * HomeFragment and any other action a VideoFragment. The field is an Object, so a mismatch only
 * throws ClassCastException on click.
 */
public final class NavChatOrAudiosClick implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public NavChatOrAudiosClick(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // A null destination counts as not on home, so the click does nothing.
                NavDestination current = NavHostFragment.findNavController(homeFragment).getCurrentDestination();
                boolean onHome = false;
                // Navigate only while the home screen is the current destination
                if (current != null && current.getId() == R.id.homeFragment) {
                    onHome = true;
                }
                if (onHome) {
                    // Once this has left home, a repeated tap fails the guard and does not fire
                    // this home-only action again.
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.action_homeFragment_to_chat, null, null);
                    return;
                }
                return;
            default:
                VideoFragment videoFragment = (VideoFragment) this.fragment;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_audios, null, null);
                return;
        }
    }
}
