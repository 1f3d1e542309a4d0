/*
 * Keeps the deleted-GIF list in result, starting at Loading; load fills it through getAllGifs and
 * deleteAll runs deleteAllGifs, each launched in viewModelScope.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Gif
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GifViewModel(val repository: GifRepository) : ViewModel() {
    val result = MutableStateFlow<UiState<List<Gif>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { getAllGifs() }
    }

    fun deleteAll() {
        viewModelScope.launch { deleteAllGifs() }
    }
}
