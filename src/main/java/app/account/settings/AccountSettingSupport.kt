package app.account.settings

import app.home2.sharedViewModel
import caching.prefs.CachingPreferencesImpl
import feed.AppViewModel
import io.ixteto.ui.fragments.setting.account.AccountSettingFragment

/** The app-wide view model, which the account settings rows read the signed-in account from. */
internal fun AccountSettingFragment.accountViewModel(): AppViewModel = sharedViewModel

/** The signed-in account's cached profile id. */
internal fun AppViewModel.existingAccountId(): Int = getCachingProfileId()

/** The app's current language, which the language row logs. */
internal fun AppViewModel.isFetcher(): String = (settingLocalRepo as CachingPreferencesImpl).cachingLanguage

/** The local auth repository, under the name the privacy row reads it by. */
internal val AppViewModel.authLocalRepo get() = authLocalRepository
