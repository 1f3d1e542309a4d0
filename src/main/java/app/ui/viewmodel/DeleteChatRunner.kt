package app.ui.viewmodel

import com.dalderex.gurru.recoverydata.data.db.entities.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChatRunner(
    private val viewModel: ChatViewModel,
    private val chat: Chat
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The chat is deleted (matched by name) on IO; run() suspends until the write completes.
            viewModel.repository.chatDao.delete(chat)
        }
    }
}
