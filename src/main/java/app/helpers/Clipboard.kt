package app.helpers

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.ixteto.th.R

/** Copies [text] to the clipboard and tells the user so in a snackbar over [view]. */
fun copyToClipboard(context: Context, view: View, text: String) {
    q9.copyToClipboard(context, text)
    Snackbar.make(view, R.string.copied, Snackbar.LENGTH_SHORT).show()
}
