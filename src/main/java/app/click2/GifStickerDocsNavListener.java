package app.click2;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;

import l6.z5_2;

/**
 * Selector 0 expects a GifFragment and uses the audios action. Any other value expects a
 * StickerFragment and uses the documents action. A mismatched target throws ClassCastException.
 */
public final class GifStickerDocsNavListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public GifStickerDocsNavListener(androidx.fragment.app.n_2 fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                GifFragment gifFragment = (GifFragment) this.target;
                int i = GifFragment.TAG;
                z5_2.i(gifFragment, "this$0");
                b0.a_2.c(gifFragment).l(R.id.action_gifFragment_to_audios, null, null);
                return;
            default:
                StickerFragment stickerFragment = (StickerFragment) this.target;
                int i2 = StickerFragment.TAG;
                z5_2.i(stickerFragment, "this$0");
                b0.a_2.c(stickerFragment).l(R.id.action_stickers_to_documents, null, null);
                return;
        }
    }
}
