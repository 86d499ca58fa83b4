package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shared by an activity's fragments: a fragment that has no earlier destination of its own to go
 * back to asks the activity, which collects [backRequests], to go back.
 */
class NavigatorViewModel : ViewModel() {
    private val _backRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val backRequests: SharedFlow<Unit> = _backRequests

    /** Messages for the user that a screen of the activity shows as they come (the search screen: toasts). */
    val messages = kotlinx.coroutines.channels.Channel<String>(kotlinx.coroutines.channels.Channel.BUFFERED)

    fun navigateBack() {
        _backRequests.tryEmit(Unit)
    }
}
