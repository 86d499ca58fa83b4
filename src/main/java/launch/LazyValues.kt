package launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starting screens from an activity host (the activity side of support.CoroutineSupport.launchFromFragment). */
object LazyValues {
    /** Starts [intent] from [activity]; a negative [requestCode] asks for no result. */
    @JvmStatic
    fun launchFromActivity(activity: Activity?, intent: Intent, requestCode: Int = -1, options: Bundle? = null) {
        @Suppress("DEPRECATION")
        activity?.startActivityForResult(intent, requestCode, options)
    }

    /** R8's call with default arguments ([defaults] bit 2: the options left out). */
    @JvmStatic
    fun launchFromActivity(activity: Activity?, intent: Intent, requestCode: Int, defaults: Int) =
        launchFromActivity(activity, intent, requestCode, null as Bundle?)
}
