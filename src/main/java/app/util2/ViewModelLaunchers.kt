package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The app's launch helpers of its view models under the names the files use (R8 gave the
 * variants numbered names): each runs [block] in the view model's scope, cancelled when the view
 * model is cleared, and returns its job.
 */

fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

fun ViewModel.launchInScopeFirst(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.launchInScopeThird(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.launchInFirst(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.launchInSecond(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

@JvmName("launchInScopeFirstOf") // the extension form above holds the JVM name launchInScopeFirst
fun launchInScopeFirst(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)

@JvmName("launchCoroutineOf") // the extension form above holds the JVM name launchCoroutine
fun launchCoroutine(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)

fun startJob(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)

/** Runs [block] on the IO dispatcher in the view model's scope. */
fun ViewModel.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

/** The dimension [dimenId] in whole pixels. */
fun dimenToPixels(dimenId: Int, context: Context): Int = CoroutineLauncher.dimenToPixels(dimenId, context)

fun dimenPx(dimenId: Int, context: Context): Int = dimenToPixels(dimenId, context)

/** Shows [content] in the app's snackbar over [parent], lifted [offset] pixels. */
fun showSnackbar(context: Context, parent: View, content: String, offset: Int) =
    CoroutineLauncher.showDefaultSnackBar(context, parent, content, offset)

fun Activity.showStyledSnackBar(parent: View, content: String, bottomMargin: Int? = null) =
    CoroutineLauncher.showStyledSnackBar(this, parent, content, bottomMargin)

/** Shows [content] in the app's snackbar over [parent], lifted [offset] pixels. */
fun Activity.showMessage(parent: View, content: String, offset: Int) =
    CoroutineLauncher.showDefaultSnackBar(this, parent, content, offset)
