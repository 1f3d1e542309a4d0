/*
 * Looks up one conversation by package name through the chat DAO on the IO dispatcher and exposes
 * its chat list as read-only state. Loading stays true until the lookup returns, then goes false
 * whether or not a match exists.
 */
package app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatDetailViewModel(private val repository: ChatRepository) : ViewModel() {
    /**
     * Null before any load and also when no conversation matches; loading tells the two apart.
     */
    private val _chats = MutableStateFlow<List<Conversation>?>(null)
    val chats: StateFlow<List<Conversation>?> = _chats.asStateFlow()

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    fun loadAllChat(packageName: String) {
        viewModelScope.launch {

            // Move blocking DB access to IO
            withContext(Dispatchers.IO) {
                val chat = async {
                    repository.chatDao.getByName(packageName)
                }.await()

                Log.d("User", "user found : " + chat?.name)

                // Results are written back on Main; loading is cleared before chats is set.
                withContext(Dispatchers.Main) {
                    _loading.value = false
                    if (chat != null) {
                        _chats.value = chat.allChats
                    }
                    else {
                        _chats.value = null
                    }
                }
            }

        }
    }

}
