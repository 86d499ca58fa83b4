package gridlayout

import androidx.recyclerview.widget.GridLayoutManager

/** The hashtag grid's layout manager (HashTagDependencyProvider 3): the grid of its layout's RecyclerView. */
typealias HashTagGridLayoutManager = GridLayoutManager
