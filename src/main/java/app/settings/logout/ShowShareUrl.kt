package app.settings.logout

/**
 * Show Share URL Command
 **/
data class ShowShareUrl(val url: String) : LogoutCommand
