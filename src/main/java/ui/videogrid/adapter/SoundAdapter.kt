/*
 * Feeds a sound screen's list. SetLoadingJob items get a shimmer layout and every other item the
 * header layout, whose SoundItemBinding gets a SoundViewHolder. Binding a SoundItem fills in the
 * sound, play state and progress, and sets the slider from the progress clamped to the sound's
 * length.
 */
package ui.videogrid.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.SoundItemBinding
import androidx.recyclerview.widget.DiffUtil
import app.diff.ItemDiffCallback
import app.search.pick2.GridSpacingSpec
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import ui.links.BindingViewHolder

class SoundAdapter(callback:SoundVideoGridActivity,
                   cheatCallback:SoundVideoGridActivity
):BaseBindingAdapter() {
    companion object{
        val SPACING_SPEC = GridSpacingSpec(13,0)
    }

    override val itemDiffer: DiffUtil.ItemCallback<Any> = ItemDiffCallback(26)
    val listener:AccountAction = callback
    val cheatListener :CreatorsAction = cheatCallback
    /**
     * This never throws: any item that is not a SetLoadingJob falls to the header layout.
     */
    override fun layoutFor(position: Int): Int {
        return when(getItem(position)){
            is SetLoadingJob ->{
                R.layout.item_video_grid_sound_shimmer
            }
            else -> {
                R.layout.item_video_grid_sound_header
            }
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return  if(binding is SoundItemBinding){
            // The holder gets the adapter itself, so its click and slider handlers can reach
            // listener.
            SoundViewHolder(this,binding)
        } else {
            BindingViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val action = getItem(index)
        if(holder is SoundViewHolder && action is SoundItem){
           val sound = action.sound
            holder.item  = action
            holder.binding.apply {
                setSound(sound)
                playing = action.isPlaying
                progress = action.progressMs
                // runningTime is multiplied by 1000 to compare with progressMs: with runningTime
                // 30, duration is 30000, so progressMs 31000 puts the slider at 30000.
                val duration = ((sound.runningTime.toFloat()) * 1000f)
                // the progress never goes past the sound's length
                slider.value = when{
                    action.progressMs.toFloat() > duration -> duration
                    else -> action.progressMs.toFloat()
                }
            }

        }
    }

}
