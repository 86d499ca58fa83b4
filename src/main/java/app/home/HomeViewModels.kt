package app.home

/**
 * The home tab's view models under the names HomeNavFragment gives them: the start checks (version
 * popup, cookie, login) run in SplashViewModel, whose version state DismissLambda resets; the
 * onboarding flag is read from AppViewModel's preferences; the home feed's tab state is FeedFlowViewModel.
 */
typealias HomeNavVM = app.notification3.SplashViewModel

typealias HomePreferencesVM = feed.AppViewModel

typealias HomeSharedVM = app.main.flow.FeedFlowViewModel
