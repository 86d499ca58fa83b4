/*
 * Runs a ProfileCallback for this activity whenever it is resumed, cancels it on pause, and
 * suspends until the activity is destroyed.
 */
package account.linking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity

suspend fun launchWhenResumed(x: LinkProviderSelectActivity) {
    val code = Lifecycle.State.RESUMED
    val block = ProfileCallback(x)
    x.repeatOnLifecycle(code, block)
}
