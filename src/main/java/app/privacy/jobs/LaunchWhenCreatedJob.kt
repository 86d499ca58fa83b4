/*
 * Runs a PrivacySettingCoroutine each time the fragment's lifecycle reaches CREATED. A launcher
 * can start it as a suspend lambda over CoroutineScope, or callers can invoke it directly.
 */
package app.privacy.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlinx.coroutines.CoroutineScope

class LaunchWhenCreatedJob(
     fragment: PrivacySettingFragment) : suspend (CoroutineScope) -> Unit {

    /** The form the fragment launches it in. */
    constructor(fragment: PrivacySettingFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The supplied scope is not used; the work runs in the scope that repeatOnLifecycle creates.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    val fragment: PrivacySettingFragment = fragment

    suspend operator fun invoke() {
        // repeatOnLifecycle cancels the block when the lifecycle falls below CREATED, restarts it
        // when it comes back, and suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (PrivacySettingCoroutine(
                    fragment, null
            ) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

}
