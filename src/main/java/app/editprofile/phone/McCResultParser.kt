/*
 * Turns a picker result Bundle into a CountryMcc by decoding the JSON string under RESULT_MCC_JSON
 * with an adapter from ConfigHolder.builtConfig. A missing key returns null. A decode exception is
 * logged at debug level and also returns null.
 */
package app.editprofile.phone

import android.os.Bundle
import app.view.effects.ConfigHolder
import country.mcc.CountryMcc
import timber.log.Timber

class McCResultParser(val kind: Int, val bundle: Bundle) : () -> CountryMcc? {

    fun parseMccResult(): CountryMcc? {
        val jsonString = bundle.getString("RESULT_MCC_JSON")
        if (jsonString != null) {
            try {
                return ConfigHolder.builtConfig
                    .adapter(CountryMcc::class.java)
                    .fromJson(jsonString)
            } catch (exception: Exception) {
                Timber.d("MOSHI --- fromJson failed: " + exception.message)
                return null
            }
        }
        return null
    }

    override fun invoke(): CountryMcc? = parseMccResult()
}
