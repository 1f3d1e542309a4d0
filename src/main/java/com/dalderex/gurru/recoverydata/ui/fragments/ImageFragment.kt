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
import app.click.ImageAdapter
import app.click2.ImageMenuClick
import app.click2.NavAudiosClick
import app.click2.NavGifOrAudiosClick
import app.click2.NavStickersOrVideosClick
import app.click2.NavVoiceNoteOrDismissClick
import app.click2.TintPhotosClick
import app.databinding.FragmentImageBinding
import app.dialogs.UiState
import app.ui.handlers.DialogNavClickListener
import app.ui.handlers.MainMenuClickListener
import app.ui.viewmodel.ImageViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Image
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Photos screen: the recovered (deleted) images, newest first, in a grid. */
class ImageFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var imageViewModel: ImageViewModel

    /** The dialog the "delete all" confirmation is shown in (ImageMenuClick makes a new one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: FragmentImageBinding? = null

    private lateinit var adapter: ImageAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        imageViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentImageBinding.inflate(inflater, container, false)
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
        highlight(bar.photos, R.color.green, activity)
        bar.photos.setOnClickListener(TintPhotosClick(bar.photos, activity))
        bar.videos.setOnClickListener(MainMenuClickListener(this, 2))
        bar.audios.setOnClickListener(NavAudiosClick(this))
        bar.voices.setOnClickListener(NavVoiceNoteOrDismissClick(this, 0))
        bar.documents.setOnClickListener(DialogNavClickListener(this, 1))
        bar.gifs.setOnClickListener(NavGifOrAudiosClick(this, 0))
        bar.stickers.setOnClickListener(NavStickersOrVideosClick(this, 0))

        adapter = ImageAdapter(activity)
        adapter.onImageClickListener = { image -> openImage(image) }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            imageViewModel.result.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(ImageMenuClick(this))
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<Image>>) {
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

    /** Opens the image in the viewer, which reads it as JSON under "image". */
    private fun openImage(image: Image) {
        val args = Bundle()
        args.putString("image", Gson().toJson(image))
        NavHostFragment.findNavController(this).navigate(R.id.mediaViewFragment, args)
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
