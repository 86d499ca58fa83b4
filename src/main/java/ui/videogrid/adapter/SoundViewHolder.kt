/*
 * Wires a sound row's controls to the adapter's listener. Play/pause sends the current item's
 * sound, which is null before any bind, use calls onUseSound, and slider changes go to
 * ApplyCreatorsJob.
 */
package ui.videogrid.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundItemBinding
import com.bumptech.glide.setOnSingleClickListener

class SoundViewHolder(adapter: SoundAdapter,val binding:SoundItemBinding):RecyclerView.ViewHolder(binding.root){
    var item : SoundItem? = null
    init {
        binding.btnPlayPause.setOnSingleClickListener {
            adapter.listener.onPlayToggle(item?.sound)
        }
        binding.btnUse.setOnSingleClickListener {
            adapter.listener.onUseSound()
        }
        binding.slider.addOnChangeListener(ApplyCreatorsJob(adapter))
    }
}
