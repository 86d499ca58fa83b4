/*
 * Exposes the fragment's showLoading as a function reference for collecting Boolean flows.
 */
package app.deleteaccount

import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment

class ShowLoadingReference(private val receiver: DeleteFragment) {
    fun invoke(value: Boolean) {
        receiver.showLoading(value)
    }
}
