package q9

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope, which is cancelled when the view model is cleared. */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

fun ViewModel.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun ViewModel.launchAsync(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

/** An error thrown by [block] ends it quietly instead of reaching the scope's handler. */
fun ViewModel.launchCatching(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }, block = block)

fun ViewModel.launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

fun ViewModel.launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main, block = block)

/** The dimension [resId] in whole pixels. */
fun dimenToPx(resId: Int, context: Context): Int = context.resources.getDimensionPixelSize(resId)

fun dimenPixelSize(resId: Int, context: Context): Int = dimenToPx(resId, context)

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Shows [message] in a short snackbar over [rootView], lifted [bottomMargin] pixels. */
fun Activity.showSnackbar(rootView: View, message: String, bottomMargin: Int = 0) {
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
    (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin += bottomMargin }
    snackbar.show()
}

/**
 * The app's launch helpers of its view models (R8 merged them as q9.a_2): each runs [block] in
 * the view model's scope, cancelled when the view model is cleared; and a dimension in pixels.
 * The files also name this class coroutine.CoroutineLauncher, launcher.CoroutineLauncher,
 * util.CoroutineLauncher, app.coroutine.CoroutineLauncher and coroutines.CoroutineLauncher.
 */
object CoroutineLauncher {

    /**
     * Shows [message] in a warning bar over [rootView] ([iconRes] at its start when not 0, lifted by the
     * dimension [marginRes] when not 0); the last two arguments are R8's defaulted ones.
     */
    @JvmStatic
    fun showWarning(host: Activity, rootView: View, message: message.Message, iconRes: Int, marginRes: Int, action: Any?, defaults: Int) {
        val snackbar = Snackbar.make(rootView, message.text, Snackbar.LENGTH_SHORT)
        if (iconRes != 0) {
            snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        if (marginRes != 0) {
            (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin += dimenToPx(marginRes, host) }
        }
        snackbar.show()
    }

    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launch(block)

    /** Starts [block] at once on the main thread when called there, before launch returns. */
    @JvmStatic
    fun launchImmediate(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate, CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun start(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchJob(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchTask(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchAsync(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    /** [launchJob] and [launchTask] in the view model they are called in (the music detail view model's form). */
    @JvmName("launchJobIn")
    fun ViewModel.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(this, block)

    @JvmName("launchTaskIn")
    fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(this, block)

    /** [launch] under the name of the sound lists' steps (app.util2's launcher, which stays out). */
    @JvmStatic
    fun launchInScopeFirst(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchLoad(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchUpdate(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchAction(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun runSuspend(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchWithLoading(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    @JvmStatic
    fun launchSilently(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, block)

    /** The dimension [resId] in whole pixels. */
    @JvmStatic
    fun dimenPx(resId: Int, context: Context): Int = dimenToPx(resId, context)

    @JvmStatic
    fun dimensionPx(resId: Int, context: Context): Int = dimenPx(resId, context)

    @JvmStatic
    fun getDimensionPx(resId: Int, context: Context): Int = dimenPx(resId, context)

    @JvmStatic
    fun getDimensionPixel(resId: Int, context: Context): Int = dimenPx(resId, context)

    @JvmStatic
    fun getDimenPixels(resId: Int, context: Context): Int = dimenPx(resId, context)

    /** This dimension resource in whole pixels. */
    fun Int.dimenToPx(context: Context): Int = dimenPx(this, context)
}
