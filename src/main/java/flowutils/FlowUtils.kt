package flowutils

import kotlinx.coroutines.flow.Flow

/** The flow helpers under the name the feed and video-list collectors give them; collecting is t4's. */
object FlowUtils {
    /** Hands each value of [flow] to [action], in order, until the flow ends. */
    suspend fun <T> collectWith(flow: Flow<T>, action: suspend (T) -> Unit) = t4.collectWith(flow, action)

    /** [flow] itself, read as a plain flow. */
    fun <T> asFlow(flow: Flow<T>): Flow<T> = flow
}
