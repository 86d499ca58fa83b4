/*
 * Runs level-state collection each time the fragment reaches RESUMED and cancels it whenever the
 * fragment drops below that state.
 */
package creator.level

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment

/**
 * Repeat on resume
 */
internal suspend fun LevelRepeatOnResume(fragment: LevelFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        LevelFlowCollector(fragment)
    }
}
