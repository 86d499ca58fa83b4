package helpers

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util2.CoroutineLauncher
import io.ixteto.th.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.ui.v2.feed.other_video_list.profile_public.ProfilePublicVideoListActivity

/** Shows [message] in a short popup over [anchor] (a toast when [anchor] is not shown). */
fun showToastPopup(activity: FragmentActivity, anchor: View, message: String) =
    CoroutineLauncher.showErrorSnackBarInView(activity, anchor, message, R.drawable.ic_warning_circle, R.dimen.dp30)

/** Adds the grid's spacing decoration. */
fun RecyclerView.addSpacing(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/**
 * Opens a profile's public videos at [position], with the scope the list links to ([scopeId],
 * also under "named"); the result comes back under request code 1541.
 */
fun openFeedViewer(position: Int, fragment: Fragment, scopeId: String, named: String) {
    val intent = Intent(fragment.requireContext(), ProfilePublicVideoListActivity::class.java)
    intent.putExtra("scope_id", scopeId)
    intent.putExtra("position", position)
    intent.putExtra("named", named)
    fragment.startActivityForResult(intent, 1541)
}
