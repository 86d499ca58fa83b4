/*
 * Holds a feed id together with its cached reply adapter and optional saved layout state; toString
 * labels the id currentFeedId.
 */
package app.reply.ui

import android.os.Parcelable
import app.reply.adapter.ReplyAdapter

data class BottomSheetState(
    val feedId: Int,
    val cachedAdapter: ReplyAdapter,
    val cachedLayoutState: Parcelable?,
) {
    override fun toString(): String {
        return "BottomSheetState(currentFeedId=$feedId, cachedAdapter=$cachedAdapter, cachedLayoutState=$cachedLayoutState)"
    }
}
