package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 expects a GifFragment and uses the images action. Any other value expects a
 * StickerFragment and uses the audios action. A mismatched target throws ClassCastException.
 */
public final class NavImagesOrAudiosClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavImagesOrAudiosClick(Fragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GifFragment gifFragment = (GifFragment) this.target;
                NavHostFragment.findNavController(gifFragment).navigate(R.id.action_gifFragment_to_images, null, null);
                return;
            default:
                StickerFragment stickerFragment = (StickerFragment) this.target;
                NavHostFragment.findNavController(stickerFragment).navigate(R.id.action_stickers_to_audios, null, null);
                return;
        }
    }
}
