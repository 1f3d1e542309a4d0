/*
 * Deletes all documents through the view model's document DAO on IO, suspending the caller until
 * it returns.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllDocumentsRunner(
    private val viewModel: DocumentViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.repository.documentDao.deleteAll()
        }
    }
}
