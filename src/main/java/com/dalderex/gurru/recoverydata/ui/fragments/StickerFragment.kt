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
import app.click.DocumentActionClickListener
import app.click.StickerAdapter
import app.click2.GifStickerDocsNavListener
import app.click2.GifStickerNavListener
import app.click2.GifStickerVoiceNavListener
import app.databinding.FragmentStickerBinding
import app.dialogs.InterstitialDialogController
import app.dialogs.UiState
import app.ui.viewmodel.StickerViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

/** Stickers screen: the recovered (deleted) stickers, newest first, in a grid. */
class StickerFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var stickerViewModel: StickerViewModel

    /** The dialog the "delete all" confirmation is shown in. */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: FragmentStickerBinding? = null

    private lateinit var adapter: StickerAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        stickerViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStickerBinding.inflate(inflater, container, false)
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
        highlight(bar.stickers, R.color.green, activity)
        bar.stickers.setOnClickListener(DocumentActionClickListener(bar.stickers, activity, 1))
        bar.documents.setOnClickListener(GifStickerDocsNavListener(this, 1))
        bar.audios.setOnClickListener(GifStickerNavListener(this, 1))
        bar.voices.setOnClickListener(GifStickerVoiceNavListener(this, 1))
        bar.photos.setOnClickListener { navigate(R.id.action_stickers_to_images) }
        bar.videos.setOnClickListener { navigate(R.id.action_stickers_to_videos) }
        bar.gifs.setOnClickListener { navigate(R.id.action_stickers_to_gifFragment) }

        adapter = StickerAdapter(activity)
        adapter.onStickerClickListener = { path -> openSticker(path) }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            stickerViewModel.result.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener {
            val activity = requireActivity()
            InterstitialDialogController(activity, layoutInflater).showDeleteAllDialog(
                dialog!!, "Sticker", null, null, null, null, null, stickerViewModel, null, null
            )
            true
        }
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<Sticker>>) {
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

    /** Shows the sticker in the preview dialog, whose share button sends the file. */
    private fun openSticker(path: String) {
        val activity = requireActivity()
        InterstitialDialogController(activity, layoutInflater).showStickerPreview(path, File(path).extension, Dialog(activity))
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
