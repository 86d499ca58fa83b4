/*
 * Reads and writes the cached cookie by delegating straight to the SecurePreferences cookie
 * property.
 */
package app.cookie

import io.ixteto.data.repo.local.secure.SecurePreferences

class CookieLocalRepoImpl(private val securePref: SecurePreferences) : CookieLocalRepo {
    override fun getCachingCookie(): String = securePref.cookie

    override fun setCachingCookie(value: String) {
        securePref.cookie = value
    }
}
