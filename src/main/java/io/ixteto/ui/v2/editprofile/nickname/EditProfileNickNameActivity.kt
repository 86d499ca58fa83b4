package io.ixteto.ui.v2.editprofile.nickname

import app.actions2.SaveLocalNickName
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.binding.EditProfileBindingBase
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import kotlinx.coroutines.launch
import app.nickname.EditProfileNickNameViewModel
import app.nickname.IsMatchCurrentNickName
import app.nickname.NickNameUpdated
import app.nickname.NicknameEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileActivity

/**
 * Screen for editing the profile nickname, comparing the typed text with the nickname held by the
 * shared profile view model.
 */
class EditProfileNickNameActivity : ProfileActivity<EditProfileBindingBase, NicknameEvent>() {

    override val viewModel: EditProfileNickNameViewModel by viewModel()

    override val editText: EditText by lazy { findViewById<AppCompatEditText>(R.id.editText) }
    override val backButton: View by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_nickname

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            viewModel.observeNickNameInput()
        }
        lifecycleScope.launch {
            viewModel.observeNickNameUpdate()
        }
    }

    override fun onBind() {
        super.onBind()
        val binding = binding
        // Every edit goes to the view model so it can compare the input with the current nickname.
        binding.editText.doAfterTextChanged {
            viewModel.onNickNameChanged(binding.editText.text?.toString().orEmpty())
        }
        binding.toolbar.tvSave.setOnSingleClickListener {
            viewModel.updateNickName(binding.editText.text?.toString().orEmpty())
        }
    }

    override fun bindViewModel(binding: EditProfileBindingBase) {
        // Caps the nickname input at 30 characters through the binding.
        binding.maxLength = 30
    }

    override fun onProfileReady() {
        val binding = binding
    }

    /**
     * Leaving with the nickname unchanged closes the screen at once; any difference asks for
     * confirmation first. A missing profile counts as an empty nickname.
     */
    override fun showGoBackDialog() {
        val newNickName: String = binding.editText.text?.toString() ?: ""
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
                val binding = binding
                // Input matches the current nickname, so there is nothing to save and the save
                // controls are disabled and hidden.
                binding.setEnabled(false)
                binding.setVisible(false)
                binding.toolbar.setVisible(false)
            }

            is NickNameUpdated -> {
                // The new nickname is saved locally before the screen closes, so the profile shows
                // it without a reload.
                profileViewModel.dispatch(SaveLocalNickName(effect.nickname))
                finish()
            }

            else -> {

            }
        }
    }

}
