package app.home

/** The home feed's tab state under the name HomeNavFragment gives it: FeedFlowViewModel. */
typealias HomeSharedVM = app.main.flow.FeedFlowViewModel
