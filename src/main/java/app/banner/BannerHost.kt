package app.banner

/** A screen whose pager the banner coroutine scrolls on by itself (app.feed2.FeedFragment). */
interface BannerHost
