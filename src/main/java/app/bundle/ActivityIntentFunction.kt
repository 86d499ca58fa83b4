/*
 * Maps an Activity to the Intent it was started with, which may be null.
 */
package app.bundle

import android.app.Activity
import android.content.Intent

object ActivityIntentFunction : (Activity) -> Intent? {
    override fun invoke(activity: Activity): Intent? = activity.intent
}
