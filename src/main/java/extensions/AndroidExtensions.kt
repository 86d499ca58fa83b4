package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The app's small Android helpers. */
object AndroidExtensions {

    /** Hides the soft keyboard that [view] holds. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Starts [intent] from [activity], for a result when [requestCode] is not negative. */
    @JvmStatic
    fun launchActivity(activity: Activity, intent: Intent, requestCode: Int = -1, options: Bundle? = null) {
        activity.startActivityForResult(intent, requestCode, options)
    }

    /** R8's default-argument form: bit 4 of [defaults] leaves the options out. */
    @JvmStatic
    fun launchActivity(activity: Activity, intent: Intent, requestCode: Int, defaults: Int) =
        launchActivity(activity, intent, requestCode, null as Bundle?)
}
