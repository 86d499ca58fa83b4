package country

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country.mcc.CountryMCC
import java.util.Locale

/**
 * The countries the phone number screens offer, each with its calling code (libphonenumber's
 * regions, named in the app's language), and the device's own country.
 */
object CountryCodes {

    /** The app's current locale. */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** Every region with a calling code, sorted by its name in the app's language. */
    @JvmStatic
    fun getCountries(context: Context): List<CountryMCC> {
        val locale = getLocale(context)
        val util = PhoneNumberUtil.getInstance()
        return util.supportedRegions
            .map { CountryMCC(it, Locale("", it).getDisplayCountry(locale), util.getCountryCodeForRegion(it).toString()) }
            .sortedBy { it.countryName }
    }

    /**
     * The SIM's country, else the network's, else the locale's, else the device's (the app's locale is a language
     * alone, setAppLocale); null when none is in the list.
     */
    @JvmStatic
    fun getDefaultCountry(context: Context): CountryMCC? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val region = listOfNotNull(telephony?.simCountryIso, telephony?.networkCountryIso, getLocale(context).country, Resources.getSystem().configuration.locales[0].country)
            .firstOrNull { it.isNotBlank() } ?: return null
        return getCountries(context).firstOrNull { it.countryCode.equals(region, ignoreCase = true) }
    }
}
