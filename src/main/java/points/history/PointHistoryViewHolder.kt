/*
 * View holder for point history lists that is built with one of two bindings, and the constructor
 * records which one in type. With the history item binding, bindItem fills the row from a
 * PointHistoryItem: the record, a year-dot date format, the header flag and an icon. With the page
 * binding, binding does nothing.
 */
package points.history

import androidx.databinding.ViewDataBinding

import app.binding.BasePointHistoryBinding
import app.binding.ViewBindingBase
import app.content.PointHistoryItem
import app.content.UiEvent
import date.util.DateFormatHolder
import app.points2.PointHolderBase
import recycler.ListItem

import io.ixteto.th.R

class PointHistoryViewHolder : PointHolderBase {
  // 1 for the history item layout, 0 for the page layout
  private val type: Int
  override val binding: ViewDataBinding

  constructor(basePointHistoryBinding: BasePointHistoryBinding) : super(basePointHistoryBinding) {
    type = 1
    binding = basePointHistoryBinding
  }

  constructor(basePointPageBinding: ViewBindingBase) : super(basePointPageBinding) {
    type = 0
    binding = basePointPageBinding
  }

  override fun bind(item: ListItem) {
    // The cast throws if the list item is not a UiEvent.
    bindItem(item as UiEvent)
  }

  override fun unbind() {}

  override fun bindItem(item: UiEvent) {
    when (type) {
      0 -> { }
      else -> {
        // Other UiEvent kinds leave the row as it was.
        if (item is PointHistoryItem) {
          (binding as BasePointHistoryBinding).apply {
            pointHistory = item.pointHistory

            setDate(DateFormatHolder.getYearDotDateFormat())
            incoming = item.showHeader
            icon.setImageResource(
              if (item.pointHistory.isIn) {
                    // Incoming points get an icon by raw transaction type, with a plus icon for
                    // any other type; outgoing points always show the minus icon.
                    when (item.pointHistory.rawTransactionType) {
                      "IXTETO_ACTIVE" -> R.drawable.ic_point_history_ixteto_active
                      "WATCH_TO_EARN" -> R.drawable.ic_point_history_watch_to_earn
                      else -> R.drawable.ic_point_history_plus
                    }
                  } else {
                    R.drawable.ic_point_history_minus
                  }
            )
          }
        }
      }
    }
  }
}
