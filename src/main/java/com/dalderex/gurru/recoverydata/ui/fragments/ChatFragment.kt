/*
 * Lists the recovered chats from the injected chat view model, which loads once in onCreate. Its
 * state flow is collected while the view exists. Success replaces the adapter's list through its
 * differ, Error clears the list and shows the empty text, and Loading only hides that text,
 * keeping any rows already shown. Tapping a chat navigates to the detail screen with the chat's
 * name under "name", the key that screen reads. The options menu opens a delete-all dialog given
 * this view model.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ChatAdapter
import app.databinding.FragmentChatBinding
import app.dialogs.InterstitialDialogController
import app.dialogs.UiState
import app.ui.viewmodel.ChatViewModel
import app.util.setVisible
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.data.db.entities.Chat
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The recovered chats, newest first. A chat opens its messages; the menu deletes all chats.
 */
class ChatFragment : Fragment() {

    /** Set by the injector (di.DaggerAppComponent). */
    lateinit var chatViewModel: ChatViewModel

    /** The delete-all dialog while it is open. */
    var dialog: Dialog? = null

    private var binding: FragmentChatBinding? = null
    private var uiScope: CoroutineScope? = null
    private val chatAdapter = ChatAdapter()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
        // This is called once per fragment instance, so recreating the view after back navigation
        // does not reload the chats.
        chatViewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val chatBinding = FragmentChatBinding.inflate(inflater, container, false)
        binding = chatBinding
        return chatBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatBinding = binding!!
        chatAdapter.onChatClick = { chat ->
            val args = Bundle()
            args.putString("name", chat.name)
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_chat_to_chatDetailFragment, args)
        }
        chatBinding.chatList.layoutManager = LinearLayoutManager(requireContext())
        chatBinding.chatList.adapter = chatAdapter

        val scope = MainScope()
        uiScope = scope
        scope.launch {
            // The collector is cancelled with the scope in onDestroyView, so no state reaches a
            // destroyed view; the binding check in showChats covers an update already under way.
            chatViewModel.mutableChats.collect { state -> showChats(state) }
        }
    }

    private fun showChats(state: UiState<List<Chat>>) {
        val chatBinding = binding ?: return
        when (state) {
            is UiState.Success -> {
                // submitList diffs in the background and keeps the old rows on screen until the
                // new ones are ready.
                chatAdapter.differ.submitList(state.data)
                chatBinding.noChat.setVisible(false)
            }
            is UiState.Error -> {
                chatAdapter.differ.submitList(emptyList())
                chatBinding.noChat.setVisible(true)
            }
            UiState.Loading -> chatBinding.noChat.setVisible(false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.chat_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete_all_chats) {
            // The dialog is kept in the field while it is open. The controller gets it together
            // with "Chat" and the chat view model; the other slots are left null.
            val deleteDialog = Dialog(requireActivity())
            dialog = deleteDialog
            InterstitialDialogController(requireActivity(), layoutInflater).showDeleteAllDialog(
                deleteDialog, "Chat", chatViewModel, null, null, null, null, null, null, null
            )
            // Returning true consumes the click; any other item falls through to super.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The collector is stopped before the binding is cleared.
     */
    override fun onDestroyView() {
        uiScope?.cancel()
        uiScope = null
        binding = null
        super.onDestroyView()
    }
}
