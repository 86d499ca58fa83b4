package ui.videogrid.adapter

import com.google.android.material.slider.Slider

/** The sound header's slider: a position that the user drags to is reported through [adapter] to its screen. */
class ApplyCreatorsJob(private val adapter: SoundAdapter) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) adapter.listener.onSeekSound(value.toInt())
    }
}
