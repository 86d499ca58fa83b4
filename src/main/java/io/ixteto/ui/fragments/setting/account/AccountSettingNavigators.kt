package io.ixteto.ui.fragments.setting.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixteto.th.R

// The account settings' navigation steps (navigation's generated navigator classes): one action each, no arguments.

/** To the change-email screen. */
class SettingAccountSettingNavigatorToChangeEmail : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToChangeEmail)

/** To the change-password screen. */
class SettingAccountSettingNavigatorToChangePassword : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToChangePassword)

/** To the language screen. */
class SettingAccountSettingNavigatorToLanguage : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToLanguage)

/** To the coin screen. */
class SettingAccountSettingNavigatorToCoin : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToCoin)

/** To the delete-profile screen. */
class SettingAccountSettingNavigatorToDeleteProfile : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToDeleteProfile)

/** To the device list. */
class SettingAccountSettingNavigatorToDeviceList : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToDeviceList)

/** To the teach section. */
class SettingAccountSettingNavigatorToTeachSection : NavDirections by ActionOnlyNavDirections(R.id.settingAccountSettingNavigatorToTeachSection)
