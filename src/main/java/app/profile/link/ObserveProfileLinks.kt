/*
 * Mirrors each non-null profile into the link screen. It pushes the links and linkIndex to the
 * view model, sets the save state from the link at that position (empty when absent), shows that
 * link in the URL field and places the cursor at its end. collectLatest drops a pending update
 * when a newer profile arrives.
 */
package app.profile.link

import app.binding.EditProfileBase2
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun EditProfileLinkActivity.observeProfileLinks() {
    profileViewModel.profile.filterNotNull().collectLatest { profile ->
        val links = profile.linkUrl
        viewModel.updateProfileLinks(linkIndex, links)
        val url = profile.linkUrl.getOrNull(linkIndex).orEmpty()
        updateSaveEnabled(url)
        (binding as EditProfileBase2).url = url
        val view = (binding as EditProfileBase2).editUrl
        runCatching {
            view.post {
                view.setSelection(url.length)
            }
        }
    }
}
