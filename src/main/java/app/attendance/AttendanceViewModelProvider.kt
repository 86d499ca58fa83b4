/*
 * One no-argument callback for the attendance fragment, with its behavior chosen by kind. Kind 0
 * sends the check-in event to the fragment's view model, kind 1 presses back, and any other kind
 * resolves the AttendanceViewModel through Koin. The first two branches return Unit, which is why
 * the declared return type is Any.
 */
package app.attendance

import androidx.lifecycle.ViewModelStore
import app.attendance.event.PostAttendanceObject
import org.koin.android.ext.android.getKoinScope
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import org.koin.androidx.viewmodel.resolveViewModel

class AttendanceViewModelProvider(
    val kind: Int,
    val fragment: AttendanceFragment
) : () -> Any {

    override fun invoke(): Any {
        val event = PostAttendanceObject.INSTANCE
        when (kind) {
            0 -> {
                fragment.viewModel.sendEvent(event)
                return Unit
            }
            1 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            else -> {
                // Resolves the view model shared with the hosting activity.
                val activity = fragment.requireActivity()
                val viewModelStore: ViewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val factory = activity.getKoinScope()
                val viewModelClass = AttendanceViewModel::class
                // The view model is looked up in the activity's ViewModelStore, so each call gets
                // the same instance while that store holds it. The nulls leave the key, qualifier
                // and parameters unset.
                return resolveViewModel(
                    viewModelClass,
                    viewModelStore,
                    null, defaultViewModelCreationExtras,
                    null,
                    factory,
                    null
                ) as AttendanceViewModel
            }
        }
    }
}
