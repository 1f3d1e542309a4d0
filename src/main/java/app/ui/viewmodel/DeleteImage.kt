/*
 * Removes the image with the given id through the DAO on the IO dispatcher.
 */
package app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***** delete a single image */
suspend fun ImageViewModel.deleteImage(id: Int) {
    withContext(Dispatchers.IO) {
        repository.imageDao.deleteById(id)
    }
}
