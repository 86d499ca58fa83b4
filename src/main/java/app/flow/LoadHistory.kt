package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The search history once it is loaded (null means not loaded yet). */
fun <T : Any> StateFlow<T?>.asLoadHistoryJob(): Flow<T> = filterNotNull()
