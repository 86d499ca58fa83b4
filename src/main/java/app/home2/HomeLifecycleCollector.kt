/*
 * Runs ResumedStateCollector whenever the home fragment is resumed and cancels it when it leaves
 * that state.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class HomeLifecycleCollector(private val homeFragment: HomeFragment2) {
    suspend fun run() {
        homeFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedStateCollector(homeFragment).run(this)
        }
    }
}
