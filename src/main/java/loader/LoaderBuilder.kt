package loader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/**
 * Builds the app's loading dialog: a spinner over a clear window that blocks the screen while
 * work runs. With [enabled] off the user can't cancel it with back or an outside tap.
 */
abstract class LoaderBuilder(val context: Context) {
    var enabled: Boolean = true

    fun build(): AppCompatDialog {
        val dialog = AppCompatDialog(context)
        dialog.setContentView(ProgressBar(context))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(enabled)
        dialog.setCanceledOnTouchOutside(enabled)
        return dialog
    }
}
