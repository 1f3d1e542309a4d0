package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** delete all gifs from the database */
suspend fun GifViewModel.deleteAllGifs() {
    // Runs the DAO delete on the IO dispatcher and suspends until it finishes.
    withContext(Dispatchers.IO) {
        repository.gifDao.deleteAll()
    }
}
