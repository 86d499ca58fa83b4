/*
 * Has two uses chosen by kind. Kind 0 treats its argument as the dialog, dismisses it and opens
 * this app's details screen in system settings. Any other kind treats the argument as a Koin
 * module.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import org.koin.core.module.Module

class PermissionSettingsAction(
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(ignored: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if kind 0 receives anything but a
                // DialogInterface.
                val dialog = ignored as DialogInterface
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
            // Registers the context as a singleton in a Koin module.
            else -> (ignored as Module).single<Context> { context }
        }
    }
}
