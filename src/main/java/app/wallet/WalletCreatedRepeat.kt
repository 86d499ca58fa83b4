/*
 * Runs WalletLaunchCoordinator whenever the activity is at least CREATED, cancelling it when the
 * lifecycle drops below; run suspends until the lifecycle is destroyed. Being a suspend function
 * of CoroutineScope, it can be launched directly.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WalletCreatedRepeat(private val activity: WalletActivity) : suspend (CoroutineScope) -> Unit {
    /** The launcher's form: the screen and the (unused) continuation. */
    constructor(activity: WalletActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (WalletLaunchCoordinator(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
