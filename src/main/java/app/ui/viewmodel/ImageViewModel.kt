/*
 * Keeps the deleted-image list in result, starting at Loading; load fills it through getAllImages,
 * while delete and deleteAll each run in their own coroutine in viewModelScope, cancelled when the
 * view model is cleared.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Image
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImageViewModel(val repository: ImageRepository) : ViewModel() {
    val result = MutableStateFlow<UiState<List<Image>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { getAllImages() }
    }

    fun delete(id: Int) {
        viewModelScope.launch { deleteImage(id) }
    }

    fun deleteAll() {
        viewModelScope.launch { deleteAllImages() }
    }
}
