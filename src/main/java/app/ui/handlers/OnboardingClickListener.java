/*
 * Click handler for two buttons, picked by kind: NEXT_PAGE advances the onboarding pager, or ends
 * onboarding on its last page, and any other kind navigates from the voice note screen to the GIF
 * screen. The onboarding branch reads the activity's binding field at click time, so the click
 * must come after the activity has set it.
 */
package app.ui.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ActivityOnBoardingsBinding;

import androidx.navigation.fragment.NavHostFragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.OnBoardingsActivity;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {
    /** The kind of the onboarding screen's "Next" button. */
    public static final int NEXT_PAGE = 0;

    public final Object target;
    /**
     * Selects the branch in onClick. Only NEXT_PAGE is named, and every other value opens the GIF
     * screen from the voice notes fragment.
     */
    public final int kind;

    public OnboardingClickListener(Object target, @SuppressWarnings("SameParameterValue") int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case NEXT_PAGE:
                OnboardingClickListener.showNextPage((OnBoardingsActivity) target, view);
                break;
            default:
                OnboardingClickListener.openGifsFromVoiceNotes((VoiceNoteFragment) target, view);
                break;
        }
    }

    private static void showNextPage(OnBoardingsActivity onBoardingsActivity, View v) {
        ActivityOnBoardingsBinding currentBinding = onBoardingsActivity.binding;
        // Pager indices start at 0, so index 4 is the fifth page: from index 3 a click moves to 4,
        // and from 4 it calls skipOnboarding instead.
        if (currentBinding != null) {
            // The last page finishes the onboarding instead of paging further
            if (currentBinding.viewpager.getCurrentItem() == 4) {
                onBoardingsActivity.skipOnboarding();
                return;
            }
            // The field is read again rather than reusing currentBinding. If it has become null in
            // between, control falls through to the exception below.
            ActivityOnBoardingsBinding pagerBinding = onBoardingsActivity.binding;
            if (pagerBinding != null) {
                ViewPager viewPager = pagerBinding.viewpager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            }
        }
        // Reached only when the binding is null. If the exception call returns normally, throw null raises
        // NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("activityOnBoardingsBinding");
        throw null;
    }

    private static void openGifsFromVoiceNotes(VoiceNoteFragment voiceNoteFragment, View v) {
        NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_gifFragment, null, null);
    }
}
