/*
 * Shows one chat's messages from the injected view model, which is asked in onCreate to load them
 * by the "name" argument. While the view exists, two main-thread collectors watch the loading flag
 * and the message list. Each emission from either flow redraws the whole screen from both current
 * values, so it does not matter which flow emits first. The scope and the binding live only
 * between onViewCreated and onDestroyView.
 */
package com.dalderex.gurru.recoverydata.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ConversationAdapter
import app.databinding.FragmentChatDetailBinding
import app.ui.viewmodel.ChatDetailViewModel
import app.util.setVisible
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The messages of one recovered chat (argument "name"); deleted messages have their own bubble.
 */
class ChatDetailFragment : Fragment() {

    /** Set by the injector (di.DaggerAppComponent). */
    lateinit var chatDetailViewModel: ChatDetailViewModel

    private var binding: FragmentChatDetailBinding? = null
    private var uiScope: CoroutineScope? = null
    private val conversationAdapter = ConversationAdapter()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the view model field is set before onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not once per view, so coming back from the back
        // stack does not reload the messages.
        chatDetailViewModel.loadAllChat(requireArguments().getString("name", ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detailBinding = FragmentChatDetailBinding.inflate(inflater, container, false)
        binding = detailBinding
        return detailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailBinding = binding!!
        detailBinding.messageList.layoutManager = LinearLayoutManager(requireContext())
        detailBinding.messageList.adapter = conversationAdapter

        // MainScope dispatches on the main thread, so showMessages can touch views; onDestroyView
        // cancels it.
        val scope = MainScope()
        uiScope = scope
        scope.launch {
            chatDetailViewModel.loading.collect { showMessages() }
        }
        scope.launch {
            chatDetailViewModel.chats.collect { showMessages() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMessages() {
        val detailBinding = binding ?: return
        val loading = chatDetailViewModel.loading.value
        val messages = chatDetailViewModel.chats.value ?: emptyList()
        conversationAdapter.conversations = messages
        // Replaces the adapter's whole list and rebinds every row instead of diffing.
        conversationAdapter.notifyDataSetChanged()
        // While loading, the spinner shows and the empty text is hidden. After loading, 0 messages
        // shows the empty text, while 3 messages hides it and scrolls to position 2, the last row.
        detailBinding.progress.setVisible(loading)
        detailBinding.noMessage.setVisible(!loading && messages.isEmpty())
        if (messages.isNotEmpty()) {
            detailBinding.messageList.scrollToPosition(messages.size - 1)
        }
    }

    override fun onDestroyView() {
        uiScope?.cancel()
        uiScope = null
        binding = null
        super.onDestroyView()
    }
}
