/*
 * Keeps the deleted-sticker list in result, starting at Loading; load fills it through
 * getAllStickers and deleteAll runs deleteAllStickers, both launched in viewModelScope.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StickerViewModel(val repository: StickerRepository) : ViewModel() {
    val result = MutableStateFlow<UiState<List<Sticker>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { getAllStickers() }
    }

    fun deleteAll() {
        viewModelScope.launch { deleteAllStickers() }
    }
}
