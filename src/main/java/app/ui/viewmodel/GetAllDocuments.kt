package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * get  documents from the database
 * as a flow and this is asynchronous task
 * this function should only be called
 * in a coroutine or it won't work
 */
suspend fun DocumentViewModel.getAllDocuments() {
    delay(100)
    // Each emitted list overwrites result; an empty one becomes an Error, so callers never see an
    // empty Success.
    this.repository.documentDao.getDeletedDocuments().collect { list ->
        if (list.isEmpty()) {
            result.value = UiState.Error("no document found")
        } else {
            result.value = UiState.Success(data = list)
        }
    }
}
