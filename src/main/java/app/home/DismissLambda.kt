package app.home

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda
import app.home.HomeNavFragment.Companion.hideOnboardingOverlay

// Callbacks of HomeNavFragment: kinds 0 and 1 hide the guide overlay, any other kind handles the update dialog's cancel button.
class DismissLambda(
    val owner: HomeNavFragment,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 ignore p1, so only the remaining kind needs a DialogInterface
            // argument.
            0, 1 -> owner.hideOnboardingOverlay()
            else -> {
                (p1 as DialogInterface).dismiss()
                val vm = owner.viewModel
                vm.isVersionLoading.value = false
                vm.versionChecked.value = true
            }
        }
    }
}
