package activityext

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The screen's coroutine scope, cancelled when the screen is destroyed. */
fun LifecycleOwner.activityScope(): LifecycleCoroutineScope = lifecycleScope
