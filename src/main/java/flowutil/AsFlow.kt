package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The values of a state that starts empty (null), from the first one set. */
fun <T : Any> StateFlow<T?>.asFlow(): Flow<T> = filterNotNull()
