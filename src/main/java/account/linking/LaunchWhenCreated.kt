/*
 * Starts a DeleteAllLinksAction for this activity each time its lifecycle reaches CREATED, cancels
 * it when the lifecycle drops below CREATED, and suspends until the activity is destroyed.
 */
package account.linking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

suspend fun launchWhenCreated(x: LinkProviderSelectActivity) {
    val code = Lifecycle.State.CREATED
    val block = DeleteAllLinksAction(x)
    x.repeatOnLifecycle(code, block)
}
