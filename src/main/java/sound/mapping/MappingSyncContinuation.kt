/*
 * Pushes each new row list into the adapter; collectLatest drops work for superseded lists.
 */
package sound.mapping

import android.view.View
import app.music.category.SoundListAdapter
import io.ixteto.th.R
import kotlinx.coroutines.flow.collectLatest

suspend fun syncMappings(fragment: ThemeMusicFragment) {
    val flow = fragment.viewModel.soundsFlow
    flow.collectLatest { list ->
        val adapter = fragment.getAdapter() as SoundListAdapter
        val view = fragment.requireView()
        // 0 and 8 are VISIBLE and GONE, so the no-items label shows only for an empty list.
        val hasItems = if (list.isEmpty()) 0 else 8
        view.findViewById<View>(R.id.tvNoThemeItem).visibility = hasItems
        adapter.submitList(list)
    }
}
