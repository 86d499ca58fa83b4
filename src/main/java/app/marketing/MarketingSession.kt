package app.marketing

import feed.AppViewModel

/** The signed-in session as the marketing popup reads it: the app view model. */
internal val MarketingPopupDialog.sessionRepository: AppViewModel get() = appViewModel

/** The signed-in user's profile id (0 while none is cached). */
internal fun AppViewModel.getSessionId(): Int = currentUserId()
