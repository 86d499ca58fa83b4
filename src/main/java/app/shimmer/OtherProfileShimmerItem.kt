package app.shimmer

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The app's own static helper that R8 merged under this name: a screen opened from a fragment for a
 * result (app.actions.ActionRunner 1 and 2; -1 asks for none).
 */
object OtherProfileShimmerItem {
    @JvmStatic
    fun startForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}
