package launcher

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a view model's load in its scope. */
fun ViewModel.launchLoad(block: suspend CoroutineScope.() -> Unit): Job = q9.CoroutineLauncher.launchLoad(this, block)
