/*
 * Adapts a Kotlin function to the Tasks OnSuccessListener interface: when the task succeeds, its
 * result, possibly null, goes straight to the function.
 */
package app.profile.continuation

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(val kind: Int, val function: Function1<Any?, Unit>) : OnSuccessListener<Any> {
    override fun onSuccess(it: Any?) {
        when (kind) {
            0 -> { function.invoke(it) }
            1 -> { function.invoke(it) }
            2 -> { function.invoke(it) }
            3 -> { function.invoke(it) }
            else -> { function.invoke(it) }
        }
    }
}
