/*
 * Keeps the deleted-document list for one screen in result, which starts at Loading; load, delete
 * and deleteAll each launch in viewModelScope, so their work stops when the view model is cleared.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Document
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DocumentViewModel(val repository: DocumentRepository) : ViewModel() {
    val result = MutableStateFlow<UiState<List<Document>>>(UiState.Loading)

    /**
     * Each call launches another collector, which runs alongside any earlier one still running.
     */
    fun load() {
        viewModelScope.launch { getAllDocuments() }
    }

    fun delete(id: Int) {
        viewModelScope.launch { DeleteDocumentRunner(this@DocumentViewModel, id).run() }
    }

    fun deleteAll() {
        viewModelScope.launch { DeleteAllDocumentsRunner(this@DocumentViewModel).run() }
    }
}
