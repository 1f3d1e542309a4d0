/*
 * Home screen with four buttons, whose handlers are built from this fragment, and the recovered
 * chats below them. The chat view model is built here instead of coming from the injector, and it
 * is loaded in onCreate. Its state flow is collected on the main thread while the view exists:
 * Success fills the list, Error empties it and shows the empty text, and Loading only hides that
 * text. Tapping a chat navigates to its detail screen with the chat's name under "name".
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ChatAdapter
import app.click.NavChatOrAudiosClick
import app.click.NavOrMoreAppsClick
import app.click.NavVideosOrRateAppClick
import app.click.NavVoiceNoteOrShareClick
import app.databinding.FragmentHomeBinding
import app.dialogs.UiState
import app.ui.viewmodel.ChatRepository
import app.ui.viewmodel.ChatViewModel
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb
import com.dalderex.gurru.recoverydata.data.db.entities.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Home screen: buttons to the chats and photos, share app and more apps, and the recovered chats.
 * A chat opens its messages.
 */
class HomeFragment : Fragment() {

    companion object {
        /** Read by the home click handlers of app.click. */
        const val COMPANION_ID = 0
    }

    private var binding: FragmentHomeBinding? = null
    private var uiScope: CoroutineScope? = null
    private val chatAdapter = ChatAdapter()
    /**
     * It is assigned in onCreate, before any view exists, so onViewCreated can use it.
     */
    lateinit var chatViewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Home is not in the injector map, so its chat view model comes from a plain factory; the
        // fragment's ViewModelStore clears it with the fragment.
        val dao = WhatsAppRecoveryDb.getInstance(requireContext()).chatDao
        // When the fragment is recreated after a configuration change, ViewModelProvider returns
        // the existing view model, so the factory runs only for a fresh owner. load still runs
        // again on the existing view model.
        chatViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(ChatViewModel(ChatRepository(dao)))!!
        }).get(ChatViewModel::class.java)
        chatViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val homeBinding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = homeBinding
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeBinding = binding!!
        // The videos screen uses the same handler classes, with other numbers.
        homeBinding.chatsButton.setOnClickListener(NavChatOrAudiosClick(this, 0))
        homeBinding.photosButton.setOnClickListener(NavVideosOrRateAppClick(this, 1))
        homeBinding.shareButton.setOnClickListener(NavVoiceNoteOrShareClick(this, 1))
        homeBinding.moreAppsButton.setOnClickListener(NavOrMoreAppsClick(this, 1))

        // This does the same thing as on the chats screen, but through this screen's own action to
        // the detail screen.
        chatAdapter.onChatClick = { chat ->
            val args = Bundle()
            args.putString("name", chat.name)
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_homeFragment_to_chatDetailFragment, args)
        }
        homeBinding.chatList.layoutManager = LinearLayoutManager(requireContext())
        homeBinding.chatList.adapter = chatAdapter

        val scope = MainScope()
        uiScope = scope
        scope.launch {
            chatViewModel.mutableChats.collect { state -> showChats(state) }
        }
    }

    private fun showChats(state: UiState<List<Chat>>) {
        val homeBinding = binding ?: return
        when (state) {
            is UiState.Success -> {
                chatAdapter.differ.submitList(state.data)
                homeBinding.noChat.setVisible(false)
            }
            is UiState.Error -> {
                chatAdapter.differ.submitList(emptyList())
                homeBinding.noChat.setVisible(true)
            }
            // Loading leaves the rows already submitted in place.
            UiState.Loading -> homeBinding.noChat.setVisible(false)
        }
    }

    override fun onDestroyView() {
        // The collector is stopped before the binding is cleared, so showChats cannot run on a
        // destroyed view; the binding check covers an update already queued.
        uiScope?.cancel()
        uiScope = null
        binding = null
        super.onDestroyView()
    }
}
