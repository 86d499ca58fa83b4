/*
 * Edits the user's nickname on top of ProfileActivity, which gets its layout, view model, edit
 * field and content view from the overridden getters. onBind wires the text watcher and the
 * toolbar's save action, and bindViewModel caps the field at 30 characters. observeFlows starts
 * two extra collectors after the base class's own. View model effects arrive in handleEffect: a
 * match with the current nickname clears the binding's enabled and visible flags and the toolbar's
 * visible flag. An update saves the nickname in the shared profile view model and closes the
 * screen.
 */
package io.ixteto.ui.v2.editprofile.nickname

import app.actions2.SaveLocalNickName
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import profile.introduce.ProfileTextWatcher
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.lifecycleScope
import app.binding.EditProfileBindingBase
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.nickname.EditProfileNickNameViewModel
import app.nickname.IsMatchCurrentNickName
import app.nickname.UpdatedNickName as NickNameUpdated
import app.nickname.CreatedLifecycleCollector
import app.nickname.NickNameFieldProvider
import app.nickname.ResumedLifecycleCollector
import app.nickname.NicknameEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileActivity

class EditProfileNickNameActivity : ProfileActivity<EditProfileBindingBase, NicknameEvent>() {

    @get:JvmName("getTypedViewModel") // getViewModel() overrides ProfileActivity's under the JVM name getViewModel
    val viewModel: EditProfileNickNameViewModel by viewModel()

    @get:JvmName("getEditTextView") // getEditText() overrides ProfileActivity's under the JVM name getEditText
    val editText: EditText by lazy(NickNameFieldProvider(this, 1) as () -> EditText)
    val backButton: View by lazy(NickNameFieldProvider(this, 0) as () -> View)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getViewModel() = viewModel

    override fun getEditText(): EditText = editText

    /**
     * The back button, not the layout root, is what the base class receives as its content view.
     */
    override fun getContentView(): View = backButton

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_nickname

    override fun observeFlows() {
        super.observeFlows()
        // Launched after super so the base class's collection is set up first; both coroutines
        // live in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = CreatedLifecycleCollector(this))
        lifecycleScope.launch(block = ResumedLifecycleCollector(this))
    }

    override fun onBind() {
        super.onBind()
        val binding = getBinding()
        // Every edit updates the counter and goes to the view model so it can compare the input with the current nickname.
        binding.editText.addTextChangedListener(ProfileTextWatcher(3, binding, this))
        binding.toolbar.tvSave.setOnSingleClickListener(action = SwitchLambda(19, binding, this))
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        binding as EditProfileBindingBase
        // The limit reaches the layout only through the maxLength binding variable; this class
        // does no length check of its own.
        binding.maxLength = 30
    }

    override fun onProfileReady() {
        val binding = getBinding()
    }

    override fun showGoBackDialog() {
        // Null text and a missing profile both become "", so with no profile loaded an empty field
        // counts as unchanged and the screen closes without the dialog.
        val newNickName: String = getBinding().editText.text?.toString() ?: ""
        val currentNickname = profileViewModel.getProfile()?.nickname ?: ""
        if (newNickName != currentNickname) {
            super.showGoBackDialog()
        } else {
            finish()
        }
    }

    override fun handleEffect(effect: NicknameEvent) {
        when (effect) {
            is IsMatchCurrentNickName -> {
                val binding = getBinding()
                // Clears the enabled and visible flags on the binding and the toolbar's visible
                // flag when the typed name equals the current one.
                binding.setEnabled(false)
                binding.setVisible(false)
                binding.toolbar.setVisible(false)
            }

            is NickNameUpdated -> {
                // The new nickname is dispatched to the shared profile view model before finish(),
                // so the local profile is updated before this screen closes.
                profileViewModel.dispatch(SaveLocalNickName(effect.nickname))
                finish()
            }

            else -> {

            }
        }
    }

}
