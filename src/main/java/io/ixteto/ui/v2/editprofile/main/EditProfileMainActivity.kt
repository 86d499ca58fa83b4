/*
 * Runs the profile editing screen. Each profile row, the avatar and the save button get a
 * single-click EditProfileClickListener told apart by an integer code. Permission, camera and
 * gallery launchers send their results to AvatarResultCallback. While the screen is started,
 * profile effects are collected. An avatar upload or delete reaches handleEffect, which dispatches
 * a local image save or delete to the profile view model and closes the screen. Going back with an
 * edited avatar that differs from the profile's first asks for confirmation.
 */
package io.ixteto.ui.v2.editprofile.main

import app.actions2.DeleteLocalImage
import app.actions2.GetUserInfo
import app.actions2.SaveLocalImage
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.c0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import profile.avatar.EditAvatarBottomSheet
import app.profile.ProfileActivity
import app.view.effects.TakePhotoContract
import com.bumptech.glide.ViewHelpers
import contracts.MediaContract
import contracts.PermissionContract
import app.binding.ProfileInfoBinding
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import androidx.core.view.doOnLayout
import app.image.loadImage
import extras.IndexExtraAction
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import kotlinx.coroutines.launch
import listener.AvatarViewListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.PermissionResultCallback
import app.ui.dialog.DialogHelper as PopupDialog
import app.editprofile.avatar.collectProfileLifecycle
import app.editprofile.avatar.AvatarResultCallback
import app.editprofile.avatar.EditProfileClickListener
import app.editprofile.avatar.EditProfileViewModel
import app.editprofile.avatar.OnDeletedAvatar
import app.editprofile.avatar.ProfileEvent
import app.editprofile.avatar.UploadedAvatar

class EditProfileMainActivity : ProfileActivity<ProfileInfoBinding, Any>() {

    /**
     * Koin's viewModel delegate creates the view model lazily, on first access, and scopes it to
     * this activity.
     */
    private val editProfileViewModel: EditProfileViewModel by viewModel()
    override fun getViewModel(): EditProfileViewModel {
        return editProfileViewModel
    }

