/*
 * The collection to page and whether this request loads a later page.
 */
package app.channel

import com.sendbird.android.collection.GroupChannelCollection

data class LoadMoreParams(
    val isLoadMore: Boolean,
    val collection: GroupChannelCollection
) {
    override fun toString(): String = "Params(isLoadMore=$isLoadMore, collection=$collection)"
}
