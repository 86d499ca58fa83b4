/*
 * Lets the user change their birthday with a date picker and keeps the profile in step with the
 * result. The activity's own view model emits effects. observeViewModel collects them and passes
 * them to handleEffect, which stores the new date through the profile view model and closes the
 * screen. On back, showGoBackDialog formats the picked date with the view model's dateFormat and
 * compares it to the stored birth string. Leaving without a change therefore skips the base class
 * dialog.
 */
package io.ixteto.ui.v2.editprofile.birthday

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.ViewHelpers
import app.binding.DatePickerDialogBinding as ActivityEditProfileBirthdayBinding
import editprofile.BirthDayViewModel
import editprofile.birthDayLifecycleCollector
import editprofile.OnUpdatedBirthDay
import io.ixteto.th.R
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.ui.listener.ClickHandler
import app.actions2.SaveLocalBirthday
import app.profile.ProfileActivity
import app.viewmodel.BaseViewModel

class EditProfileBirthDayActivity : ProfileActivity<ActivityEditProfileBirthdayBinding, OnUpdatedBirthDay>() {
    /**
     * The lazy is unsynchronized, and ViewModelProvider(this) ties the instance to this activity,
     * so it outlives configuration changes.
     */
    val viewModel: BirthDayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[BirthDayViewModel::class.java]
    }

    private val backButton: AppCompatImageButton by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_birthday

    override fun getViewModel(): BaseViewModel<*> = viewModel

    override fun getContentView(): View = backButton

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // With CREATED, collection goes on until the activity is destroyed, so an effect that
            // arrives while the activity is stopped still saves and finishes.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    override fun observeFlows() {
        // The picker shows the stored birthday once the user is there (birthDayLifecycleCollector).
        lifecycleScope.launch(block = birthDayLifecycleCollector(this))
    }

    override fun setupListeners() {
        super.setupListeners()
        ViewHelpers.setOnSingleClickListener(getBinding().header.tvSave, 0L, ClickHandler(this, 8), 3)
    }

    override fun showGoBackDialog() {
        // The calendar is built in UTC, and set(year, month, day) leaves the time-of-day fields as
        // they were. The picker's month goes in unchanged, so it must be zero-based as Calendar
        // expects.
        val selectedDate =
            Calendar
                .getInstance(TimeZone.getTimeZone("UTC"))
                .apply {
                    val dPicker = getBinding().picker
                    set(dPicker.year, dPicker.month, dPicker.dayOfMonth)
                }

        val changedValue = viewModel.dateFormat.format(selectedDate.time)

        // A null user makes the right side null, so the dialog always shows. A match also needs
        // both strings to be in the same dateFormat.
        if (changedValue == getProfileViewModel().getUser()?.birth) {
            finish()
        } else {
            super.showGoBackDialog()
        }
    }

    override fun handleEffect(effect: OnUpdatedBirthDay) {
        when (effect) {
            is OnUpdatedBirthDay -> {
                getProfileViewModel().dispatch(SaveLocalBirthday(effect.date))
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
