/*
 * Runs LinksAction while the form fragment is at least RESUMED, restarting it on each resume and
 * cancelling it on pause.
 */
package app.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import kotlinx.coroutines.CoroutineScope

class ApplyOfficialResumedCollector(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, LinksAction(fragment))
    }
}
