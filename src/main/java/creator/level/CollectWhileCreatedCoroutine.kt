/*
 * Runs the level-info and effect collectors side by side while the fragment is at least CREATED.
 * Both stop below that state and restart when it returns.
 */
package creator.level

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlinx.coroutines.launch

suspend fun CollectWhileCreatedCoroutine(fragment: LevelFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch { ObserveLevelInfoCoroutine(fragment) }
        launch { ObserveEffectCoroutine(fragment) }
    }
}
