package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***** delete all videos from the database */
suspend fun VideoViewModel.deleteAllVideos() {
    // Runs the video delete on the IO dispatcher, suspending until it completes.
    withContext(Dispatchers.IO) {
        repository.videoDao.deleteAll()
    }
}
