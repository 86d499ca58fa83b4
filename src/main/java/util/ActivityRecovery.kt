package util

import android.app.Activity

/** Brings a screen whose view failed to build back to a fresh state. */
object ActivityRecovery {

    /** Recreates [activity], which builds its views anew. */
    @JvmStatic
    fun recover(activity: Activity) {
        activity.recreate()
    }
}
