/*
 * Waits briefly, then mirrors each list from the gif DAO's deleted-gifs flow into result, turning
 * an empty list into an error state.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**** get all gifs in the database*/
suspend fun GifViewModel.getAllGifs() {
    delay(100)
    this.repository.gifDao.getDeletedGifs().collect { list ->
        if (list.isEmpty()) {
            result.value = UiState.Error("no gifs found")
        } else {
            result.value = UiState.Success(data = list)
        }
    }
}
