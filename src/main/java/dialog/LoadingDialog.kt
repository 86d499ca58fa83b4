package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import loading.ContextLoaderBuilder

/** A screen's loading dialog: the app's loader, which back or an outside tap can't cancel. */
fun LoadingDialog(context: Context): AppCompatDialog =
    ContextLoaderBuilder(context).apply { enabled = false }.build()
