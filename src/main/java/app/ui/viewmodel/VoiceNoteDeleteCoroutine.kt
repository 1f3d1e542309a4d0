package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceNoteDeleteCoroutine(val viewModel: VoiceNoteViewModel, val voiceNoteId: Int) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // voiceNoteId is passed unchecked; execute resumes only after deleteById returns on
            // IO.
            viewModel.repository.voiceNoteDao.deleteById(voiceNoteId)
        }
    }
}
