/*
 * Edits or deletes one link of the profile, chosen by the link_index intent extra. The field shows
 * that entry, and a text watcher keeps save enabled only for non-empty text via updateSaveEnabled.
 * The header save and the delete button each get a single-click handler. Effects from
 * EditProfileLinkViewModel arrive in handleEffect, where both an update and a delete replace the
 * profile's whole link list and finish. Back navigation compares the field with the link at
 * linkIndex to choose between finishing and the base class dialog.
 */
package io.ixteto.ui.v2.editprofile.link

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.ViewHelpers
import app.binding.EditProfileBase2 as ActivityEditProfileLinkBinding
import io.ixteto.th.R
import io.ixteto.ui.customview.EditTextWithClear
import kotlinx.coroutines.launch
import app.ui.listener.ClickHandler
import app.actions2.SaveLocalLinks
import app.profile.ProfileActivity
import profile.introduce.ProfileTextWatcher
import app.profile.link.EditProfileLinkObserver
import app.profile.link.EditProfileLinkViewModel
import kotlinx.coroutines.CoroutineScope
import app.profile.link.LinksAction as LinkEffect
import app.profile.link.OnDeletedLink
import app.profile.link.OnUpdatedLink
import app.viewmodel.BaseViewModel

class EditProfileLinkActivity : ProfileActivity<ActivityEditProfileLinkBinding, LinkEffect>() {
    val viewModel: EditProfileLinkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[EditProfileLinkViewModel::class.java]
    }

    /**
     * A missing extra falls back to 0, the first link. The value is read once, on first access.
     */
    val linkIndex: Int by lazy { intent.getIntExtra("link_index", 0) }

    private val backButton: AppCompatImageButton by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    private val editText: EditTextWithClear by lazy { getBinding().editText }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_link

    override fun getViewModel(): BaseViewModel<*> = viewModel

    override fun getContentView(): View = backButton

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }
    }

    override fun observeFlows() {
        // The field shows the picked link once the profile is there (EditProfileLinkObserver).
        lifecycleScope.launch {
            // The observer starts when the lifecycle reaches CREATED and is cancelled only on
            // destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED, EditProfileLinkObserver(this@EditProfileLinkActivity, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun setupListeners() {
        super.setupListeners()

        val binding = getBinding()
        binding.editText.addTextChangedListener(ProfileTextWatcher(1, this, binding))
        ViewHelpers.setOnSingleClickListener(binding.btnDelete, 0L, ClickHandler(this, 10), 3)
        ViewHelpers.setOnSingleClickListener(binding.header.tvSave, 0L, SwitchLambda(17, binding, this), 3)
    }

    override fun onProfileReady() {
        getBinding().setEnabled(true)
    }

    override fun showGoBackDialog() {
        // Both sides default to "". With an empty field and no link at linkIndex, the screen just
        // finishes; an index past the list's end also gives null from getOrNull, so it counts as
        // "".
        if (getBinding().editText.text?.toString() ?: "" == getProfileViewModel().getProfile()?.linkUrl?.getOrNull(linkIndex) ?: "") {
            finish()
        } else {
            super.showGoBackDialog()
        }
    }

    /**
     * Both branches carry the full list in effect.links, so the profile's links are replaced as a
     * whole, not edited one at a time.
     */
    override fun handleEffect(effect: LinkEffect) {
        when (effect) {
            is OnUpdatedLink -> {
                getProfileViewModel().dispatch(SaveLocalLinks(effect.links))
                finish()
            }

            is OnDeletedLink -> {
                getProfileViewModel().dispatch(SaveLocalLinks(effect.links))
                finish()
            }
        }
    }

    override fun getEditText(): EditText = editText

    fun updateSaveEnabled(s: CharSequence?) {
        // A null or empty text disables save; any character, even a space, enables it.
        val isEnabled = s?.isNotEmpty() == true
        getBinding().setSaveEnabled(isEnabled)
    }

    companion object {
        const val REQUEST_CODE = 0

        /** The link text watcher's form of [updateSaveEnabled]. */
        fun updateSaveEnabled(activity: EditProfileLinkActivity, s: CharSequence?) = activity.updateSaveEnabled(s)
    }
}
