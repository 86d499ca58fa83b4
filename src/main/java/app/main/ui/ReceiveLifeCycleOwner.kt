/*
 * An event that carries a screen's view lifecycle owner to its view model.
 */
package app.main.ui

import androidx.lifecycle.LifecycleOwner

data class ReceiveLifeCycleOwner(
    val lifeCycleOwner: LifecycleOwner
) : FragmentEvent
