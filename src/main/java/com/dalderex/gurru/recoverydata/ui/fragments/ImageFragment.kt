/*
 * Fills in the shared media-list screen for photos. It shows the image view model's rows in a
 * three-column grid and tints the photos tab. A tap opens the media viewer with the image
 * serialised as JSON under "image".
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ImageAdapter
import app.click.ImageMenuClick
import app.click.NavAudiosClick
import app.click.NavGifOrAudiosClick
import app.click.NavStickersOrVideosClick
import app.click.NavVoiceNoteOrDismissClick
import app.click.TintPhotosClick
import app.databinding.MediaListBinding
import app.databinding.MediaCategoryBarBinding
import app.ui.handlers.DialogNavClickListener
import app.ui.handlers.NotificationAccessNavClickListener
import app.ui.viewmodel.ImageViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Image

/** Photos screen: the recovered (deleted) images, newest first, in a grid. */
class ImageFragment : MediaListFragment<Image, MediaListBinding>({ inflater, parent, attach ->
    MediaListBinding.inflate(inflater, R.layout.fragment_image, parent, attach)
}) {
    /** Set by the injector in onAttach. */
    lateinit var imageViewModel: ImageViewModel

    // The base calls this in onCreate, once per fragment instance; rows is collected from
    // onViewCreated on.
    override fun loadRows() = imageViewModel.load()

    override fun rows() = imageViewModel.result

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.photos, R.color.green, activity)
        // Every tab here gets a handler object built from this fragment or the activity; none of
        // them uses a direct navigation action.
        bar.photos.setOnClickListener(TintPhotosClick(bar.photos, activity))
        bar.videos.setOnClickListener(NotificationAccessNavClickListener(this, 2))
        bar.audios.setOnClickListener(NavAudiosClick(this))
        bar.voices.setOnClickListener(NavVoiceNoteOrDismissClick(this, 0))
        bar.documents.setOnClickListener(DialogNavClickListener(this, 1))
        bar.gifs.setOnClickListener(NavGifOrAudiosClick(this, 0))
        bar.stickers.setOnClickListener(NavStickersOrVideosClick(this, 0))
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Image> {
        val adapter = ImageAdapter(activity)
        // Gson serialises the whole Image object, so every field it holds ends up in the
        // navigation arguments.
        adapter.onImageClickListener = { image -> openInViewer("image", image) }
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = adapter
        return adapter.differ
    }

    // The delete-all item's handler is built with this fragment.
    override fun deleteAllClick() = ImageMenuClick(this)
}
