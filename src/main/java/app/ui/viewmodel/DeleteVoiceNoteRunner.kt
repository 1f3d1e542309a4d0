package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteVoiceNoteRunner(val viewModel: VoiceNoteViewModel, val voiceNoteId: Int) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // voiceNoteId is passed unchecked; run() resumes only after deleteById returns on
            // IO.
            viewModel.repository.voiceNoteDao.deleteById(voiceNoteId)
        }
    }
}
