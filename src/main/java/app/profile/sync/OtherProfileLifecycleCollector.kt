/*
 * Runs OtherProfileLoader each time the fragment's lifecycle reaches CREATED and cancels it when
 * the lifecycle drops below that state; the call suspends until the lifecycle is destroyed.
 */
package app.profile.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class OtherProfileLifecycleCollector(
    private val fragment: io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
) {
    
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, OtherProfileLoader(fragment,null) as suspend CoroutineScope.() -> Unit)
    }
}
