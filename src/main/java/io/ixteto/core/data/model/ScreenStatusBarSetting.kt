package io.ixteto.core.data.model

/** The status bar setting of the app's screens ([setting], such as its defaults). */
data class ScreenStatusBarSetting(val setting: Any)
