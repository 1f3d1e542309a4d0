package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**** delete all images from the database  */
suspend fun ImageViewModel.deleteAllImages() {
    // Moves the bulk delete onto the IO dispatcher; returns only once it completes.
    withContext(Dispatchers.IO) {
        repository.imageDao.deleteAll()
    }
}
