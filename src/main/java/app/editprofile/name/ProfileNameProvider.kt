/*
 * Returns an action button from the activity's binding: index 0 gives the name section's button,
 * and any other index gives the screen-level one.
 */
package app.editprofile.name

import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity

/**
 * Edit Profile Name Provider
 **/
class ProfileNameProvider(private val activity: EditProfileNameActivity, private val index: Int): () -> Any {
    override fun invoke() = when(index) {
        0 -> activity.getBinding().nameBinding.actionButton
        else -> activity.getBinding().actionButton
    }
}
