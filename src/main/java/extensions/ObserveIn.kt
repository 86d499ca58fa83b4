package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow

/** Shows a view model's screen state (loading, errors) through the host activity, as observeEventFlow does. */
fun Fragment.observeIn(state: LiveData<*>) = observeEventFlow(state.asFlow())
