package onboarding

/**
 * The view model of the hashtag video list opened from search (SearchHashtagVideoListActivity):
 * the hashtag screens' feed list, which loads the videos of its hashtagId.
 */
typealias OnboardingFlowViewModel = app.hashtag.grid.HashTagViewModel
