package settings.otp

import app.home2.sharedViewModel
import feed.AppViewModel
import io.ixteto.ui.fragments.setting.account.otp.SettingAuthOtpFragment

/** The signed-in user, as the code-setting screen logs it: the app-wide view model. */
internal val SettingAuthOtpFragment.userComponent: AppViewModel get() = sharedViewModel

/** The signed-in user's cached profile id. */
internal val AppViewModel.userId: Int get() = getCachingProfileId()
