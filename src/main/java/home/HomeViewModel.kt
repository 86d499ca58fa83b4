package home

/** The home screen's shared view model (the feed tabs' loading state and events), app.home2.FollowViewModel. */
typealias HomeViewModel = app.home2.FollowViewModel
