package io.ixteto.ui.fragments.setting.account

import app.binding.ProfileBinding
import app.main.ui.BaseBindingFragment
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R

/**
 * Settings hub. Each row opens one account sub-screen and nothing here loads data. Two rows
 * (levelText and avatarImage) lead to the same coin screen.
 */
class AccountSettingFragment : BaseBindingFragment<ProfileBinding>() {

    override val screenName = ScreenName.SETTING_ACCOUNT


    override fun getLayoutId(): Int = R.layout.fragment_setting_account

    override fun onDataReady() {

        // Targets follow the navigator names, not the view names. For example, dateText opens
        // change-email and countText opens the teach section.
        binding.dateText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToChangeEmail())

        }

        binding.pointText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToChangePassword())

        }

        binding.nameText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToLanguage())
        }

        binding.levelText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToCoin())
        }

        binding.rankText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToDeleteProfile())

        }

        binding.avatarImage.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToCoin())

        }

        binding.statusText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToDeviceList())

        }

        binding.countText.onDebouncedClick { view ->
            navigateTo(SettingAccountSettingNavigatorToTeachSection())
        }
    }


    override fun currentScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

}
