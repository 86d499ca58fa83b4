package app.statusbar

import io.ixteto.core.data.model.ScreenStatusBarSetting
import io.ixteto.data.repo.uinotify.UiNotifyRepository

/**
 * statusBarConfig is a plain constructor parameter and is not kept as a property.
 */
class StatusBarViewModel(
  private val uiNotifyRepo: UiNotifyRepository,
  statusBarConfig: ScreenStatusBarSetting,
)
