/*
 * Returns a value from the activity chosen by index: 0 gives a new BackPressCallBack on each call,
 * 1 gives the header adapter's lazy value, and any other index gives the list's layout manager
 * cast to LinearLayoutManager.
 */
package musicdetail

import androidx.recyclerview.widget.LinearLayoutManager
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity

class MusicDetailFactory(
    private val activity: VEMusicDetailActivity,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any = with(activity) {
        when (index) {
            0 -> BackPressCallBack(this)
            1 -> headerAdapter.value
            else -> (binding.listView.layoutManager as LinearLayoutManager)
        }
    }
}
