package app.util

import android.app.Activity
import android.content.Intent
import app.errors.AppError
import io.ixteto.th.R

object ActivityUtils {

    /**
     * Whether the app's task ends once the user has read [error]: a critical error (the server's
     * codes that carry the critical error title) leaves nothing the app can go on with.
     */
    @JvmStatic
    fun shouldFinishTask(error: AppError): Boolean = error.titleRes == R.string.critical_error_title

    /** Opens [intent] from [activity] for a result ([requestCode]; -1 asks for none). */
    @JvmStatic
    fun startForResult(activity: Activity?, intent: Intent, requestCode: Int) {
        @Suppress("DEPRECATION")
        activity!!.startActivityForResult(intent, requestCode)
    }
}
