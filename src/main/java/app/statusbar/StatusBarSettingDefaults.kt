package app.statusbar

/** The status bar setting the app starts with. */
enum class StatusBarSettingDefaults {
    Default,
}
