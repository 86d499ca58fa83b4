package pickdetail

/** The pick detail page's effect once a load has ended: its pull-to-refresh spinner is hidden. */
data object OnHideRefresh
