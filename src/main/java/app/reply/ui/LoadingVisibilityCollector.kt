/*
 * Mirrors each collected loading flag onto the sheet's loading view: true shows it, false makes it
 * GONE.
 */
package app.reply.ui

import android.view.View
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

class LoadingVisibilityCollector(val sheet: ReplyBottomSheet) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        val viewLoading = ReplyBottomSheet.requireBinding(sheet).viewLoading
        viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
