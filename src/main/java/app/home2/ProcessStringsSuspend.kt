/*
 * Shows each navigator message in its own child coroutine, so reading goes on while one shows.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.processStrings(fragment: HomeFragment2) {
    for (message in fragment.navigator.messages) {
        launch {
            showMessage(fragment, message)
        }
    }
}
