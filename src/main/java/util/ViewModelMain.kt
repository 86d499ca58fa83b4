package util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import q9.launchOnMain

/** Runs [block] on the main thread in the view model's scope (the trimming callbacks' name). */
fun ViewModel.launchMain(block: suspend CoroutineScope.() -> Unit): Job = launchOnMain(block)
