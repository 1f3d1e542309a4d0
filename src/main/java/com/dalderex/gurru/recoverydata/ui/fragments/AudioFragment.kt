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
import app.click.AudioAdapter
import app.click.SwipeToDeleteCallback
import app.click2.AudioAdSetupRunnable
import app.click2.AudioMenuClick
import app.click2.NavOrRateAppClick
import app.click2.NavStickersOrDismissClick
import app.click2.NavVideosOrRateAppClick
import app.click2.NavVoiceNoteOrShareClick
import app.click2.TintAudiosOrExitClick
import app.databinding.AdLayoutBinding
import app.dialogs.FileShareHelper
import app.dialogs.InterstitialDialogController
import app.dialogs.UiState
import app.ui.handlers.MainMenuClickListener
import app.ui.handlers.SettingsNavClickListener
import app.ui.viewmodel.AudioViewModel
import app.util.highlight
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Audio
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import facebookads.FacebookNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Audios screen: the recovered (deleted) audio files, newest first, with a banner under the list. */
class AudioFragment : Fragment() {
    /** Set by the injector in onAttach. */
    lateinit var audioViewModel: AudioViewModel

    /** The dialog the "delete all" confirmation is shown in (AudioMenuClick reuses this one). */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var binding: AdLayoutBinding? = null

    /** How many audios the list shows; the ads are set up when it first has some. */
    @JvmField
    var itemCount = 0

    @JvmField
    var bannerAdView: AdView? = null

    @JvmField
    var facebookNativeAd: FacebookNativeAd? = null

    private val interstitial = MediaListInterstitial()

    private lateinit var adapter: AudioAdapter

    /** Collects the view model's state while the view exists. */
    private var viewScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        audioViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdLayoutBinding.inflate(inflater, container, false)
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
        highlight(bar.audios, R.color.green, activity)
        bar.audios.setOnClickListener(TintAudiosOrExitClick(bar.audios, activity, 0))
        bar.photos.setOnClickListener(NavOrRateAppClick(this, 0))
        bar.videos.setOnClickListener(NavVideosOrRateAppClick(this, 0))
        bar.voices.setOnClickListener(NavVoiceNoteOrShareClick(this, 0))
        bar.documents.setOnClickListener(SettingsNavClickListener(this, 1))
        bar.gifs.setOnClickListener(MainMenuClickListener(this, 1))
        bar.stickers.setOnClickListener(NavStickersOrDismissClick(this, 0))

        adapter = AudioAdapter()
        adapter.onItemClick = { audio -> openAudio(audio) }
        adapter.onPathClick = { path -> FileShareHelper.shareFile(path, "audio", activity) }
        adapter.onIdClick = { id -> confirmDelete(id) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // A swipe to the left deletes the audio; the list follows the database.
        ItemTouchHelper(object : SwipeToDeleteCallback(activity) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                audioViewModel.delete(adapter.differ.currentList[viewHolder.bindingAdapterPosition].id)
            }
        }).attachToRecyclerView(binding.recyclerView)

        val scope = MainScope()
        viewScope = scope
        scope.launch {
            audioViewModel.audioState.collect { state -> show(state) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.media_menu, menu)
        menu.findItem(R.id.deleteAll).setOnMenuItemClickListener(AudioMenuClick(this))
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
    private fun show(state: UiState<List<Audio>>) {
        val binding = binding ?: return
        when (state) {
            is UiState.Success -> {
                adapter.differ.submitList(state.data)
                binding.recyclerView.setVisible(true)
                binding.empty.setVisible(false)
                val firstItems = itemCount == 0
                itemCount = state.data.size
                if (firstItems) AudioAdSetupRunnable(this, requireActivity()).run()
            }
            is UiState.Error -> {
                adapter.differ.submitList(emptyList())
                binding.recyclerView.setVisible(false)
                binding.empty.setVisible(true)
            }
            UiState.Loading -> Unit
        }
    }

    /** Plays the audio in the viewer, which reads it as JSON under "audio". */
    private fun openAudio(audio: Audio) {
        interstitial.show(requireActivity())
        val args = Bundle()
        args.putString("audio", Gson().toJson(audio))
        NavHostFragment.findNavController(this).navigate(R.id.mediaViewFragment, args)
    }

    /** Asks before deleting the audio with this row id. */
    private fun confirmDelete(id: Int) {
        val activity = requireActivity()
        InterstitialDialogController(activity, layoutInflater).showDeleteDetailDialog(
            Dialog(activity), "Audio", id, null, null, audioViewModel, null, null,
            NavHostFragment.findNavController(this)
        )
    }

    companion object {
        const val COMPANION_ID = 0
    }
}
