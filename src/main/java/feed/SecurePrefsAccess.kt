package feed

import io.ixteto.data.repo.local.secure.SecurePrefs

/* The stored flags of the app view model's flows, read and written in the accessor form its files use. */

fun SecurePrefs.getMarketingResult(): String = marketingResult

fun SecurePrefs.setMarketingResult(value: String) {
    marketingResult = value
}

fun SecurePrefs.getShowOnboardingBottomSheet(): Boolean = showOnboardingBottomSheet

fun SecurePrefs.getShowTobeCeleb(): Boolean = showTobeCeleb

fun SecurePrefs.setShowSearchNewLabel(show: Boolean) {
    showSearchNewLabel = show
}
