/*
 * Shows frame thumbnails: one layout for all positions, each bound by MultiTypeViewHolder in its
 * ImageOnlyBinding mode, so items must be FrameData.
 */
package editor.effect.list

import androidx.databinding.ViewDataBinding
import app.binding.ImageOnlyBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder

class FrameEffectAdapter : BaseAdapter() {
    override fun getLayoutId(position: Int): Int = R.layout.item_ve_editor_effect_frame
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder =
        MultiTypeViewHolder(binding as ImageOnlyBinding)
}
