package feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The current profile id, each time one is set; nothing while no profile is signed in. */
class ProfileIdRefresher(
    private val kind: Int,
    private val state: StateFlow<String?>,
    private val owner: AppViewModel,
) : Flow<String> by state.filterNotNull()
