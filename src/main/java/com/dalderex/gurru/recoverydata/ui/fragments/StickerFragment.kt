/*
 * Fills in the shared media-list screen for stickers. It shows the sticker view model's rows in a
 * three-column grid and tints the stickers tab. A tap opens a preview dialog, and the delete-all
 * item confirms through the interstitial dialog controller with the sticker view model.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.DocumentActionClickListener
import app.click.StickerAdapter
import app.click.NavAudiosOrDocumentsClick
import app.click.NavImagesOrAudiosClick
import app.click.NavVideosOrVoiceNoteClick
import app.databinding.MediaListBinding
import app.databinding.MediaCategoryBarBinding
import app.dialogs.InterstitialDialogController
import app.ui.viewmodel.StickerViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker
import java.io.File

/** Stickers screen: the recovered (deleted) stickers, newest first, in a grid. */
class StickerFragment : MediaListFragment<Sticker, MediaListBinding>({ inflater, parent, attach ->
    MediaListBinding.inflate(inflater, R.layout.fragment_sticker, parent, attach)
}) {
    /** Set by the injector in onAttach. */
    lateinit var stickerViewModel: StickerViewModel

    // The base calls this in onCreate; rows is collected once the view exists.
    override fun loadRows() = stickerViewModel.load()

    override fun rows() = stickerViewModel.result

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.stickers, R.color.green, activity)
        // Four tabs get handler objects and the other three use direct navigation actions from
        // this screen.
        bar.stickers.setOnClickListener(DocumentActionClickListener(bar.stickers, activity, 1))
        bar.documents.setOnClickListener(NavAudiosOrDocumentsClick(this, 1))
        bar.audios.setOnClickListener(NavImagesOrAudiosClick(this, 1))
        bar.voices.setOnClickListener(NavVideosOrVoiceNoteClick(this, 1))
        bar.photos.setOnClickListener { navigate(R.id.action_stickers_to_images) }
        bar.videos.setOnClickListener { navigate(R.id.action_stickers_to_videos) }
        bar.gifs.setOnClickListener { navigate(R.id.action_stickers_to_gifFragment) }
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Sticker> {
        val adapter = StickerAdapter(activity)
        // The preview dialog shows the sticker; its share button sends the file.
        adapter.onStickerClickListener = { path ->
            InterstitialDialogController(activity, layoutInflater).showStickerPreview(path, File(path).extension, Dialog(activity))
        }
        // With three columns, 10 stickers fill four rows of 3, 3, 3 and 1.
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = adapter
        return adapter.differ
    }

    override fun deleteAllClick() = MenuItem.OnMenuItemClickListener {
        val activity = requireActivity()
        // Uses the dialog the base class creates in onViewCreated. The sticker view model goes in
        // its own slot and the other slots stay null.
        InterstitialDialogController(activity, layoutInflater).showDeleteAllDialog(
            dialog!!, "Sticker", null, null, null, null, null, stickerViewModel, null, null
        )
        // Returning true consumes the menu click.
        true
    }
}
