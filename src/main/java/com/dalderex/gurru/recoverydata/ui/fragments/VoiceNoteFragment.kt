/*
 * Fills the list-screen hooks of AdMediaListFragment for voice notes. Rows come from
 * VoiceNoteViewModel's load and voiceNoteState, and a VoiceNoteAdapter shows them through its
 * AsyncListDiffer. A swipe deletes a note by id through the same view model. The category bar
 * marks the voices tab and gives each other tab its own click listener. A tap on a row finds the
 * note by path in the differ's current list and opens it after an interstitial. voiceViewModel
 * must be injected before loadRows, rows or a swipe reads it.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.VoiceNoteAdapter
import app.click.NavGifOrAudiosClick
import app.click.NavStickersOrVideosClick
import ads.VoiceNoteAdLoader
import app.click.VoiceNoteMenuItemListener
import app.click.NavStickersOrExitClick
import app.click.VoiceNoteTabClickListener
import app.click.VoiceNoteToDocumentsListener
import app.databinding.MediaCategoryBarBinding
import app.databinding.VoiceNoteBinding
import app.ui.handlers.DialogNavClickListener
import app.ui.handlers.OnboardingClickListener
import app.ui.viewmodel.VoiceNoteViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote

/** Voice notes screen: the recovered (deleted) voice notes, newest first, with a banner under the list. */
class VoiceNoteFragment : AdMediaListFragment<VoiceNote, VoiceNoteBinding>(VoiceNoteBinding::inflate) {
    /** Set by the injector in onAttach. */
    lateinit var voiceViewModel: VoiceNoteViewModel

    override fun loadRows() = voiceViewModel.load()

    override fun rows() = voiceViewModel.voiceNoteState

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        // The voices tab is coloured green as the current category; unlike the other tabs, its
        // listener gets the view and the activity rather than the fragment.
        highlight(bar.voices, R.color.green, activity)
        bar.voices.setOnClickListener(VoiceNoteTabClickListener(bar.voices, activity))
        bar.photos.setOnClickListener(DialogNavClickListener(this, 2))
        bar.videos.setOnClickListener(NavStickersOrVideosClick(this, 1))
        bar.audios.setOnClickListener(NavGifOrAudiosClick(this, 1))
        bar.documents.setOnClickListener(VoiceNoteToDocumentsListener(this))
        bar.gifs.setOnClickListener(OnboardingClickListener(this, 1))
        bar.stickers.setOnClickListener(NavStickersOrExitClick(this, 0))
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<VoiceNote> {
        val adapter = VoiceNoteAdapter()
        // A row reports only its path, so openVoiceNote must turn the path back into a VoiceNote.
        adapter.onItemClickListener = { path -> openVoiceNote(path) }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // A swiped row is removed by its database id, not by its path.
        deleteOnSwipe(list, activity) { voiceNote -> voiceViewModel.delete(voiceNote.id) }
        // The adapter's own differ is returned, so the list the base class reads is the one the
        // adapter draws.
        return adapter.differ
    }

    override fun deleteAllClick() = VoiceNoteMenuItemListener(this)

    override fun setUpAds() = VoiceNoteAdLoader(this, requireActivity()).run()

    /**
     * Plays the voice note in the viewer. A voice note has the fields of an audio, so the viewer
     * reads it as JSON under "audio".
     */
    private fun openVoiceNote(path: String) {
        // If no row in the current list has this path, for example because the list changed after
        // the tap, nothing opens; with duplicate paths the first match wins.
        val voiceNote = differ.currentList.firstOrNull { it.path == path } ?: return
        openAfterInterstitial("audio", voiceNote)
    }
}
