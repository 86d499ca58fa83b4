/*
 * Edits the profile name in a text field capped at 30 characters, with a text watcher on the field
 * and a single-click listener on save. A new name from the view model is dispatched as
 * SaveLocalName to the profile view model, and then the screen finishes. That name can arrive
 * through the onUpdatedName flow, collected while started, or through handleEffect. The flow path
 * drops null names, while handleEffect passes the name unchecked. Going back with the field equal
 * to the profile's name finishes directly; any difference falls back to the base dialog.
 */
package io.ixteto.ui.v2.editprofile.name

import app.actions2.SaveLocalName
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.repeatOnLifecycle
import app.profile.ProfileActivity
import com.bumptech.glide.ViewHelpers
import app.binding.BaseEditTextBinding as ActivityEditProfileNameBinding
import io.ixteto.th.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.editprofile.name.EditProfileNameViewModel
import app.editprofile.name.OnUpdatedName
import app.editprofile.name.RepeatOnCreated
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.introduce.ProfileTextWatcher

class EditProfileNameActivity : ProfileActivity<ActivityEditProfileNameBinding, Any>() {

    /**
     * Koin creates this view model lazily and scopes it to the activity.
     */
    private val nameViewModel by viewModel<EditProfileNameViewModel>()

    /** The name text watcher's name for the screen's view model. */
    @get:JvmName("getTypedViewModel") // getViewModel() overrides ProfileActivity's under the JVM name getViewModel
    val viewModel: EditProfileNameViewModel get() = nameViewModel
    override fun getViewModel(): EditProfileNameViewModel {
        return nameViewModel
    }

    /**
     * Read lazily from the binding, so the first call must come after the binding exists.
     */
    private val editText: AppCompatEditText by lazy { getBinding().editText }
    override fun getEditText(): EditText {
        return editText
    }

    /**
     * The back button inside the included save bar serves as the content view.
     */
    private val backButton: AppCompatImageButton by lazy { getBinding().includeSave.backButton }
    override fun getContentView(): View {
        return backButton
    }

    override fun setupListeners() {
        super.setupListeners()
        with(getBinding() as ActivityEditProfileNameBinding) {
            // The watcher gets code 2 together with the activity and the binding.
            editText.addTextChangedListener(ProfileTextWatcher(2, this@EditProfileNameActivity, this))
            // Save is wired through SwitchLambda with code 18, receiving the binding and the
            // activity.
            ViewHelpers.setOnSingleClickListener(includeSave.tvSave, 0L, SwitchLambda(18, this, this@EditProfileNameActivity), 3)
        }
    }

    override fun configureBinding(binding: ViewDataBinding) {
        (binding as ActivityEditProfileNameBinding).apply {
            // The layout's binding limits input to 30 characters.
            maxLength = 30
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile_name
    }

    override fun observeEffects() {
        super.observeEffects()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops when the screen stops and starts over each time it is started
                // again.
                getViewModel().onUpdatedName.onEach { event ->
                    when (event) {
                        is OnUpdatedName -> {
                            // A null name skips only this event; collection goes on.
                            if (event.name == null) return@onEach
                            getProfileViewModel().dispatch(SaveLocalName(event.name))
                            // The save is dispatched before finishing so the profile view model
                            // holds the new name.
                            finish()
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun observeFlows() {
        // The field shows the profile's name once it is there (RepeatOnCreated).
        lifecycleScope.launch { RepeatOnCreated(this@EditProfileNameActivity) }
    }

    override fun showGoBackDialog() {
        // A null field text counts as "".
        val edited = (getBinding() as ActivityEditProfileNameBinding).editText.text?.toString() ?: ""
        // A missing profile or name counts as "", so typing "abc" before the profile loads
        // compares "abc" with "" and shows the dialog.
        val name = getProfileViewModel().getProfile()?.name ?: ""
        if (edited == name) {
            finish()
        } else {
            super.showGoBackDialog()
        }
    }

    override fun onProfileReady() {
        (getBinding() as ActivityEditProfileNameBinding).setReady(true)
    }

    /**
     * Effects other than OnUpdatedName are ignored, and here the name goes to SaveLocalName
     * without the null check used in the flow path.
     */
    override fun handleEffect(effect: Any) {
        when (effect) {
            is OnUpdatedName -> {
                getProfileViewModel().dispatch(SaveLocalName(effect.name))
                finish()
            }
        }
    }
}
