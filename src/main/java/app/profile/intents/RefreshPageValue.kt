package app.profile.intents

/**
 * The page reload request as the pick tab's collectors send it, written as a value (the one
 * RefreshPage instance). It lives outside RefreshPage's own package, where a value of the class's
 * name would clash with the class.
 */
val RefreshPage: app.profile.actions.RefreshPage get() = app.profile.actions.RefreshPage.INSTANCE
