package musicdetail

import recycler.BaseAdapter
import adapter.BaseViewHolder
import androidx.databinding.ViewDataBinding
import databinding.ItemVeMusicWaveformBinding
import editor.effect.list.MultiTypeViewHolder
import io.ixteto.th.R

/**
 * Every view type uses the same waveform item layout and holder.
 */
class WaveformItemAdapterFactory : BaseAdapter() {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_ve_music_waveform
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // The cast fails if the binding is not for the waveform item layout.
        return MultiTypeViewHolder(binding as ItemVeMusicWaveformBinding)
    }
}
