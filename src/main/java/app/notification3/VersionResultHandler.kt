package app.notification3

import io.ixteto.core.data.model.VersionInfo

class VersionResultHandler(private val viewModel: SplashViewModel) : suspend (VersionInfo) -> Unit {
    override suspend fun invoke(versionInfo: VersionInfo) {
        // Both fields are required: an empty version or a missing isForceUpdate flag is treated as
        // a critical error.
        if (
            0 < versionInfo.version.length &&
            versionInfo.isForceUpdate != null
        ) {
            // Both sides pass through the same versionCode call, so they are compared in one form. This
            // build's version string is fixed here.
            val currentVersionCode = com.bumptech.glide.NavigationHelpers.versionCode("3.11.0")
            // The store offers a newer version than this build: ask the user to update
            if (com.bumptech.glide.NavigationHelpers.versionCode(versionInfo.version.trim()) > currentVersionCode) {
                viewModel.sendEffect(
                    ShowUpdatePopup(
                        versionInfo.marketUrl,
                        versionInfo.isForceUpdate == true
                    )
                )
            } else {
                // Only this branch marks the version as checked. After the popup, versionChecked
                // stays false, so combinedState never leaves Loading.
                viewModel.isVersionLoading.value = false
                viewModel.versionChecked.value = true
            }
        } else {
            viewModel.showCriticalError()
        }
    }
}
