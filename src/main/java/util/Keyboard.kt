package util

import android.content.Context
import android.view.View
import extensions.AndroidExtensions

/** Hides the soft keyboard that [view] opened (AndroidExtensions.hideKeyboard). */
fun hideKeyboard(context: Context, view: View) = AndroidExtensions.hideKeyboard(view)
