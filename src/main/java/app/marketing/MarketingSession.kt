package app.marketing

import app.analytics3.SocialEvent
import app.tracking.track
import extensions.launchTask
import feed.AppViewModel
import feed.CollectSuspendLambda
import feed.MarketingFlagEmitter
import feed.setMarketingResult
import io.ixteto.data.repo.local.secure.SecurePrefs

/** The signed-in session as the marketing popup reads it: the app view model. */
internal val MarketingPopupDialog.sessionRepository: AppViewModel get() = appViewModel

/** The signed-in user's profile id (0 while none is cached). */
internal fun AppViewModel.getSessionId(): Int = currentUserId()

/**
 * The popup's agree button, the counterpart of its later button (ClickHandler kind 1): the answer
 * (yes) is tracked, sent to the backend and kept by the view model, and the popup closes.
 */
internal fun MarketingPopupDialog.accept() {
    val viewModel = sessionRepository
    track(SocialEvent(viewModel.getSessionId(), 26, null))
    (viewModel.sharedPref as SecurePrefs).setMarketingResult("NONE")
    viewModel.launchTask(MarketingFlagEmitter(viewModel, true))
    viewModel.launchTask(CollectSuspendLambda(viewModel, true))
    dismiss()
}
