package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Hands a screen's result to whoever listens on its fragment manager. */
object BackPressTarget {
    /** Sets result as the fragment result under requestKey of fragment's parent manager. */
    @JvmStatic
    fun deliverResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
