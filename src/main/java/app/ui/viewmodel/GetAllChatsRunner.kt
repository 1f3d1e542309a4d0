/*
 * Waits 100 ms, then collects the chat DAO's chat list and posts each emission to the view model,
 * as Error when it is empty and Success otherwise.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay

class GetAllChatsRunner(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        delay(100)
        viewModel.repository.chatDao.getAllChats().collect { chats ->
            if (chats.isEmpty()) {
                viewModel.mutableChats.value = UiState.Error("no chat found")
            } else {
                viewModel.mutableChats.value = UiState.Success(chats)
            }
        }
    }
}
