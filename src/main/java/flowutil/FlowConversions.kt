package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state's values, current one first, as a plain flow (for operators such as debounce).
 */
fun <T> StateFlow<T>.toFlow(): Flow<T> = this
