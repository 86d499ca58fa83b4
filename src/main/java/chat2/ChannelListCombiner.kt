/*
 * Supplies the transform for several two-input flow combines, one per kind. The kinds cover the
 * channel list with its load state, Mcc search, list fallbacks, a six-field check that emits to a
 * collector, and a two-text check. Each call casts its arguments to the types its kind expects, so
 * a mismatched pairing fails the cast.
 */
package chat2

import timber.log.Timber
import app.ui.contracts.LoadMoreData
import app.ui.contracts.EmptyData
import app.loadmore.LoadMoreHandler
import app.mcc.Mcc
import app.mcc.MccItem
import app.mcc.name
import app.mcc.code
import app.mcc.id
import kotlinx.coroutines.flow.FlowCollector
import paging.LoadingLoadState
import recycler.ListItem as ChatChannel

// Several combine transforms share this class; [kind] selects which one runs.
internal class ChannelListCombiner(private val kind: Int) : suspend (Any?, Any?) -> Any? {
    /** R8's form of the constructor, with the suspend lambda's (unused) completion. */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(kind)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Empty channels give a single EmptyData item; while loading, LoadMoreData is
            // prepended, so 3 channels become 4 items with the loader first.
            0 -> {
                val channels = first as List<ChatChannel>
                val loadMore = second

                Timber.d("combine: ${channels.size}")
                if (channels.isEmpty()) {
                    Timber.d("channels.isEmpty()")
                    return ArrayList<ChatChannel>().apply { add(EmptyData()) }
                } else {
                    // Any state other than LoadingLoadState, null included, counts as complete.
                    val isLoadMoreComplete = loadMore !is LoadingLoadState
                    return if (isLoadMoreComplete) {
                        Timber.d("createChannelListData")
                        return channels
                    } else {
                        Timber.d("createLoadingData")
                        listOf(LoadMoreData()) + channels
                    }
                }
            }

            1 -> {
                var mccs = first as List<Mcc>
                val query = second as String?
                if (query != null) {
                    // Names match ignoring case and codes match case-sensitively; a null query
                    // keeps every Mcc, and an empty query also matches all.
                    mccs = mccs.filter { it.name.contains(query, true) || it.code.contains(query, false) }
                }
                return mccs.map { MccItem(it.id, it) }
            }

            2 -> {
                val qnaList = first as List<*>
                // An empty list becomes a one-element list holding second, which may be null; kind
                // 4 behaves the same way.
                return if (qnaList.isEmpty()) listOf(second) else qnaList
            }

            3 -> {
                val collector = first as FlowCollector<Boolean>
                // The fields array needs at least six entries, or reading index 5 throws.
                val fields = second as Array<String>
                // at least one of the first five fields filled, and the sixth filled
                val anyFilled = !(fields[0].isBlank() && fields[1].isBlank() && fields[2].isBlank()
                        && fields[3].isBlank() && fields[4].isBlank())
                val lastFilled = !fields[5].isBlank()
                collector.emit(anyFilled && lastFilled)
                // The result goes out through the collector; Unit is returned only to complete the
                // call.
                return Unit
            }

            4 -> {
                val qnaList = first as List<*>
                return if (qnaList.isEmpty()) listOf(second) else qnaList
            }

            else -> {
                // Every kind outside 0 to 4 lands here: the result is true only when both texts
                // are non-null and non-blank.
                val firstText = first as String?
                val secondText = second as String?
                return !(firstText.isNullOrBlank() || secondText.isNullOrBlank())
            }
        }
    }
}
