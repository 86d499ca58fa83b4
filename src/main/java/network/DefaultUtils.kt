package network

import android.content.Context
import app.util.isNetworkAvailable
import org.koin.core.context.GlobalContext

/** The app's network helpers under the name the celeb pick tab's candidate collector calls. */
object DefaultUtils {
    /** Whether the device is online now (the app's context from Koin, as LocaleHelper reads it). */
    @JvmStatic
    fun getNetworkStatus(): Boolean = GlobalContext.get().get<Context>().isNetworkAvailable()
}
