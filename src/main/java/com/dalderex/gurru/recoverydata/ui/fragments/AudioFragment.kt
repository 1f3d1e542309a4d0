/*
 * Fills the audio screen of the media list base: rows come from AudioViewModel, the category bar
 * gets audios highlighted in green and a listener on each tab, and setUpList wires an AudioAdapter
 * and returns its differ. A tapped row goes through openAfterInterstitial, so a loaded
 * interstitial shows before the viewer. Deleting is by row id, either after a dialog or straight
 * away on swipe. The ads are set up when AdMediaListFragment's onRowsShown first sees rows.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AudioAdapter
import ads.AudioAdSetupRunnable
import app.click.AudioMenuClick
import app.click.NavOrMoreAppsClick
import app.click.NavStickersOrDismissClick
import app.click.NavVideosOrRateAppClick
import app.click.NavVoiceNoteOrShareClick
import app.click.TintAudiosOrExitClick
import app.databinding.AdLayoutBinding
import app.databinding.MediaCategoryBarBinding
import app.dialogs.FileShareHelper
import app.dialogs.InterstitialDialogController
import app.ui.handlers.NotificationAccessNavClickListener
import app.ui.handlers.SettingsNavClickListener
import app.ui.viewmodel.AudioViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Audio

/** Audios screen: the recovered (deleted) audio files, newest first, with a banner under the list. */
class AudioFragment : AdMediaListFragment<Audio, AdLayoutBinding>(AdLayoutBinding::inflate) {
    /** Set by the injector in onAttach. */
    lateinit var audioViewModel: AudioViewModel

    override fun loadRows() = audioViewModel.load()

    override fun rows() = audioViewModel.audioState

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.audios, R.color.green, activity)
        bar.audios.setOnClickListener(TintAudiosOrExitClick(bar.audios, activity, 0))
        bar.photos.setOnClickListener(NavOrMoreAppsClick(this, 0))
        bar.videos.setOnClickListener(NavVideosOrRateAppClick(this, 0))
        bar.voices.setOnClickListener(NavVoiceNoteOrShareClick(this, 0))
        bar.documents.setOnClickListener(SettingsNavClickListener(this, 1))
        bar.gifs.setOnClickListener(NotificationAccessNavClickListener(this, 1))
        bar.stickers.setOnClickListener(NavStickersOrDismissClick(this, 0))
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Audio> {
        val adapter = AudioAdapter()
        // The viewer opens under the key "audio"; when an interstitial has loaded, it shows first.
        adapter.onItemClick = { audio -> openAfterInterstitial("audio", audio) }
        adapter.onPathClick = { path -> FileShareHelper.shareFile(path, "audio", activity) }
        adapter.onIdClick = { id -> confirmDelete(id) }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // A swipe deletes at once by row id, skipping the confirmation that the id click brings
        // up.
        deleteOnSwipe(list, activity) { audio -> audioViewModel.delete(audio.id) }
        return adapter.differ
    }

    override fun deleteAllClick() = AudioMenuClick(this)

    /**
     * onRowsShown calls this only while itemCount is 0, so once per view; onDestroyView resets
     * itemCount, so a rebuilt view sets the ads up again.
     */
    override fun setUpAds() = AudioAdSetupRunnable(this, requireActivity()).run()

    /** Asks before deleting the audio with this row id. */
    private fun confirmDelete(id: Int) {
        // requireActivity throws when the fragment is detached, so this has to run from a click
        // while the screen is attached.
        val activity = requireActivity()
        InterstitialDialogController(activity, layoutInflater).showDeleteDetailDialog(
            Dialog(activity), "Audio", id, null, null, audioViewModel, null, null,
            NavHostFragment.findNavController(this)
        )
    }
}
