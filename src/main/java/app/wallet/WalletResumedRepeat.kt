package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.wallet.WalletActivity
import kotlinx.coroutines.CoroutineScope

class WalletResumedRepeat(private val activity: WalletActivity) {
    suspend fun run() {
        // The block is cancelled when the activity leaves RESUMED and restarts on each resume.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (WalletSecondaryLauncher(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
