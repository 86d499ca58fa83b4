package app.imageloader

import android.app.Activity
import android.content.Context
import util.UiUtils

/**
 * The login screen's helper for a login state change: the same (context, activity) call that the
 * phone login screen makes as [UiUtils.hideKeyboard] on its login events.
 */
object ActivityHelper {
    @JvmStatic
    fun handle(context: Context, activity: Activity) = UiUtils.hideKeyboard(context, activity)
}
