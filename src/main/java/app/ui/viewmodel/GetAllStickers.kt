/*
 * After a 100 ms pause, collects the sticker DAO's deleted-stickers flow, turning each emission
 * into Error when empty, otherwise Success.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/***get all the stickers */
suspend fun StickerViewModel.getAllStickers() {
    delay(100)
    this.repository.stickerDao.getDeletedStickers().collect { list ->
        if (list.isEmpty()) {
            result.value = UiState.Error("no stickers found")
        } else {
            result.value = UiState.Success(data = list)
        }
    }
}
