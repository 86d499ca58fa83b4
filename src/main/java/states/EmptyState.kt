package states

import loadmore.LoadMoreError
import loadmore.LoadMoreState

/** A paged list that came back empty: the wallet's history shows its empty row for it. */
val EmptyState: LoadMoreState = LoadMoreError
