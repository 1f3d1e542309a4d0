/*
 * Keeps deleted voice notes in voiceNoteState, starting at Loading; each action builds a fresh
 * runner around this view model and runs it in viewModelScope, where load's runner collects the
 * DAO flow into a VoiceNoteListCollector.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VoiceNoteViewModel(val repository: VoiceNoteRepository) : ViewModel() {
    val voiceNoteState = MutableStateFlow<UiState<List<VoiceNote>>>(UiState.Loading)

    fun load() {
        viewModelScope.launch { GetAllVoiceNotesRunner(this@VoiceNoteViewModel).run() }
    }

    fun delete(id: Int) {
        viewModelScope.launch { DeleteVoiceNoteRunner(this@VoiceNoteViewModel, id).run() }
    }

    fun deleteAll() {
        viewModelScope.launch { DeleteAllVoiceNotesRunner(this@VoiceNoteViewModel).run() }
    }
}
