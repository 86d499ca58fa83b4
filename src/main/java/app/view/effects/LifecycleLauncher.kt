package app.view.effects

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.repeatOnLifecycle
import me.ErrorMessage

suspend inline fun LifecycleLauncher(
    view: View?,
    fragment: Fragment,
    flow: Flow<ErrorMessage>
) {
    // Collection is tied to the RESUMED state of the fragment's lifecycle.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        FragmentLoader(view, fragment, flow)
    }
}
