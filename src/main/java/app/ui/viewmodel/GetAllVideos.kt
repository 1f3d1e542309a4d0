/*
 * After a short delay, publishes each emission of the deleted-videos flow to videosState, turning
 * an empty list into an error state.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

suspend fun getAllVideos(viewModel: VideoViewModel) {
    delay(100)
    // collect suspends while the flow emits, so this returns only once the flow completes.
    viewModel.repository.videoDao.getDeletedVideos().collect { data ->
        if (data.isEmpty()) {
            viewModel.videosState.value = UiState.Error("no videos found")
        } else {
            viewModel.videosState.value = UiState.Success(data)
        }
    }
}
