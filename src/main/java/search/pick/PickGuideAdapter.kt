/*
 * Shows the pick guide notices with one fixed layout whose root view is wrapped in a
 * ChannelListCallback holder; no per-position data is bound.
 */
package search.pick

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.GuideNoticesBinding
import app.diff.ItemDiffCallback
import io.ixteto.th.R

class PickGuideAdapter : BaseBindingAdapter() {

    override val idProvider = ItemDiffCallback(17)

    override fun layoutFor(position: Int): Int = R.layout.layout_pick_guide_notices

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder =
        ChannelListCallback((binding as GuideNoticesBinding).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

}
