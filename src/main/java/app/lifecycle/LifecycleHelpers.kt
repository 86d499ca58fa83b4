package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** The profile tabs' lifecycle helpers, on the fragment's view. */
object LifecycleHelpers {
    fun scopeOf(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope

    /** Runs [block] (a coroutine body) each time the view reaches [state], cancelled below it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun repeatOnState(fragment: Fragment, state: Lifecycle.State, block: Any) =
        fragment.viewLifecycleOwner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
}
