package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.wallet.WalletActivity

class WalletCreatedRepeat(private val activity: WalletActivity) {
    suspend fun run() {
        // The block starts each time the activity reaches CREATED and is cancelled when it falls
        // below.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ApplyCreatorsJob(activity).run()
        }
    }
}
