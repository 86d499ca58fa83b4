/*
 * Edits the free-text introduction of the profile in a single text field. setupListeners attaches
 * a text watcher to the field and a save click on the header. observeViewModel routes effects from
 * IntroduceViewModel to handleEffect, which stores the text through the profile view model and
 * finishes. observeFlows fills the field from the profile. The binding is only enabled in
 * onProfileReady, and going back compares the field with the stored introduction to decide between
 * finishing and the base class dialog.
 */
package io.ixteto.ui.v2.editprofile.introduce

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.ViewHelpers
import app.binding.EditTextBinding as ActivityEditProfileIntroduceBinding
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.actions2.SaveLocalIntroduce
import app.profile.ProfileActivity
import profile.introduce.IntroduceLifecycleCoroutine
import profile.introduce.IntroduceViewModel
import profile.introduce.OnUpdatedIntroduce
import profile.introduce.ProfileTextWatcher
import app.viewmodel.BaseViewModel

class EditProfileIntroduceActivity : ProfileActivity<ActivityEditProfileIntroduceBinding, OnUpdatedIntroduce>() {
    val viewModel: IntroduceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[IntroduceViewModel::class.java]
    }

    private val backButton: AppCompatImageButton by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    /**
     * The field is taken lazily from the binding, so getEditText must not be read before the
     * binding is set up.
     */
    private val editText: AppCompatEditText by lazy { getBinding().editText }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_introduce

    override fun getEditText(): EditText = editText

    override fun getViewModel(): BaseViewModel<*> = viewModel

    override fun getContentView(): View = backButton

    override fun initBinding(binding: ActivityEditProfileIntroduceBinding) {
        // Hands 150 to the binding as its maximum length; the layout decides how it applies.
        binding.setMaxLength(150)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    override fun observeFlows() {
        // The field shows the profile's introduction once it is there (IntroduceLifecycleCoroutine).
        lifecycleScope.launch(block = IntroduceLifecycleCoroutine(this))
    }

    override fun setupListeners() {
        super.setupListeners()

        val binding = getBinding()
        binding.editText.addTextChangedListener(ProfileTextWatcher(0, binding, this))
        ViewHelpers.setOnSingleClickListener(binding.header.tvSave, 0L, SwitchLambda(16, binding, this), 3)
    }

    override fun onProfileReady() {
        getBinding().setEnabled(true)
    }

    override fun showGoBackDialog() {
        // Evaluates as (text ?: "") == introduce. A missing profile or introduction never equals a
        // String, so the dialog shows even for an empty field.
        if (getBinding().editText.text?.toString() ?: "" == getProfileViewModel().getProfile()?.introduce) {
            finish()
        } else {
            super.showGoBackDialog()
        }
    }

    override fun handleEffect(effect: OnUpdatedIntroduce) {
        when (effect) {
            is OnUpdatedIntroduce -> {
                getProfileViewModel().dispatch(SaveLocalIntroduce(effect.introduce))
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
