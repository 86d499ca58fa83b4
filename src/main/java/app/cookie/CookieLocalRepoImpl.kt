package app.cookie

import io.ixteto.data.repo.local.secure.SecurePreferences

class CookieLocalRepoImpl(private val securePref: SecurePreferences) : CookieLocalRepo {
    /**
     * No in-memory copy is kept here; every read and write goes through secure preferences.
     */
    override var cachingCookie: String
        get() = securePref.cookie
        set(value) {
            securePref.cookie = value
        }
}
