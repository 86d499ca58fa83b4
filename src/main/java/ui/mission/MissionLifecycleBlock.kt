package ui.mission

import io.ixteto.ui.fragments.main.benefits.mission.MissionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mission page's collectors while it is resumed, as MissionLifecycleCollector repeats them: the
 * loading state, the two missions' data and the load errors.
 */
class MissionLifecycleBlock(private val fragment: MissionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { MissionDataLoader(fragment).load() }
        scope.launch { MissionStateObserver(fragment).observe() }
        scope.launch { MissionEventCollector(fragment).collect() }
    }
}
