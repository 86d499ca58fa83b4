package calendar.ui

import androidx.databinding.ViewDataBinding
import app.binding.BaseBadgeCountBinding
import app.ui.holder.AccessItemViewHolder
import calendar.model.CountState
import io.ixteto.th.R
import recycler.BaseAdapter
import sound.library.LibraryHolder

/**
 * Adapter for the calendar RecyclerView.
 *
 * A missing item gets view type 0; any binding other than the
 * calendar item binding gets an empty view holder.
 */
class CalendarAdapter : BaseAdapter() {

    var listener: LibraryHolder? = null

    override fun getItemViewType(position: Int): Int {
        // The nullable cast lets a missing item fall through to view type 0 instead of failing.
        val item = getItem(position) as CountState?

        return if (item == null) {
            0
        } else {
            // The layout resource id doubles as the view type for every present item.
            R.layout.recycler_item_calendar
        }
    }

    override fun onCreateViewHolder(binding: ViewDataBinding): recycler.BaseViewHolder {
        // The holder is chosen by binding class, not by view type.
        return if (binding is BaseBadgeCountBinding) {
            // The listener is read now, so assigning it later does not reach holders already
            // created.
            AccessItemViewHolder(binding, listener!!)
        } else {
            EmptyViewHolder(binding)
        }
    }
}
