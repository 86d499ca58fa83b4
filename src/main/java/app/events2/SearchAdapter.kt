/*
 * Lists search results. getItemViewType maps each NavigationEvents item to a layout id, and
 * createViewHolder picks the holder by binding type. A BaseItemBinding gets a
 * ProfileSearchViewHolder holding the click lambda, and any other binding gets an
 * EmptySearchViewHolder.
 */
package app.events2

import androidx.databinding.ViewDataBinding
import app.binding.BaseItemBinding
import app.brisano.ProfileTagLambda
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class SearchAdapter(
        onClickSearchItem: ProfileTagLambda)
    : BaseAdapter()
{
    private val searchItemClickListener = onClickSearchItem

    override fun getItemViewType(position: Int): Int {
        val data = (getItem(position) as NavigationEvents?) ?: return 0

        // NavigationEvents is an open marker type, so any other kind maps to view type 0 like a null
        // item.
        return when(data) {
            is ProfileSearchData -> {
                R.layout.item_upload_search
            }
            is NotFoundSearchData -> {
                R.layout.item_upload_search_not_found
            }
            else -> 0
        }
    }

    override fun createViewHolder(
            binding: ViewDataBinding)
    : BaseViewHolder
    {
        // The choice rests only on the binding's type, so the not-found layout gets
        // EmptySearchViewHolder unless its binding is also a BaseItemBinding.
        return if (binding is BaseItemBinding) {
            ProfileSearchViewHolder(binding, searchItemClickListener)
        }
        else {
            EmptySearchViewHolder(binding)
        }
    }
}
