package ui.videogrid.adapter

import io.ixteto.core.data.model.Sound

/** What the sound header row reports to its screen (SoundVideoGridActivity): play or pause, use the sound. */
interface AccountAction {
    fun onPlayToggle(sound: Sound?)

    fun onUseSound()

    /** The slider was dragged to [positionMs]. */
    fun onSeekSound(positionMs: Int)
}

/** The sound adapter's second listener: the screen's page name. */
typealias CreatorsAction = grid.CreatorsAction
