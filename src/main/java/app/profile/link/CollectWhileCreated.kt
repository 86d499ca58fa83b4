/*
 * Applies the view model's link actions to the profile while the activity is at least CREATED. A
 * deletion removes the link at linkIndex, and an update stores the URL field's text there. Each
 * one is followed by a toast. The list each action carries is not read.
 */
package app.profile.link

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.EditProfileBase2
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity

internal suspend fun EditProfileLinkActivity.collectWhileCreated() {
    // repeatOnLifecycle cancels the collection when the lifecycle falls below CREATED and restarts
    // it when CREATED is reached again.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.getActions().collect { action ->
            when (action) {
                is OnDeletedLink -> {
                    profileViewModel.deleteLink(linkIndex)
                    makeToast(R.string.edit_profile_link_deleted)
                }

                is OnUpdatedLink -> {
                    profileViewModel.updateLink(linkIndex, (binding as EditProfileBase2).editUrl.text.toString())
                    makeToast(R.string.edit_profile_link_saved)
                }
            }
        }
    }
}
