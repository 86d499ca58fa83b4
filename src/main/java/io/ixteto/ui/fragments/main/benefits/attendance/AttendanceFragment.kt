/*
 * Runs the weekly attendance screen. It starts the view model, loads the attendance history, and
 * wires the today check, save and back buttons to AttendanceViewModel. A fragment result under
 * ATTENDANCE_SUCCESS marks success in the view model and then passes the result on to a
 * dispatcher. observeFlows starts three collectors on the view lifecycle scope, one of them for
 * the view model's event flow. Destroying the fragment posts a LoginEvent that carries the user
 * code.
 */
package io.ixteto.ui.fragments.main.benefits.attendance

import app.analytics4.LoginEvent
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.attendance.AttendanceViewModel
import app.attendance.CollectWhileResumedRoutine
import app.attendance.CreatedLifecycleCollector
import app.attendance.AttendanceViewModelProvider
import com.bumptech.glide.setOnSingleClickListener as setOnDebouncedClick
import com.bumptech.glide.setOnSingleClickListener as setOnSingleClick
import app.binding.WeeklyAttendanceBinding
import app.adapters.ViewBindingAdapters.postEvent
import app.main.ui.BaseBindingFragment
import fragmentext.viewLifecycleScope
import io.ixteto.th.R
import kotlinx.coroutines.launch

class AttendanceFragment : BaseBindingFragment<WeeklyAttendanceBinding>() {
    /**
     * The renamed JVM getter stops this property's accessor from clashing with the explicit
     * getViewModel function below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelValue")
    val viewModel: AttendanceViewModel by lazy {
        AttendanceViewModelProvider(2, this).invoke() as AttendanceViewModel
    }

    fun getViewModel() = viewModel

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        getViewModel().apply {
            start()
            loadAttendanceHistory()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Posted after the superclass teardown, on every destroy, with the user code as it is at
        // that moment.
        postEvent(LoginEvent(userInfo.userCode, 24))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_attendance
    }

    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    override fun shouldRetainOnDestroy(): Boolean {
        return false
    }

    override fun onDataReady() {
        binding.apply {
            usageBar.btnBack.setOnSingleClick { requireActivity().finish() }
            attendanceView.setOnTodayClick { viewModel.checkAttendance() }
            saveButton.setOnDebouncedClick { viewModel.save() }
            setFragmentResultListener("ATTENDANCE_SUCCESS") { key, result ->
                viewModel.onAttendanceSuccess()
                app.dispatch2.CallbackDispatcher(this@AttendanceFragment, 4)(key, result)
            }
        }
    }

    override fun observeFlows() {
        super.observeFlows()

        viewLifecycleScope.launch {
            CreatedLifecycleCollector(this@AttendanceFragment).collect()
        }

        viewLifecycleScope.launch {
            viewModel.eventFlow.collect { handleEvent(it) }
        }

        viewLifecycleScope.launch { CollectWhileResumedRoutine(this@AttendanceFragment).invoke(this) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
