package app.view.effects

import android.view.View
import androidx.fragment.app.Fragment
import flows.collectEach
import kotlinx.coroutines.flow.Flow
import message.ErrorMessage

suspend inline fun FragmentLoader(
    view: View?,
    fragment: Fragment,
    flow: Flow<ErrorMessage>
) {
    // Each emitted message shows its own error snackbar.
    flow.collectEach {
        FragmentViewSetup(it, fragment, view)
    }
}
