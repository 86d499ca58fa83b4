/*
 * Adapter for the point history list. getItemViewType uses the layout id as each item's view type:
 * the empty layout, a history row or the loading layout. A null item or any other content gives 0.
 * onCreateViewHolder then picks a holder by the binding's class.
 */
package app.points2

import androidx.databinding.ViewDataBinding

import app.binding.BaseDataBinding
import databinding.BaseListBinding
import app.binding.BasePointHistoryBinding
import app.binding.ViewBindingBase

import io.ixteto.th.R

import points.history.PointHistoryViewHolder as PointHistoryBindingHolder

import pointitem.DataContent
import app.content.EmptyDataContent
import app.content.LoadingDataContent
import app.content.PointHistoryItem

import adapter.BaseAdapter
import adapter.BaseViewHolder

class PointHistoryAdapter : BaseAdapter<DataContent>() {

    override fun getItemViewType(position: Int): Int {
        val content = getItem(position)
        content ?: return 0

        return when(content) {
            is EmptyDataContent -> R.layout.layout_empty_point_history
            is PointHistoryItem -> R.layout.recycler_item_point_history
            is LoadingDataContent -> R.layout.layout_loading_point_history
            else -> 0
        }
    }

    /**
     * Checks run in order, so the first matching binding class wins. The two point-history binding
     * types get the imported holder, BaseDataBinding and BaseListBinding get viewType 1 and 2, and
     * the rest get 0.
     */
    override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder<DataContent> {
        return when(binding) {
            is BasePointHistoryBinding -> PointHistoryBindingHolder(binding)
            is ViewBindingBase -> PointHistoryBindingHolder(binding)
            is BaseDataBinding -> PointHistoryViewHolder(binding, 1)
            is BaseListBinding -> PointHistoryViewHolder(binding, 2)
            else -> PointHistoryViewHolder(binding, 0)
        }
    }


}
