package app.view.effects

import android.view.View
import androidx.fragment.app.Fragment
import t4.collectEach
import kotlinx.coroutines.flow.Flow
import me.ErrorMessage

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
