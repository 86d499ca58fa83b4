package app.view.effects

import android.view.View
import androidx.fragment.app.Fragment
import app.util2.CoroutineLauncher
import me.ErrorMessage

suspend inline fun FragmentViewSetup(
    v: ErrorMessage,
    fragment: Fragment,
    view: View?
) {
    with(v) {
        val ctx = fragment.requireActivity()
        // Falls back to the fragment's root view. requireView throws if the fragment has no view.
        val anchor = view ?: fragment.requireView()
        CoroutineLauncher.showErrorSnackBar(ctx, anchor, this)
    }
}
