/*
 * Handles taps tied to the profile avatar, choosing the action by the index given at construction.
 * Index 0 opens a blurred preview dialog of the current avatar, but only when a non-blank
 * thumbnail URL is known. Any other index makes the toolbar avatar clickable again and turns the
 * fragment's animation back on.
 */
package app.profile3

import app.avatar.BlurAvatarDialog
import app.binding.MainScreenBinding
import app.image.getCurrentDrawable
import app.image.loadImage
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

class AvatarPreviewClickListener(
    private val fragment: PersonalProfileMainFragment,
    private val binding: MainScreenBinding,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.showAvatarPreview()
            else -> {
                binding.toolbarViewModel.avatarImage.isClickable = true
                fragment.isAnimationEnabled = true
            }
        }
    }

    private fun PersonalProfileMainFragment.showAvatarPreview() {
        val avtUrl = viewModel.getCachedThumbnailUrl()
        if (avtUrl?.isNotBlank() == true) {
            // The drawable is captured before loadImage replaces it, so the dialog opens with the
            // image already on screen while the URL reloads.
            val drawable = this@AvatarPreviewClickListener.binding.toolbarViewModel.avatarImage.getCurrentDrawable()
            binding.toolbarViewModel.avatarImage.loadImage(
                viewModel.getCachedThumbnailUrl(),
                androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_default)
            )
            val previewUrl = viewModel.getCachedThumbnailUrl()
            val fragmentManager = childFragmentManager
            BlurAvatarDialog().apply {
                avatarDrawable = drawable
                avatarUrl = previewUrl
                show(fragmentManager, "PreviewAvatarDialog")
            }
        }
    }
}
