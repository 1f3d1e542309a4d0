/*
 * Fills in the shared media-list screen for GIFs. It shows the GIF view model's rows in a
 * three-column grid and tints this screen's tab. A tap on a GIF opens a preview dialog for its
 * file.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.GifActionClickListener
import app.click.GifAdapter
import app.click.GifMenuItemListener
import app.click.NavAudiosOrDocumentsClick
import app.click.NavImagesOrAudiosClick
import app.click.NavVideosOrVoiceNoteClick
import app.databinding.MediaListBinding
import app.databinding.MediaCategoryBarBinding
import app.dialogs.InterstitialDialogController
import app.ui.viewmodel.GifViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Gif

/** GIFs screen: the recovered (deleted) GIFs, newest first, in a grid. */
class GifFragment : MediaListFragment<Gif, MediaListBinding>({ inflater, parent, attach ->
    MediaListBinding.inflate(inflater, R.layout.fragment_gif, parent, attach)
}) {
    /** Set by the injector in onAttach. */
    lateinit var gifViewModel: GifViewModel

    // The base calls this in onCreate; the flow from rows is collected once the view exists.
    override fun loadRows() = gifViewModel.load()

    override fun rows() = gifViewModel.result

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.gifs, R.color.green, activity)
        // The GIF tab is tinted green first. Four tabs get handler objects and the other three use
        // direct navigation actions.
        bar.gifs.setOnClickListener(GifActionClickListener(bar.gifs, activity, 1))
        bar.photos.setOnClickListener(NavImagesOrAudiosClick(this, 0))
        bar.videos.setOnClickListener(NavVideosOrVoiceNoteClick(this, 0))
        bar.audios.setOnClickListener(NavAudiosOrDocumentsClick(this, 0))
        bar.voices.setOnClickListener { navigate(R.id.action_gifFragment_to_voiceNoteFragment) }
        bar.documents.setOnClickListener { navigate(R.id.action_gifFragment_to_documents) }
        bar.stickers.setOnClickListener { navigate(R.id.action_gifFragment_to_stickers) }
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Gif> {
        val adapter = GifAdapter(activity)
        // The preview dialog plays the GIF; its share button sends the file.
        adapter.onItemClickListener = { path ->
            InterstitialDialogController(activity, layoutInflater).showStickerPreview(path, "gif", Dialog(activity))
        }
        // With three columns, a list of 7 GIFs fills rows of 3, 3 and 1.
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = adapter
        // This is returned to the base, which submits each loaded list to it.
        return adapter.differ
    }

    // The delete-all item's handler is built with this fragment.
    override fun deleteAllClick() = GifMenuItemListener(this)
}
