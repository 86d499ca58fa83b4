/*
 * Works out whether a private account's cached profile is neither creator nor official, and emits
 * that flag into the view model's _privacyFlow.
 */
package app.privacy.jobs

import app.prefs2.AuthLocalRepoImpl

class EmitCreatorFlagJob(viewModel: PrivacyViewModel) {

    val viewModel: PrivacyViewModel = viewModel


    val isNotCreator: Boolean
        get() {
            // Non-private accounts always give false, without reading the cached profile.
            return if (viewModel.isPrivate()) {
                var type = (viewModel.authLocalRepo as AuthLocalRepoImpl)
                    .getCachingMyProfile()?.createToEarnType
                // A missing cached profile gives a null type, which counts as not creator: null
                // gives true, while "CREATOR" gives false.
                type != "CREATOR" &&
                        type != "OFFICIAL" // neither creator nor official
            } else false
        }

    suspend operator fun invoke() {
        viewModel._privacyFlow.emit(isNotCreator)
    }

}
