package feedaction

/** The profile tabs' view model as their scoped Koin lookups name it (a tab's scopeId qualifies it). */
typealias ActionViewModel = app.feed3.FeedViewModel
