package app.ui.viewmodel

import kotlinx.coroutines.delay

class GetAllAudiosRunner(val viewModel: AudioViewModel) {
    suspend fun run() {
        delay(100)
        val allAudios = viewModel.repository.audioDao.getDeletedAudios()
        // Runs on the caller's dispatcher; run() returns only when the flow completes.
        allAudios.collect(AudioListCollector(viewModel))
    }
}
