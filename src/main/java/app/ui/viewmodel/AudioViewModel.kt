/*
 * Exposes audio records to a screen: audioState starts at Loading, and each method launches a
 * runner in viewModelScope that reaches repository through this view model.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Audio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AudioViewModel(val repository: AudioRepository) : ViewModel() {
    val audioState = MutableStateFlow<UiState<List<Audio>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { GetAllAudiosRunner(this@AudioViewModel).run() }
    }

    /**
     * The id goes unchanged to audioDao.deleteById, which runs on the IO dispatcher.
     */
    fun delete(id: Int) {
        viewModelScope.launch { DeleteAudioRunner(this@AudioViewModel, id).run() }
    }

    fun deleteAll() {
        viewModelScope.launch { DeleteAllAudiosRunner(this@AudioViewModel).run() }
    }
}
