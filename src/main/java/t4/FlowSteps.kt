package t4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * R8's one-argument flow step that the view models put over a combined flow before exposing it: equal values in a row
 * reach the collectors once. It stood in kotlin.jvm.internal.l_2 as s (one caller imports this under that name); a
 * class in the kotlin package is loaded outside Robolectric's sandbox, which holds kotlinx's Flow, so it can't take one.
 */
object FlowSteps {
    @JvmStatic
    fun <T> s(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
