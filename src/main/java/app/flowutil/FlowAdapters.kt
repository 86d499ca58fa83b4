package app.flowutil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Read-only views of the view models' state. */
object FlowAdapters {
    fun <T> wrap(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
}
