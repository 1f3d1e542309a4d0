/*
 * Fills in the shared media-list screen for videos. Rows come from the view model's videosState
 * flow and are shown in a three-column grid. A tap opens the media viewer with the video
 * serialised as JSON under "video".
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.VideoAdapter
import app.click.NavChatOrAudiosClick
import app.click.NavOrMoreAppsClick
import app.click.NavVideosOrRateAppClick
import app.click.NavVoiceNoteOrShareClick
import app.click.VideoMenuItemListener
import app.click.VideoToImagesListener
import app.databinding.MediaListBinding
import app.databinding.MediaCategoryBarBinding
import app.ui.handlers.SettingsNavClickListener
import app.ui.viewmodel.VideoViewModel
import app.util.highlight
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Video

/** Videos screen: the recovered (deleted) videos, newest first, in a grid. */
class VideoFragment : MediaListFragment<Video, MediaListBinding>({ inflater, parent, attach ->
    MediaListBinding.inflate(inflater, R.layout.fragment_video, parent, attach)
}) {
    /** Set by the injector in onAttach. */
    lateinit var videoViewModel: VideoViewModel

    // The base calls this in onCreate; rows is collected once the view exists.
    override fun loadRows() = videoViewModel.load()

    override fun rows() = videoViewModel.videosState

    override fun setUpTabs(bar: MediaCategoryBarBinding, activity: FragmentActivity) {
        highlight(bar.videos, R.color.green, activity)
        // Tapping the videos tab only tints it again; it navigates nowhere.
        bar.videos.setOnClickListener { highlight(bar.videos, R.color.green, activity) }
        // The other six tabs use handler objects built from this fragment. Four of these classes
        // are also used on the home screen, with other numbers.
        bar.photos.setOnClickListener(VideoToImagesListener(this))
        bar.audios.setOnClickListener(NavChatOrAudiosClick(this, 1))
        bar.voices.setOnClickListener(NavVideosOrRateAppClick(this, 2))
        bar.documents.setOnClickListener(NavOrMoreAppsClick(this, 2))
        bar.gifs.setOnClickListener(SettingsNavClickListener(this, 2))
        bar.stickers.setOnClickListener(NavVoiceNoteOrShareClick(this, 2))
    }

    override fun setUpList(list: RecyclerView, activity: FragmentActivity): AsyncListDiffer<Video> {
        val adapter = VideoAdapter(activity)
        // Gson serialises the whole Video object, as with images.
        adapter.onVideoClickListener = { video -> openInViewer("video", video) }
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = adapter
        return adapter.differ
    }

    // The delete-all item's handler is built with this fragment.
    override fun deleteAllClick() = VideoMenuItemListener(this)
}
