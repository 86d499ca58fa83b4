package app.feed6

/** The feed tab's loading indicator under the names its collectors call (the screen's loading dialog). */
fun FeedFragment.showProgress() = showLoading()

fun FeedFragment.hideAllView() = hideLoading()
