/*
 * Moves from the images screen to the audios screen on a click, using the fragment's NavController
 * with the navigation action and no arguments or options.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavAudiosClick implements View.OnClickListener {
    public final ImageFragment fragment;

    public NavAudiosClick(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_images_to_audios, null, null);
    }
}
