package app.ui.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

suspend fun getAllVideosCoroutine(viewModel: VideoData) {
    delay(100)
    // Collecting suspends while the flow emits; each emission overwrites videosState, and an empty
    // list becomes Error.
    viewModel.daoHolder.dao.getDeletedVideos().collect { data ->
        if (data.isEmpty()) {
            viewModel.videosState.value = ResultState.Error("no videos found")
        } else {
            viewModel.videosState.value = ResultState.Success(data)
        }
    }
}
