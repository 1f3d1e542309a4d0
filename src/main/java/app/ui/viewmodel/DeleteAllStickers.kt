/*
 * Runs the sticker DAO's deleteAll on the IO dispatcher, suspending until it returns.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** delete all the stickers */
suspend fun StickerViewModel.deleteAllStickers() {
    withContext(Dispatchers.IO) {
        repository.stickerDao.deleteAll()
    }
}
