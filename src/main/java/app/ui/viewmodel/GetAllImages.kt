package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * get  AllImages from the database
 * as a flow and this is asynchronous task
 * this function should only be called
 * in a coroutine or it won't work
 */
suspend fun ImageViewModel.getAllImages() {
    delay(100)
    // Collection suspends the caller while the flow emits; each list overwrites result, and an
    // empty one becomes an Error.
    this.repository.imageDao.getDeletedImages().collect { list ->
        if (list.isEmpty()) {
            result.value = UiState.Error("no image found")
        } else {
            result.value = UiState.Success(data = list)
        }
    }
}
