/*
 * Requests a followings page counted from one, so 30 loaded followings give page 2.
 */
package app.search4

data class LoadMoreFollowings(
    val pageNo: Int
) : LoadMoreEvent
