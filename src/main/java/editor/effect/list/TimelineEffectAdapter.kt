/*
 * Shows timeline segments: one layout for all positions, each bound by MultiTypeViewHolder in its
 * ItemTimelineEffectBinding mode, so items must be TimelineData.
 */
package editor.effect.list

import androidx.databinding.ViewDataBinding
import app.binding.ItemTimelineEffectBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class TimelineEffectAdapter : BaseAdapter() {
    override fun getLayoutId(position: Int): Int = R.layout.item_ve_editor_effect_timeline
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder =
        MultiTypeViewHolder(binding as ItemTimelineEffectBinding)
}
