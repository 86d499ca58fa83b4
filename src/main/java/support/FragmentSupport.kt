package support

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The coroutine scope of the owner's lifecycle. */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope get() = lifecycle.coroutineScope

/**
 * Shows each error of [errors] while the fragment lives: a string resource id as its text, a
 * throwable as its message, anything else as its text.
 */
fun Fragment.observeErrors(errors: Flow<*>) {
    lifecycleScope.launch {
        errors.collect { error ->
            val context = context ?: return@collect
            val text = when (error) {
                null -> return@collect
                is Int -> context.getString(error)
                is Throwable -> error.message ?: error.toString()
                else -> error.toString()
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
