package helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.ui.v2.feed.other_video_list.profile_public.ProfilePublicVideoListActivity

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
