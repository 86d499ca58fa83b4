/*
 * Supplies the waveform list's adapter, which builds every row from one bar layout, plus factory
 * lambdas for the view model's Koin parameters and for the adapter.
 */
package musicdetail

import recycler.BaseAdapter
import recycler.BaseViewHolder
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import androidx.databinding.ViewDataBinding
import databinding.ItemVeMusicWaveformBinding
import editor.effect.list.MultiTypeViewHolder
import io.ixteto.th.R

class WaveformItemAdapterFactory : BaseAdapter() {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_ve_music_waveform
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        return MultiTypeViewHolder(binding as ItemVeMusicWaveformBinding)
    }

    /**
     * Each call of viewModelDefinition gives an empty SavedStateHandle, so the view model reads a
     * default Sound and a video duration of 0 until entries are set.
     */
    companion object {
        /** The music detail view model's Koin parameters: a fresh saved state. */
        val viewModelDefinition: () -> ParametersHolder = { parametersOf(SavedStateHandle()) }

        /** The screen's waveform list adapter. */
        val headerAdapterCreator: () -> WaveformItemAdapterFactory = { WaveformItemAdapterFactory() }
    }
}
