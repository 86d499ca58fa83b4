/*
 * Binds a MutableStateFlow to a numbered field slot of a ViewDataBinding. A null flow drops the
 * slot's listener, and a new or different flow instance replaces it. Passing the same instance
 * again, compared by identity, leaves the slot untouched.
 */
package androidx.databinding

import app.task.IndexedCallback
import kotlinx.coroutines.flow.MutableStateFlow

object BindingUtils {
    @JvmField
    val sPool = IndexedCallback(9)

    @JvmStatic
    fun bindValue(viewDataBinding: ViewDataBinding, index: Int, stateFlow: MutableStateFlow<Any?>?) {
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            val pool = sPool
            if (stateFlow == null) {
                val listener = viewDataBinding.mLocalFieldObservers[index]
                listener?.unregister()
            } else {
                val listener = viewDataBinding.mLocalFieldObservers[index]
                if (listener == null) {
                    viewDataBinding.registerTo(index, stateFlow, pool)
                } else if (listener.target !== stateFlow) {
                    listener.unregister()
                    viewDataBinding.registerTo(index, stateFlow, pool)
                }
            }
        } finally {
            // This runs in finally, so the flag is cleared even when registration throws.
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }
}
