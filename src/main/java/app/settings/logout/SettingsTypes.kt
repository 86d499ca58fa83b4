package app.settings.logout

/** An intent of the settings screen's view model (app.settings.SettingsViewModel). */
interface SettingsAction

/** An effect the settings view model sends its screen (share a link, restart after log-out). */
interface LogoutCommand
