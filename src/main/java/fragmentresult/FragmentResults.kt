package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands this bundle to the listener of [requestKey] in [fragment]'s parent fragment manager. */
fun Bundle.sendFragmentResult(fragment: Fragment, requestKey: String) = fragments.sendResult(this, fragment, requestKey)
