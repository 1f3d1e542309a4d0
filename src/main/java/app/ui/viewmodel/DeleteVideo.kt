/*
 * Deletes one stored video by id on the IO dispatcher, returning once the DAO call finishes.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteVideo(viewModel: VideoViewModel, videoId: Int) {
    withContext(Dispatchers.IO) {
        viewModel.repository.videoDao.deleteById(videoId)
    }
}
