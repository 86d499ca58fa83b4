package help

import io.ixteto.ui.fragments.setting.help.HelpSettingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The help screen's collector, as HelpFragmentLauncher starts it: the loading state to the screen (observeLoading). */
class HelpCollectJob(
    private val fragment: HelpSettingFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeLoading(fragment)
}
