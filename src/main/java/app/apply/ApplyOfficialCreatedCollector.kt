/*
 * Runs LaunchLoadLambda each time the form fragment reaches CREATED and cancels it when the
 * lifecycle drops below that state; the call suspends until the lifecycle is destroyed.
 */
package app.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import kotlinx.coroutines.CoroutineScope

class ApplyOfficialCreatedCollector(
    private val fragment: ApplyOfficialFormFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, LaunchLoadLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
