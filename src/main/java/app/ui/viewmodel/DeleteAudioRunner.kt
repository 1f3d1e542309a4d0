package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAudioRunner(val viewModel: AudioViewModel, val audioId: Int) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // audioId is passed unchecked; run() resumes only after deleteById returns on IO.
            viewModel.repository.audioDao.deleteById(audioId)
        }
    }
}
