/*
 * Settles a private-profile change. When reset is true it emits flag and caches the profile with
 * isPublic set to !flag. Otherwise it emits the previous value and reports failure.
 */
package app.privacy.jobs

import app.prefs2.AuthLocalRepoImpl
import io.ixteto.base.error.ErrorDescription

class PrivateProfileUpdater(
    private val reset: Boolean,
    private val viewModel: PrivacyViewModel,
    private val flag: Boolean
) {

    suspend fun run() {
        if (reset) {
            viewModel.privacyFlow.emit(flag)
            (viewModel.authLocalRepo as AuthLocalRepoImpl)
                .cachingMyProfile = (viewModel.authLocalRepo as AuthLocalRepoImpl)
                .cachingMyProfile?.copy(isPublic = !flag)
            return
        }

        // Update failed: emit the previous value and report the error
        viewModel.privacyFlow.emit(!flag)

        // This passes through handleError, which maps it into the screen's error event.
        viewModel.reportError(ErrorDescription.UPDATE_PRIVATE_PROFILE_FAILED)

    }
}
