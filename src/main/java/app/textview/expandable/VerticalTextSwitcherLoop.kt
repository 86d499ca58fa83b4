/*
 * Runs the given block on the switcher on the main dispatcher, suspending the caller until the
 * block finishes.
 */
package app.textview.expandable

import io.ixteto.util.customview.textview.VerticalTextSwitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerticalTextSwitcherLoop(on: VerticalTextSwitcher.() -> Unit, receiver: VerticalTextSwitcher) =
    withContext(Dispatchers.Main) {
        receiver.on()
    }
