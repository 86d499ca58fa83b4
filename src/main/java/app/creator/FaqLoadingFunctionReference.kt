/*
 * Adapts the fragment's showLoading extension into the suspend Boolean callback that collectWith
 * expects.
 */
package app.creator

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment

class FaqLoadingFunctionReference(
    private val receiver: FaqFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        receiver.showLoading(p1)
    }
}
