package extensions

import app.actions.AuthHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow

/** Shows a view model's events (errors, loading) through the host activity, as AuthHost.handleStreamMessage does. */
fun Fragment.observeEventFlow(events: Flow<*>) {
    (activity as? AuthHost)?.observeEvents(events)
}

/** The same, under the name the other profile screen uses. */
fun Fragment.observeEvents(events: Flow<*>) = observeEventFlow(events)

/** The scope of the fragment's view: its jobs end when the view is destroyed. */
fun Fragment.fragmentScope(): kotlinx.coroutines.CoroutineScope = viewLifecycleOwner.lifecycleScope
