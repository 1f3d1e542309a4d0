package app.ui.viewmodel

import kotlinx.coroutines.delay

class GetAllVoiceNotesRunner(val viewModel: VoiceNoteViewModel) {
    suspend fun run() {
        delay(100)
        val allNotes = viewModel.repository.voiceNoteDao.getDeletedVoiceNotes()
        // Runs on the caller's dispatcher; run() returns only when the flow completes.
        allNotes.collect(VoiceNoteListCollector(viewModel))
    }
}
