package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 needs an AudioFragment and goes to voice notes. Kind 1 needs a HomeFragment and shares
 * the app. Kind 2 needs a VideoFragment and goes to stickers. Any other kind needs a Dialog, which
 * is dismissed.
 */
public final class NavVoiceNoteOrShareClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavVoiceNoteOrShareClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                int audioCompanionId = AudioFragment.COMPANION_ID;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_voiceNoteFragment, null, null);
                return;
            case 1:
                Fragment homeFragment = (HomeFragment) this.target;
                int homeCompanionId = HomeFragment.COMPANION_ID;
                // A plain-text ACTION_SEND is started directly, without a chooser.
                // ActivityNotFoundException is not caught if no app accepts it.
                Intent intent = new Intent("android.intent.action.SEND");
                // getString needs the fragment to be attached; a detached fragment throws
                // IllegalStateException.
                intent.putExtra("android.intent.extra.SUBJECT", homeFragment.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "Did you know that you can recover the deleted chat and media with this app.\nTry it now! \n\nhttps://play.google.com/store/apps/details?id=com.dalderex.gurru.recoverydata");
                intent.setType("text/plain");
                homeFragment.startActivity(intent);
                return;
            case 2:
                VideoFragment videoFragment = (VideoFragment) this.target;
                int videoCompanionId = VideoFragment.COMPANION_ID;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_stickers, null, null);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
