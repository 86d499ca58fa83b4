package help

import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import java.util.Objects

class HelpSettingViewModel constructor(
    authLocalRepo: AuthLocalRepo,
    val settingRepo: SettingLocalRepository
) : BaseViewModel<Any>(0) {

    /**
     * Every intent is passed straight to Objects.requireNonNull.
     */
    override suspend fun processIntent(intent: Any) {
        Objects.requireNonNull(intent)
    }

    /** The screen's events (loading, errors), as the help screen subscribes to them. */
    val events get() = eventFlow
}
