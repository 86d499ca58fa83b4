package app.home

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

// Confirm-button callback of the update dialog: hands the update URL and the dialog to HomeNavFragment.
class ConfirmUpdateLambda(
    val owner: HomeNavFragment,
    val updateUrl: String,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any other argument type fails the cast with ClassCastException before openMarketUrl
        // runs.
        owner.openMarketUrl(updateUrl, p1 as DialogInterface)
    }
}
