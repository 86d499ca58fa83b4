/*
 * Thin ViewModel that reads and writes cached settings and sign-in data by delegating each call to
 * AuthLocalRepo or SettingLocalRepository.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.prefs2.AuthLocalRepo
import caching.prefs.SettingLocalRepository
import io.ixteto.data.repo.auth.AuthRepository

class ScreenViewModel(
    authRepo: AuthRepository,
    private val authLocalRepo: AuthLocalRepo,
    private val settingLocalRepo: SettingLocalRepository,
): ViewModel() {
    fun setLoginMethod(method: String) {
        authLocalRepo.setLoginMethod(method)
    }

    fun getCachingLanguage(): String {
        return settingLocalRepo.cachingLanguage
    }

    /**
     * Returns whatever id the local auth store holds; userId below returns the same value.
     */
    fun getCachingProfileId(): Int = authLocalRepo.getCachingProfileId()

    /** The signed-in user's profile id, as cached at sign-in. */
    fun userId(): Int = getCachingProfileId()
}
