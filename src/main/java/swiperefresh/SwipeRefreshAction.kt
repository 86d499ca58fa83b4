package swiperefresh

/** The wallet's pull-to-refresh listener under the name WalletActivity gives it: LoadErrorPolicy (case 25). */
typealias SwipeRefreshAction = app.runnable.LoadErrorPolicy
