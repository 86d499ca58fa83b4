package app.statusbar

import io.ixteto.core.data.model.ScreenStatusBarSetting
import io.ixteto.data.repo.uinotify.UiNotifyRepository
import app.status.UpdateStatus

/**
 * statusBarConfig is a plain constructor parameter and is not kept as a property.
 */
class StatusBarViewModel(
  private val uiNotifyRepo: UiNotifyRepository,
  statusBarConfig: ScreenStatusBarSetting,
)
{
    /** The status bar states that the screens report, newest last. */
    val statusBarLightFlow: kotlinx.coroutines.flow.Flow<*> get() = uiNotifyRepo.statusBarLightFlow

    /** Tells the app's status bar about the screen now on top and the theme. */
    fun onEvent(event: UpdateStatus) {
        uiNotifyRepo.notifyStatusBarLight(event.data)
    }
}
