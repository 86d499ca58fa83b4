package extensions

import app.actions.AuthHost
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Shows a view model's events (errors, loading) through the host activity, as AuthHost.handleStreamMessage does. */
fun Fragment.observeEventFlow(events: Flow<*>) {
    (activity as? AuthHost)?.handleStreamMessage(events)
}
