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
import app.click.ActionClickListener
import app.click.GifAdapter
import app.click2.GifMenuItemListener
import app.click2.GifStickerDocsNavListener
import app.click2.GifStickerNavListener
import app.click2.GifStickerVoiceNavListener
import app.databinding.FragmentGifBinding
import app.dialogs.InterstitialDialogController
import app.dialogs.UiState
import app.ui.viewmodel.GifViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Gif
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** GIFs screen: the recovered (deleted) GIFs, newest first, in a grid. */
class GifFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var gifViewModel: GifViewModel

    /** The dialog the "delete all" confirmation is shown in (GifMenuItemListener reuses this one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: FragmentGifBinding? = null

    private lateinit var adapter: GifAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        gifViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGifBinding.inflate(inflater, container, false)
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
        highlight(bar.gifs, R.color.green, activity)
        bar.gifs.setOnClickListener(ActionClickListener(bar.gifs, activity, 1))
        bar.photos.setOnClickListener(GifStickerNavListener(this, 0))
        bar.videos.setOnClickListener(GifStickerVoiceNavListener(this, 0))
        bar.audios.setOnClickListener(GifStickerDocsNavListener(this, 0))
        bar.voices.setOnClickListener { navigate(R.id.action_gifFragment_to_voiceNoteFragment) }
        bar.documents.setOnClickListener { navigate(R.id.action_gifFragment_to_documents) }
        bar.stickers.setOnClickListener { navigate(R.id.action_gifFragment_to_stickers) }

        adapter = GifAdapter(activity)
        adapter.onItemClickListener = { path -> openGif(path) }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            gifViewModel.result.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(GifMenuItemListener(this))
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<Gif>>) {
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

    private fun navigate(actionId: Int) {
        NavHostFragment.findNavController(this).navigate(actionId)
    }

    /** Plays the GIF in the preview dialog, whose share button sends the file. */
    private fun openGif(path: String) {
        val activity = requireActivity()
        InterstitialDialogController(activity, layoutInflater).showStickerPreview(path, "gif", Dialog(activity))
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
