/*
 * Runs StartupLauncher's block for the nickname fragment each time the fragment's lifecycle
 * reaches CREATED, and cancels it when the lifecycle falls below that state.
 */
package app.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun launchNicknameLifecycle(owner: SignUpNicknameFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        (StartupLauncher(owner, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
