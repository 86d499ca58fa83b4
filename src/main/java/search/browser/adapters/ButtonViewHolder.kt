/*
 * Holds a tappable row for one of two adapters, chosen by constructor: the history title row sends
 * a delete-all tap to its adapter's callback, and the guide row sends a detail-button tap. The
 * callback is read at tap time.
 */
package search.browser.adapters

import androidx.recyclerview.widget.RecyclerView

import app.binding.BaseButtonBinding
import app.binding.CounterBinding
import com.bumptech.glide.setOnSingleClickListener
import search.pick.GuideAdapter

class ButtonViewHolder : RecyclerView.ViewHolder {
    constructor(adapter: HistoryTitleAdapter, binding: CounterBinding) : super(binding.root) {
        binding.tvDeleteAll.setOnSingleClickListener {
            adapter.callback.deleteAllHistory()
        }
    }
    constructor(adapter: GuideAdapter, binding: BaseButtonBinding) : super(binding.root) {
        binding.btnDetail.setOnSingleClickListener {
            adapter.callback.startKeywordExperimentActivity()
        }
    }
}
