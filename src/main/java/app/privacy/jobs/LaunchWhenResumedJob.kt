/*
 * Runs a PrivacySettingLoadCoroutine each time the fragment's lifecycle reaches RESUMED. A
 * launcher can start it as a suspend lambda over CoroutineScope, or callers can invoke it
 * directly.
 */
package app.privacy.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlinx.coroutines.CoroutineScope

class LaunchWhenResumedJob(
     fragment: PrivacySettingFragment) : suspend (CoroutineScope) -> Unit {

    /** The form the fragment launches it in. */
    constructor(fragment: PrivacySettingFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The supplied scope is not used; the work runs in the scope that repeatOnLifecycle creates.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke() {
        // The block is cancelled whenever the fragment pauses and started afresh on every resume,
        // and this call suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (PrivacySettingLoadCoroutine(
                    fragment, null
            ) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
