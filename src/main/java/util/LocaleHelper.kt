package util

import android.content.Context
import android.content.res.Configuration
import io.ixteto.th.R
import java.util.Locale
import org.koin.core.context.GlobalContext

/** The app's texts in a language other than the device's. */
object LocaleHelper {
    /**
     * The app's name in [languageCode] (its resources in that language); [fallback] when no
     * language is given.
     */
    fun getAppName(fallback: String, languageCode: String): String {
        val context = GlobalContext.get().get<Context>()
        if (languageCode.isBlank()) return fallback.ifBlank { context.getString(R.string.app_name) }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(languageCode))
        return context.createConfigurationContext(configuration).getString(R.string.app_name)
    }
}
