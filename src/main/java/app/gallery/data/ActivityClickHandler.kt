/*
 * Handles a callback for the sound grid activity, chosen by index: 0 casts the argument to a View
 * and goes back, and any other index sends the argument as an integer count intent.
 */
package app.gallery.data

import android.view.View
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import app.feed.action2.CheatFeedCount

class ActivityClickHandler(
    private val activity: SoundVideoGridActivity,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (index) {
            0 -> {
                it as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> activity.viewModel.sendIntent(CheatFeedCount((it as Number).toInt()))
        }
        return Unit
    }
}
