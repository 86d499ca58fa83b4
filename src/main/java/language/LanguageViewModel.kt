/*
 * Backs the language settings screen. A GetLanguage intent builds the selectable list from the
 * language_code and language_name string arrays, marks the cached language as checked and
 * publishes the list on languageState. A SaveLanguage intent stores the chosen code in the caching
 * preferences and then posts it through postLanguageCodeUseCase.
 */
package language

import android.content.Context
import app.language2.GetLanguage
import app.language2.LanguageAction
import app.language2.LanguageItem
import app.language2.SaveLanguage
import app.prefs2.AuthLocalRepo
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import caching.prefs.CachingPreferencesImpl
import caching.prefs.SettingLocalRepository
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import setting.usecase.PostLanguageCodeFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class LanguageViewModel(
    val authLocalRepo: AuthLocalRepo,
    val settingLocalRepo: SettingLocalRepository,
    val context: Context,
    val postLanguageCodeUseCase: PostLanguageCodeFlow
) : BaseViewModel<Any>(0) {

    /** Whether the language screen shows its loading indicator while the choice is posted. */
    val loading = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The one-time events the screen shows (errors, loading), as its observeFlows subscribes to them. */
    val events get() = eventFlow

    /** The view model's effects, as the language screen collects them. */
    val intentFlow: kotlinx.coroutines.flow.Flow<Any?> get() = effectFlow
    /**
     * With replay = 1 the last list is kept, so a screen that starts collecting after GetLanguage
     * has run still receives it.
     */
    val mutableLanguage = MutableSharedFlow<List<LanguageItem>>(replay = 1)
    val languageState = mutableLanguage.asSharedFlow()
    override suspend fun processIntent(intent: Any) {
        // An intent that is not a LanguageAction throws ClassCastException here, and
        // LanguageAction types other than the two below do nothing.
        intent as LanguageAction
        when (intent) {
            is GetLanguage -> {
                // This runs in viewModelScope, so processIntent returns before the list is
                // emitted.
                viewModelScope.launch {
                    // This cast, like the one in SaveLanguage, throws if settingLocalRepo is
                    // another implementation.
                    val currentLang = (settingLocalRepo as CachingPreferencesImpl).cachingLanguage
                    val languageCode = context.resources.getStringArray(R.array.language_code)
                    // The arrays are paired by index, so language_name needs at least as many
                    // entries as language_code.
                    val languageName = context.resources.getStringArray(R.array.language_name)
                    val firstRef = AtomicBoolean(false)
                    // items are prepended, so the list ends up in reverse resource order
                    val languageList = buildList {
                        languageCode.forEachIndexed { index, code ->
                            val isSelected = code == currentLang
                            val item = LanguageItem(
                                code = code,
                                name = languageName[index],
                                checked = !firstRef.get() && (isSelected || index == languageCode.size - 1)
                            )
                            add(0, item)
                            // This latches firstRef to true after the first match and never resets
                            // it, so later items, including the last-index fallback, stay
                            // unchecked.
                            firstRef.compareAndSet(false, isSelected)
                        }
                    }
                    mutableLanguage.emit(languageList)
                }
            }

            is SaveLanguage -> {
                val lang = intent.lang
                Timber.d("TEST_LANGUAGE: saveLanguage: $lang")
                (settingLocalRepo as CachingPreferencesImpl).cachingLanguage = lang
                CoroutineLauncher.launchInScopeFirst(this) {
                    val postFlow = postLanguageCodeUseCase.invoke(Unit)
                    // Emitted values are discarded, and a failure goes to handleException instead
                    // of escaping the coroutine.
                    postFlow.onStart { }
                        .catch { handleException(it) }
                        .onCompletion { }
                        .collect { }
                }
            }
        }
    }
}
