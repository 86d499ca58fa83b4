/*
 * Forwards each Boolean unchanged to activity.showLoading and keeps no state of its own.
 */
package app.feed5

import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity

class ShowLoadingReference(private val activity: CydaVikVideoListActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        activity.showLoading(value)
    }
}
