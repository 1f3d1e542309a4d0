/*
 * Exposes chat records to a screen: mutableChats starts at Loading, and each method launches a
 * runner in viewModelScope, so the work is cancelled once the view model is cleared.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Chat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatViewModel(val repository: ChatRepository) : ViewModel() {
    val mutableChats = MutableStateFlow<UiState<List<Chat>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { GetAllChatsRunner(this@ChatViewModel).run() }
    }

    /**
     * Takes a whole Chat rather than an Int id, unlike the audio delete.
     */
    fun delete(chat: Chat) {
        viewModelScope.launch { DeleteChatRunner(this@ChatViewModel, chat).run() }
    }

    fun deleteAll() {
        viewModelScope.launch { DeleteAllChatsRunner(this@ChatViewModel).run() }
    }
}
