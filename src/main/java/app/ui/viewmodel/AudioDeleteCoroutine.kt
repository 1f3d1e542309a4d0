package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioDeleteCoroutine(val viewModel: AudioViewModel, val audioId: Int) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // audioId is passed unchecked; execute resumes only after deleteById returns on IO.
            viewModel.repository.audioDao.deleteById(audioId)
        }
    }
}
