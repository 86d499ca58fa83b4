package fragmentext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.actions.AuthHost
import kotlinx.coroutines.flow.Flow

/** The scope of the fragment's view: its work stops when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/** Shows a view model's events (errors, loading) through the host activity, as AuthHost.handleStreamMessage does. */
fun Fragment.handleStreamMessage(events: Flow<*>) {
    (activity as? AuthHost)?.observeEvents(events)
}

/** Collects a view model's events for the screen: errors and loading shown through the host activity. */
fun Fragment.collectEvents(events: Flow<*>) = handleStreamMessage(events)
