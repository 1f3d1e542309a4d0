package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.click.VideoAdapter
import app.click2.NavChatOrAudiosClick
import app.click2.NavOrRateAppClick
import app.click2.NavVideosOrRateAppClick
import app.click2.NavVoiceNoteOrShareClick
import app.click2.VideoMenuItemListener
import app.click2.VideoToImagesListener
import app.databinding.FragmentVideoBinding
import app.dialogs.UiState
import app.ui.handlers.SettingsNavClickListener
import app.ui.viewmodel.VideoViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Video
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Videos screen: the recovered (deleted) videos, newest first, in a grid. */
class VideoFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var videoViewModel: VideoViewModel

    /** The dialog the "delete all" confirmation is shown in (VideoMenuItemListener makes a new one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: FragmentVideoBinding? = null

    private lateinit var adapter: VideoAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        videoViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVideoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val activity = requireActivity()
        dialog = Dialog(activity)

        // The category bar: this screen's tab is tinted, the others move to their screens.
        val bar = binding.categories
        highlight(bar.videos, R.color.green, activity)
        bar.videos.setOnClickListener { highlight(bar.videos, R.color.green, activity) }
        bar.photos.setOnClickListener(VideoToImagesListener(this))
        bar.audios.setOnClickListener(NavChatOrAudiosClick(this, 1))
        bar.voices.setOnClickListener(NavVideosOrRateAppClick(this, 2))
        bar.documents.setOnClickListener(NavOrRateAppClick(this, 2))
        bar.gifs.setOnClickListener(SettingsNavClickListener(this, 2))
        bar.stickers.setOnClickListener(NavVoiceNoteOrShareClick(this, 2))

        adapter = VideoAdapter(activity)
        adapter.onVideoClickListener = { video -> openVideo(video) }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            videoViewModel.videosState.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(VideoMenuItemListener(this))
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<Video>>) {
        val binding = binding ?: return
        when (state) {
            is UiState.Success -> {
                adapter.differ.submitList(state.data)
                binding.recyclerView.setVisible(true)
                binding.empty.setVisible(false)
            }
            is UiState.Error -> {
                adapter.differ.submitList(emptyList())
                binding.recyclerView.setVisible(false)
                binding.empty.setVisible(true)
            }
            UiState.Loading -> Unit
        }
    }

    /** Opens the video in the viewer, which reads it as JSON under "video". */
    private fun openVideo(video: Video) {
        val args = Bundle()
        args.putString("video", Gson().toJson(video))
        NavHostFragment.findNavController(this).navigate(R.id.mediaViewFragment, args)
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
