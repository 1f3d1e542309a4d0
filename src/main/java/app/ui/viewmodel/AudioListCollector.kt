/*
 * Turns each Audio list that the flow emits into the view model's audioState.
 */
package app.ui.viewmodel

import app.dialogs.UiState
import com.dalderex.gurru.recoverydata.data.db.entities.Audio
import kotlinx.coroutines.flow.FlowCollector

class AudioListCollector(val viewModel: AudioViewModel) : FlowCollector<List<Audio>> {
    override suspend fun emit(value: List<Audio>) {
        // An empty emission replaces any earlier Success with an Error.
        if (value.isEmpty())
            viewModel.audioState.value = UiState.Error("no audio found")
        else
            viewModel.audioState.value = UiState.Success(value)
    }
}
