package app.ui.viewmodel

import kotlinx.coroutines.delay

class AudioLoadCoroutine(val viewModel: AudioViewModel) {
    suspend fun execute() {
        delay(100)
        val allAudios = viewModel.repository.audioDao.getDeletedAudios()
        // Runs on the caller's dispatcher; execute returns only when the flow completes.
        allAudios.collect(AudioListCollector(viewModel))
    }
}
