package app.dialogs

/** State of a screen's list: loading until the first emission, then the list or why it is empty. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
