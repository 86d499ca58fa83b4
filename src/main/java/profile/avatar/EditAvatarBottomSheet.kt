/*
 * Bottom sheet offering library, camera and delete choices for the profile avatar. setupViews
 * gives each of the three rows its own AvatarOptionClickListener kind, and that listener sends the
 * choice back and dismisses the sheet. onBindingCreated shows or hides the delete row according to
 * the KEY_SHOW_DELETE argument.
 */
package profile.avatar

import app.binding.LibraryCameraBaseBinding
import bottomsheet.BaseBindingBottomSheetFragment
import com.bumptech.glide.ViewHelpers
import extensions.asBoolean
import io.ixteto.th.R

class EditAvatarBottomSheet : BaseBindingBottomSheetFragment<LibraryCameraBaseBinding>() {

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun setupViews() {
        // The binding must already exist when setupViews runs, or the !! throws.
        with(binding!!) {
            ViewHelpers.setOnSingleClickListener(tvLibrary, 0L, AvatarOptionClickListener(this@EditAvatarBottomSheet,
                AvatarOptionClickListener.Companion.KIND_LIBRARY), 3)
            ViewHelpers.setOnSingleClickListener(tvCamera, 0L, AvatarOptionClickListener(this@EditAvatarBottomSheet,
                AvatarOptionClickListener.Companion.KIND_CAMERA), 3)
            ViewHelpers.setOnSingleClickListener(tvDelete, 0L, AvatarOptionClickListener(this@EditAvatarBottomSheet,
                AvatarOptionClickListener.Companion.KIND_DELETE), 3)
        }
    }

    override fun onBindingCreated(binding: LibraryCameraBaseBinding) {
        // When no arguments were passed, the safe call yields null, and asBoolean turns that
        // nullable result into the flag.
        binding.showDelete = arguments?.getBoolean(KEY_SHOW_DELETE).asBoolean()
    }

    companion object {
        @JvmField
        val DEFAULT_ACTION = 0

        const val KEY_SHOW_DELETE = "SHOW_DELETE"
    }

    override val layoutId = R.layout.bottom_sheet_edit_profile_avatar
}
