/*
 * Clears every chat through the view model's chat DAO on IO; run suspends until done.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllChatsRunner(private val viewModel: ChatViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.repository.chatDao.deleteAll()
        }
    }
}