    /**
     * The view is looked up lazily on the first getContentView call, so it only works once the
     * layout has been inflated.
     */
    private val saveButton: AppCompatTextView by lazy { findViewById(R.id.tvCancel) }
    override fun getContentView(): View {
        return saveButton
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, and declaring every
     * launcher as a property initializer guarantees that.
     */
    val requestPermissionLauncher = registerForActivityResult(
        PermissionContract(0),
        PermissionResultCallback(this, 1)
    )
    /**
     * All three avatar launchers share AvatarResultCallback; only its second argument (0, 1, 2)
     * tells the sources apart.
     */
    val pickImageLauncher = registerForActivityResult(TakePhotoContract(), AvatarResultCallback(this, 0))
    val pickGalleryLauncher = registerForActivityResult(MediaContract(0), AvatarResultCallback(this, 1))
    val takePhotoLauncher = registerForActivityResult(MediaContract(2), AvatarResultCallback(this, 2))

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    /**
     * The listener codes 0 through 12 are each used exactly once here, and 14 is used by the
     * go-back dialog, so a new row needs an unused code.
     */
    override fun setupListeners() {
        super.setupListeners()

        with(getBinding() as ProfileInfoBinding) {
            ViewHelpers.setOnSingleClickListener(vCreator, 0L, EditProfileClickListener(this@EditProfileMainActivity, 5), 3)
            ViewHelpers.setOnSingleClickListener(llAvatar, 0L, EditProfileClickListener(this@EditProfileMainActivity, 6), 3)
            // doOnLayout runs the listener once imgAvatar has a size, or immediately if it is
            // already laid out.
            imgAvatar.doOnLayout(AvatarViewListener(7, this@EditProfileMainActivity, this))
            ViewHelpers.setOnSingleClickListener(imgAvatar, 0L, EditProfileClickListener(this@EditProfileMainActivity, 7), 3)
            ViewHelpers.setOnSingleClickListener(llNickName, 0L, EditProfileClickListener(this@EditProfileMainActivity, 8), 3)
            ViewHelpers.setOnSingleClickListener(llName, 0L, EditProfileClickListener(this@EditProfileMainActivity, 9), 3)
            ViewHelpers.setOnSingleClickListener(llIntroduce, 0L, EditProfileClickListener(this@EditProfileMainActivity, 10), 3)
            ViewHelpers.setOnSingleClickListener(llLink1, 0L, EditProfileClickListener(this@EditProfileMainActivity, 11), 3)
            ViewHelpers.setOnSingleClickListener(llLink2, 0L, EditProfileClickListener(this@EditProfileMainActivity, 12), 3)
            ViewHelpers.setOnSingleClickListener(llLink3, 0L, EditProfileClickListener(this@EditProfileMainActivity, 0), 3)
            ViewHelpers.setOnSingleClickListener(llPhone, 0L, EditProfileClickListener(this@EditProfileMainActivity, 1), 3)
            ViewHelpers.setOnSingleClickListener(llGender, 0L, EditProfileClickListener(this@EditProfileMainActivity, 2), 3)
            ViewHelpers.setOnSingleClickListener(llBirthDay, 0L, EditProfileClickListener(this@EditProfileMainActivity, 3), 3)
            ViewHelpers.setOnSingleClickListener(tvSave, 0L, EditProfileClickListener(this@EditProfileMainActivity, 4), 3)
        }
    }

    override fun observeEffects() {
        super.observeEffects()

        // repeatOnLifecycle stops collecting when the screen stops and restarts on each start, so
        // no effect is handled in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectProfileLifecycle(this@EditProfileMainActivity)
            }
        }
        setupFragmentResultListener()
    }

    private fun setupFragmentResultListener() {
        // Only results posted under this exact key reach the listener, and tying it to this
        // activity removes it when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener("EditAvatar:request:key", this, c0_2(this, 3))
    }

    override fun dispatchInitialAction() {
        super.dispatchInitialAction()
        // The user info request is dispatched after the base class's initial action has run.
        getProfileViewModel().dispatch(GetUserInfo.INSTANCE)
    }

    /**
     * Does nothing unless the view model reports an upload in progress; otherwise the image is
     * loaded with the default profile drawable passed along.
     */
    fun loadAvatar(src: String?) {
        if (!getViewModel().uploadInProgress) {
            return
        }
        with(getBinding() as ProfileInfoBinding) {
            imgAvatar.loadImage(src, ContextCompat.getDrawable(this@EditProfileMainActivity, R.drawable.ic_profile_default))
        }
    }

    fun showAvatarOptions() {
        // Until the profile has loaded, tapping the avatar opens nothing.
        if (getProfileViewModel().getProfile() == null) return

        val image = getViewModel().getEditedAvatarUrl()
        // The delete option is shown only for a non-blank edited URL, so null, "" and " " all give
        // false.
        val show = !image.isNullOrBlank()
        val dialogFragment = EditAvatarBottomSheet()
        dialogFragment.arguments = bundleOf("SHOW_DELETE" to show)
        dialogFragment.show(supportFragmentManager, "AvatarOptionsBottomSheet")
    }

    // Opens the link editor for the given link slot, passing on this screen's intent data.
    fun startEdit(index: Int) {
        // IndexExtraAction is invoked on the intent so that the link slot index travels as an
        // extra.
        val putExtras = IndexExtraAction(index, 4)
        val target = EditProfileLinkActivity::class.java
        val intent = Intent(this@EditProfileMainActivity, target).apply {
            putExtras.invoke(this)
            // The caller's data URI is copied so the link editor sees the same intent data as this
            // screen.
            this.data = this@EditProfileMainActivity.intent.data
        }
        // With a negative request code, Android returns no result to this activity, so this
        // behaves like a plain start.
        startActivityForResult(intent, -1, null)
    }

    // Missing entries are bound as empty text.
    fun bindProfileFields(bindings: List<String>) {
        val binding = getBinding() as ProfileInfoBinding
        // Index 0 goes to email, 1 to name and 2 to description, and entries past index 2 are
        // ignored; a one-element list leaves name and description as "".
        binding.email = bindings.getOrNull(0) ?: ""
        binding.name = bindings.getOrNull(1) ?: ""
        binding.description = bindings.getOrNull(2) ?: ""
    }

    override fun showGoBackDialog() {
        val profile = getProfileViewModel().getAvatarUrl()
        // Null and empty URLs compare as equal here, so an edited null against a profile ""
        // finishes without asking.
        if ((getViewModel().getEditedAvatarUrl() ?: "") == (profile ?: "")) {
            finish()
        } else {
            // The confirm action is handled by EditProfileClickListener with code 14.
            PopupDialog.create(
                this,
                getString(R.string.profile_thumbnail_cancel_popup_title),
                getString(R.string.profile_thumbnail_cancel_popup_content),
                NeutralButton,
                NegativeButton,
                R.string.profile_thumbnail_cancel_popup_left_btn,
                R.string.profile_thumbnail_cancel_popup_right_btn,
                null,
                EditProfileClickListener(this, 14),
                false,
                false
            ).show()
        }
    }

    override fun handleEffect(effect: Any) {
        // The cast throws for an effect that is not a ProfileEvent, and ProfileEvent types other
        // than the two below are ignored.
        when (val event = effect as ProfileEvent) {
            is UploadedAvatar -> {
                // The new image is saved locally before the screen closes, so the profile view
                // model already holds it when the previous screen resumes.
                getProfileViewModel().dispatch(SaveLocalImage(event.uriString))
                finish()
            }

            is OnDeletedAvatar -> {
                getProfileViewModel().dispatch(DeleteLocalImage.INSTANCE)
                finish()
            }
        }
    }

    // What the avatar and click handlers of this screen call its parts by.

    @get:JvmName("getTypedViewModel") // getViewModel() overrides ProfileActivity's under the JVM name getViewModel
    val viewModel: EditProfileViewModel get() = editProfileViewModel

    /**
     * Returns the same profile view model that getProfileViewModel gives.
     */
    val loginViewModel get() = getProfileViewModel()

    /**
     * This is the same TakePhotoContract launcher as pickImageLauncher.
     */
    val takePictureLauncher get() = pickImageLauncher

    /** Opens the editor [screen] of one profile field. */
    fun start(screen: Class<*>) = startActivity(Intent(this, screen))

    /**
     * Delegates to startEdit, so the link editor gets the same extras and data.
     */
    fun startLinkActivity(index: Int) = startEdit(index)
}
