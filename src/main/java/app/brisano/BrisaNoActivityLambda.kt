package app.brisano

import app.events2.SearchAdapter
import app.events2.TagAdapter
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import profilelist.FriendListAdapter

/**
 * The friend-tag screen's lazies and deferred steps (an R8 group switching on [kind]): 0 its back
 * callback, 1 the row pool its two lists share, 2 the search closed (the preview plays again),
 * 3 the search opening or closing (the preview pauses), 4 the preview's corner radius (px),
 * 5 the search results' adapter, 6 the tagged friends' adapter.
 */
class BrisaNoActivityLambda(
    private val activity: UploadBrisaNoActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ExitOnBackCallback(activity)
        1 -> FriendListAdapter()
        2 -> activity.binding().playerView.player?.play()
        3 -> activity.binding().playerView.player?.pause()
        4 -> activity.resources.getDimension(R.dimen.dp4)
        5 -> SearchAdapter(ProfileTagLambda(activity, 3))
        else -> TagAdapter(ProfileTagLambda(activity, 2))
    }
}
