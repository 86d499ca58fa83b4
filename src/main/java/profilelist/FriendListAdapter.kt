package profilelist

import androidx.recyclerview.widget.RecyclerView

/**
 * The friend-tag screen's row pool, which its two lists (the tagged friends and the search results)
 * share, so rows scrolled off one list are reused by the other.
 */
typealias FriendListAdapter = RecyclerView.RecycledViewPool
