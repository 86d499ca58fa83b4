/*
 * Runs effect collection while the fragment is resumed. repeatOnLifecycle cancels the collection
 * when the fragment drops below RESUMED and starts it again each time it returns.
 */
package search.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.main.SearchMainFragment

suspend fun collectLifecycle(fragment: SearchMainFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { searchEffectCollector(fragment) }
}

/** The screen's effects while it is resumed. */
internal suspend fun searchEffectCollector(fragment: SearchMainFragment) = collectEffects(fragment)
