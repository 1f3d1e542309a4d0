/*
 * Calls the audio DAO's deleteAll on the IO dispatcher, and run() suspends until that call
 * returns.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllAudiosRunner(val viewModel: AudioViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.repository.audioDao.deleteAll()
        }
    }
}
