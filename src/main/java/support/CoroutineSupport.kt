package support

import android.content.Intent
import gc.observeEffects
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.format.NumberFormatter

/** Profile ids start at 1: null, 0 and below name no profile. */
fun Int?.isInvalidId(): Boolean = this == null || this <= 0

/** Up in the fragment's navigation graph. */
fun Fragment.navigateUp(): Boolean = NavHostFragment.findNavController(this).navigateUp()

/**
 * The app's members of a class R8 merged from several files (the others are library functions,
 * which the callers name directly): null defaults of ids and counts, the short form of a count,
 * starting a screen from a fragment and going back. The files also name it gc.CoroutineSupport.
 */
object CoroutineSupport {
    /** Hands a screen's one-off events to its effect handler while its view is started. */
    @JvmStatic
    fun observeEvents(fragment: app.main.ui.BaseBindingFragment<*>, events: kotlinx.coroutines.flow.Flow<*>) {
        fragment.observeEffects(events)
    }


    /** A missing number counts as 0. */
    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Int?): Int = toInt(value)

    @JvmStatic
    fun intValueOf(value: Int?): Int = toInt(value)

    /** This number, or 0 when it is missing. */
    val Int?.orDefault: Int get() = toInt(this)

    @JvmStatic
    fun isInvalidId(id: Int?): Boolean = id.isInvalidId()

    /** A count in its short form, such as "12.3K" ([NumberFormatter.formatCount]). */
    @JvmStatic
    fun formatCount(count: Int): String = NumberFormatter.formatCount(count)

    /** Starts [intent] from [fragment]; a negative [requestCode] asks for no result. */
    @JvmStatic
    fun launchFromFragment(fragment: Fragment, intent: Intent, requestCode: Int = -1, options: Bundle? = null) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode, options)
    }

    /** R8's call with default arguments ([defaults] bit 2: the options left out). */
    @JvmStatic
    fun launchFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, defaults: Int) =
        launchFromFragment(fragment, intent, requestCode, null as Bundle?)

    /** Back to the previous destination of the fragment's navigation graph. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    /** Shows a view model's events (errors, loading) on [fragment]'s host activity while the screen lives. */
    fun repeatOnLifecycle(fragment: Fragment, events: kotlinx.coroutines.flow.Flow<*>) {
        (fragment.activity as? app.actions.AuthHost)?.observeEvents(events)
    }

    /** Navigates from [fragment] along [directions] in its navigation graph. */
    fun navigate(fragment: Fragment, directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(directions)
    }
}
