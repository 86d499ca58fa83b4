/*
 * Edits the profile's gender through a radio group, mapped to MALE, FEMALE or UNKNOWN by
 * genderFromId. Effects from GenderViewModel are collected in observeViewModel. They are handled
 * by saving the gender into the profile view model and finishing. On back, the checked option is
 * compared with the user's stored genderType, so an unchanged choice closes the screen without the
 * base class dialog.
 */
package io.ixteto.ui.v2.editprofile.gender

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.ViewHelpers
import app.binding.EditProfileBase as ActivityEditProfileGenderBinding
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.ui.listener.ClickHandler
import app.actions2.SaveLocalGender
import app.profile.ProfileActivity
import profilegender.GenderLifecycleCollector
import profilegender.GenderViewModel
import profilegender.OnUpdatedGender
import app.viewmodel.BaseViewModel

class EditProfileGenderActivity : ProfileActivity<ActivityEditProfileGenderBinding, OnUpdatedGender>() {
    val viewModel: GenderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[GenderViewModel::class.java]
    }

    private val backButton: AppCompatImageButton by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_gender

    override fun getViewModel(): BaseViewModel<*> = viewModel

    override fun getContentView(): View = backButton

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // With CREATED, collection lasts until destroy, so a late save result still finishes
            // the screen.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    override fun observeFlows() {
        // The stored gender is checked once the user is there (GenderLifecycleCollector).
        lifecycleScope.launch { GenderLifecycleCollector(this@EditProfileGenderActivity).run() }
    }

    override fun setupListeners() {
        super.setupListeners()
        ViewHelpers.setOnSingleClickListener(getBinding().header.tvSave, 0L, ClickHandler(this, 9), 3)
    }

    override fun showGoBackDialog() {
        // Elvis binds tighter than ==, so a missing user or genderType counts as UNKNOWN. With
        // nothing checked (-1), that compares equal and the screen just finishes.
        if (genderFromId(getBinding().genderGroup.checkedRadioButtonId) == getProfileViewModel().getUser()?.genderType ?: "UNKNOWN") {
            finish()
        } else {
            super.showGoBackDialog()
        }
    }

    override fun handleEffect(effect: OnUpdatedGender) {
        when (effect) {
            is OnUpdatedGender -> {
                getProfileViewModel().dispatch(SaveLocalGender(effect.gender))
                finish()
            }
        }
    }

    /**
     * The branch conditions are the radios' runtime ids, so this must run after the binding
     * exists. Any other id, such as the -1 a RadioGroup reports with nothing checked, yields
     * UNKNOWN.
     */
    fun genderFromId(id: Int): String =
        when (id) {
            getBinding().maleRadio.getId() -> {
                "MALE"
            }

            getBinding().femaleRadio.getId() -> {
                "FEMALE"
            }

            else -> {
                "UNKNOWN"
            }
        }

    companion object {
        const val REQUEST_CODE = 0
    }
}
