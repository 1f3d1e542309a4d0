/*
 * Keeps the deleted-video list in videosState, starting at Loading; load and delete hand this
 * instance to getAllVideos and deleteVideo, and each of the three actions is launched in
 * viewModelScope.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Video
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VideoViewModel(val repository: VideoRepository) : ViewModel() {
    val videosState = MutableStateFlow<UiState<List<Video>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { getAllVideos(this@VideoViewModel) }
    }

    fun delete(id: Int) {
        viewModelScope.launch { deleteVideo(this@VideoViewModel, id) }
    }

    fun deleteAll() {
        viewModelScope.launch { deleteAllVideos() }
    }
}
