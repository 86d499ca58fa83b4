package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The state's values, current one first, as a plain flow (for operators such as debounce).
 */
fun <T> StateFlow<T>.toFlow(): Flow<T> = this

/**
 * R8's one-argument flow step (kotlin.jvm.internal.l_2.s) in a package that Robolectric loads inside its Android
 * sandbox: it loads the kotlin package outside, where a class that takes a coroutines type fails to link. Equal
 * values in a row reach the collectors once.
 */
object DistinctFlows {
    @JvmStatic
    fun <T> s(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
