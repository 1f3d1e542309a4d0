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
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.SwipeToDeleteCallback
import app.click.VoiceNoteAdapter
import app.click2.NavGifOrAudiosClick
import app.click2.NavStickersOrVideosClick
import app.click2.VoiceNoteAdLoader
import app.click2.VoiceNoteMenuItemListener
import app.click2.VoiceNoteNavListener
import app.click2.VoiceNoteTabClickListener
import app.click2.VoiceNoteToDocumentsListener
import app.databinding.VoiceNoteBinding
import app.dialogs.UiState
import app.ui.handlers.DialogNavClickListener
import app.ui.handlers.OnboardingClickListener
import app.ui.viewmodel.VoiceNoteViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import facebookads.FacebookNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Voice notes screen: the recovered (deleted) voice notes, newest first, with a banner under the list. */
class VoiceNoteFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var voiceViewModel: VoiceNoteViewModel

    /** The dialog the "delete all" confirmation is shown in (VoiceNoteMenuItemListener reuses this one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: VoiceNoteBinding? = null

    /** How many voice notes the list shows; the ads are set up when it first has some. */
    @JvmField
    var itemCount = 0

    @JvmField
    var bannerAdView: AdView? = null

    @JvmField
    var facebookNativeAd: FacebookNativeAd? = null

    private val interstitial = MediaListInterstitial()

    private lateinit var adapter: VoiceNoteAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        voiceViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VoiceNoteBinding.inflate(inflater, container, false)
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
        highlight(bar.voices, R.color.green, activity)
        bar.voices.setOnClickListener(VoiceNoteTabClickListener(bar.voices, activity))
        bar.photos.setOnClickListener(DialogNavClickListener(this, 2))
        bar.videos.setOnClickListener(NavStickersOrVideosClick(this, 1))
        bar.audios.setOnClickListener(NavGifOrAudiosClick(this, 1))
        bar.documents.setOnClickListener(VoiceNoteToDocumentsListener(this))
        bar.gifs.setOnClickListener(OnboardingClickListener(this, 1))
        bar.stickers.setOnClickListener(VoiceNoteNavListener(this, 0))

        adapter = VoiceNoteAdapter()
        adapter.onItemClickListener = { path -> openVoiceNote(path) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // A swipe to the left deletes the voice note; the list follows the database.
        ItemTouchHelper(object : SwipeToDeleteCallback(activity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                voiceViewModel.delete(adapter.differ.currentList[viewHolder.bindingAdapterPosition].id)
            }
        }).attachToRecyclerView(binding.recyclerView)

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            voiceViewModel.voiceNoteState.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(VoiceNoteMenuItemListener(this))
    }

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        bannerAdView?.destroy()
        bannerAdView = null
        itemCount = 0
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        interstitial.destroy()
        super.onDestroy()
    }

    /** Loads the interstitial from AdMob; with [fallback], Facebook when AdMob has none. */
    fun loadAdMobAd(activity: FragmentActivity, fallback: Boolean) {
        interstitial.loadAdMob(activity, fallback)
    }

    /** Loads the interstitial from Facebook; with [fallback], AdMob when Facebook has none. */
    fun loadFacebookAd(activity: FragmentActivity, fallback: Boolean) {
        interstitial.loadFacebook(activity, fallback)
    }

    /** Shows the list, or the empty text when there is nothing recovered. */
    private fun show(state: UiState<List<VoiceNote>>) {
        val binding = binding ?: return
        when (state) {
            is UiState.Success -> {
                adapter.differ.submitList(state.data)
                binding.recyclerView.setVisible(true)
                binding.empty.setVisible(false)
                val firstItems = itemCount == 0
                itemCount = state.data.size
                if (firstItems) VoiceNoteAdLoader(this, requireActivity()).run()
            }
            is UiState.Error -> {
                adapter.differ.submitList(emptyList())
                binding.recyclerView.setVisible(false)
                binding.empty.setVisible(true)
            }
            UiState.Loading -> Unit
        }
    }

    /**
     * Plays the voice note in the viewer. A voice note has the fields of an audio, so the viewer
     * reads it as JSON under "audio".
     */
    private fun openVoiceNote(path: String) {
        val voiceNote = adapter.differ.currentList.firstOrNull { it.path == path } ?: return
        interstitial.show(requireActivity())
        val args = Bundle()
        args.putString("audio", Gson().toJson(voiceNote))
        NavHostFragment.findNavController(this).navigate(R.id.mediaViewFragment, args)
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
