package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [result] to the listener of [requestKey] in the fragment's parent fragment manager. */
fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) =
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
