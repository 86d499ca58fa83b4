/*
 * A fragment that shows attendance progress from a view model it shares with its host activity.
 * setupViewModel vibrates the device and starts LoadAttendancesRoutine in the view model's scope.
 * observeFlows runs AttendanceScreenLaunchCoroutine each time the fragment reaches RESUMED.
 * onDataReady sends the back button, the confirm button and the system back press to
 * finishWithResult. That method reports the first point as a fragment result and pops the back
 * stack.
 */
package app.attendance

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.RewardDialogBaseBinding
import app.main.ui.BaseBindingFragment
import app.util2.CoroutineLauncher
import io.ixteto.th.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class AttendanceScreen : BaseBindingFragment<RewardDialogBaseBinding>() {

    // Shared with the activity so other attendance screens see the same state
    val viewModel: AttendanceViewModel by lazy {
        // requireActivity throws if the fragment is not attached, so the first read of viewModel
        // must happen after attach.
        val viewModelStoreOwner = requireActivity()
        resolveViewModel(
            AttendanceViewModel::class,
            viewModelStoreOwner.viewModelStore, null,
            viewModelStoreOwner.defaultViewModelCreationExtras,
            null,
            viewModelStoreOwner.getKoinScope(),
            null
        )
    }

    companion object {
        fun finishWithResult(fragment: AttendanceScreen) {
            // Only the first point is reported. If getPoints is empty, no result is set, but the
            // back stack is still popped.
            fragment.viewModel.getPoints().firstOrNull()?.let { firstTime ->
                val time = firstTime.toInt()
                // For example, a first point of 15 sends the bundle EARNED_POINT_KEY = 15 under
                // the request key ATTENDANCE_SUCCESS.
                fragment.setFragmentResult("ATTENDANCE_SUCCESS", bundleOf(Pair("EARNED_POINT_KEY", time)))
            }
            fragment.requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_attendance_progress

    override fun shouldRetainOnDestroy(): Boolean = false

    override fun shouldHandleBackPress(): Boolean = false

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        CoroutineLauncher.vibrate2(requireContext())
        // The loading runs in viewModelScope, so it is not cancelled with the fragment's view and
        // ends only when the view model is cleared.
        viewModel.viewModelScope.launch {
            LoadAttendancesRoutine(viewModel).invoke(this)
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            // repeatOnLifecycle starts the block on every resume and cancels it on pause, so
            // collection happens only while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED, AttendanceScreenLaunchCoroutine(this@AttendanceScreen, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onDataReady() {
        binding.apply {
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(includedInfo.btnBack, 0L, {
                finishWithResult(this@AttendanceScreen)
            }, 3)

            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(confirmButton, 0L, {
                finishWithResult(this@AttendanceScreen)
            }, 3)
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and it cannot pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            finishWithResult(this@AttendanceScreen)
        }
    }
}
