/*
 * Applies a per-kind rule to each upstream value before handing it to the delegate: kind 0 gates a
 * string on the owner's sign-in, kind 1 launches work in the delegate as a scope, and any other
 * kind filters a feed list. The casts of delegate and owner must match the kind, or emit throws
 * ClassCastException.
 */
package feed

import io.ixteto.core.data.model.feed.FeedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.main.flow.SearchRequestCollector
import app.main.flow.MainFlowViewModel as MainViewModel
import app.viewmodel.BaseViewModel

class FeedFlowAdapter(
    private val delegate: Any?,
    private val owner: BaseViewModel<*>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // the value is only passed on for signed-in users
                val token = if ((owner as AppViewModel).isLoggedIn()) value as String else null
                // When the owner is signed out, every value becomes null, so the collector still
                // gets one emission per value.
                @Suppress("UNCHECKED_CAST")
                (delegate as FlowCollector<String?>).emit(token)
            }
            1 -> {
                (delegate as CoroutineScope).launch(
                    block = { SearchRequestCollector(owner as MainViewModel, value as String) }
                )

            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FeedEntity>
                // Filtering builds a new list and leaves the input unchanged; five items with one
                // uploading and one violating yield three.
                val visible = arrayListOf<FeedEntity>()
                // uploading and violating entries are left out
                for (item in items) {
                    if (!item.isUploading) {
                        if (!item.isViolation) {
                            visible.add(item)
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (delegate as FlowCollector<List<FeedEntity>>).emit(visible)
            }
        }
    }
}
