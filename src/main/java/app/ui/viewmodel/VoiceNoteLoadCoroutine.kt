package app.ui.viewmodel

import kotlinx.coroutines.delay

class VoiceNoteLoadCoroutine(val viewModel: VoiceNoteViewModel) {
    suspend fun execute() {
        delay(100)
        val allNotes = viewModel.repository.voiceNoteDao.getDeletedVoiceNotes()
        // Runs on the caller's dispatcher; execute returns only when the flow completes.
        allNotes.collect(VoiceNoteListCollector(viewModel))
    }
}
