package utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Whether the context's configuration is in night mode. */
fun Context.isNightMode(): Boolean = CoroutineLauncher.isNightMode(this)

/** Runs the block in the view model's scope. */
fun <VM : ViewModel> VM.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
