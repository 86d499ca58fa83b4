package app.util2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * More of the view models' launch helpers under the numbered names the files use: each runs
 * [block] in the view model's scope and returns its job.
 */

fun ViewModel.launchInScopeSecond(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.launchInScopeFourth(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.executeInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)
