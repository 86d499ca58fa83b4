package toast

import android.content.Context
import android.widget.Toast

/** The app's short notices. */
object ToastHelper {
    /** A short toast of [text], shown by the caller. */
    fun makeText(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
