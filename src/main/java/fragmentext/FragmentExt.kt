package fragmentext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of the fragment's view, cancelled when the view is destroyed. */
fun Fragment.viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
