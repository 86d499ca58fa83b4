package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Builds the app's dialogs in the theme [themeResId] (0: the context's dialog theme). */
class DialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)
