/*
 * GetAllVoiceNotesRunner collects into this class, which sets voiceNoteState from each emitted
 * list.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote
import kotlinx.coroutines.flow.FlowCollector

class VoiceNoteListCollector(val viewModel: VoiceNoteViewModel) :
    FlowCollector<List<VoiceNote>> {
    override suspend fun emit(value: List<VoiceNote>) {
        // An empty list yields an Error that replaces any earlier Success; otherwise the list is
        // wrapped in a Success.
        if (value.isEmpty())
            viewModel.voiceNoteState.value = UiState.Error("no voiceNote found")
        else
            viewModel.voiceNoteState.value = UiState.Success(value)
    }
}
