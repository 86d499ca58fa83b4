/*
 * Wraps a lifecycle owner so it can be sent as an intent.
 */
package bottomsheet

import androidx.lifecycle.LifecycleOwner

data class ReceiveLifeCycleOwner(val lifeCycleOwner: LifecycleOwner)
