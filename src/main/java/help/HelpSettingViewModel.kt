package help

import app.prefs2.AuthLocalRepo
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import util.FormatUtils

class HelpSettingViewModel constructor(
    authLocalRepo: AuthLocalRepo,
    val settingRepo: SettingLocalRepository
) : BaseViewModel<Any>(0) {

    /**
     * Every intent is passed straight to FormatUtils.handle.
     */
    override suspend fun processIntent(intent: Any) {
        FormatUtils.handle(intent)
    }

    /** The screen's events (loading, errors), as the help screen subscribes to them. */
    val events get() = eventFlow
}
