/*
 * One callback type serves two roles, chosen by step. With step 0 it fills a launch Intent with
 * the scope id and position. Any other step sends a count for this position to the view model.
 */
package app.gallery.data

import android.content.Intent
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import app.feed.action2.CheatFeedViewCount

internal class ActivityLaunchLambda(private val activity: SoundVideoGridActivity, private val position: Int, private val step: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when(step) {
            0 -> {
                (p1 as Intent).putExtra("scope_id", activity.scopeId)
                p1.putExtra("position", position)
                p1.putExtra("named", activity.scopeId)
            }
            else -> {
                // An argument that is not a Number throws ClassCastException here.
                val count = (p1 as Number).toInt()
                activity.viewModel.sendIntent(CheatFeedViewCount(position, count))
            }
        }
    }
}
