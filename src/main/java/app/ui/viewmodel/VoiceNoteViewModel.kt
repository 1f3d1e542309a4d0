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
        viewModelScope.launch { VoiceNoteLoadCoroutine(this@VoiceNoteViewModel).execute() }
    }

    fun delete(id: Int) {
        viewModelScope.launch { VoiceNoteDeleteCoroutine(this@VoiceNoteViewModel, id).execute() }
    }

    fun deleteAll() {
        viewModelScope.launch { VoiceNoteDeleteAllCoroutine(this@VoiceNoteViewModel).execute() }
    }
}
