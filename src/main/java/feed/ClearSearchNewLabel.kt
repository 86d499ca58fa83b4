/*
 * Emits false to hide the search new label, then saves false in secure prefs so it stays hidden.
 */
package feed

import io.ixteto.data.repo.local.secure.SecurePrefs

suspend fun ClearSearchNewLabel(this_: AppViewModel) {
    this_.showSearchNewLabel.emit(false)
    val sharedPref = this_.sharedPref as SecurePrefs
    sharedPref.setShowSearchNewLabel(false)
}
