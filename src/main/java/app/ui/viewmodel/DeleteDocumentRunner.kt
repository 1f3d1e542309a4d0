/*
 * Deletes the single document with the given id through the document DAO on IO; run suspends until
 * finished.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDocumentRunner(
    private val viewModel: DocumentViewModel,
    private val documentId: Int
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.repository.documentDao.deleteById(documentId)
        }
    }
}
