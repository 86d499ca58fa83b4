package util

import android.app.Activity
import android.content.Context
import extensions.AndroidExtensions

/** The keyboard helper as the phone login screen's Java bodies call it. */
object UiUtils {
    /** Hides the soft keyboard that [activity]'s focused view holds ([context] is the activity's). */
    @JvmStatic
    fun hideKeyboard(context: Context, activity: Activity) {
        activity.currentFocus?.let { AndroidExtensions.hideKeyboard(it) }
    }
}
