package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Selector 0 expects a GifFragment and uses the images action. Any other value expects a
 * StickerFragment and uses the audios action. A mismatched target throws ClassCastException.
 */
public final class GifStickerNavListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public GifStickerNavListener(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                GifFragment gifFragment = (GifFragment) this.target;
                int i = GifFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(gifFragment, "this$0");
                NavHostFragment.findNavController(gifFragment).navigate(R.id.action_gifFragment_to_images, null, null);
                return;
            default:
                StickerFragment stickerFragment = (StickerFragment) this.target;
                int i2 = StickerFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                NavHostFragment.findNavController(stickerFragment).navigate(R.id.action_stickers_to_audios, null, null);
                return;
        }
    }
}
