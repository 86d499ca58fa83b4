/*
 * View model that launches the total-points collection in its scope when started; it has no
 * intents to act on.
 */
package app.home2

import app.util2.CoroutineLauncher
import wallet.FancTotalPointFlow
import app.viewmodel.BaseViewModel
import java.util.Objects

class FancPointsViewModel(getFancTotalPointUseCase: FancTotalPointFlow) : BaseViewModel<Any?>(0) {

    val fancTotalPointUseCase: FancTotalPointFlow = getFancTotalPointUseCase

    override fun onStart() {
        CoroutineLauncher.launchInScopeFirst(this, CollectRecentFeedCoroutine(this))

    }

    override suspend fun processIntent(intent: Any?) {
        // A null intent throws NullPointerException; any other intent is ignored.
        Objects.requireNonNull(intent)
    }
}
