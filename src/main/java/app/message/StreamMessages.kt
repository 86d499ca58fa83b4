package app.message

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.observeEventFlow
import kotlinx.coroutines.flow.Flow

/** Shows a view model's messages (errors, loading) over [container], through the host screen. */
fun Fragment.showStreamMessages(container: ViewGroup, messages: Flow<*>) = observeEventFlow(messages)
