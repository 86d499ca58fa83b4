package io.ixteto.ui.fragments.setting.account.otp

import app.binding.AbstractOtpBinding
import app.main.ui.BaseBindingFragment
import io.ixteto.th.R

class SettingAuthOtpFragment : BaseBindingFragment<AbstractOtpBinding>() {



    override fun getLayoutId(): Int = R.layout.fragment_setting_auth_otp


    override fun onDataReady() {
        binding.button.onDebouncedClick {
            navigateUp()

        }

        // Each option opens its code screen: true for the first choice (FanC), false for the
        // second (TV).
        binding.firstText.onDebouncedClick {
            binding.firstText.checkViewWithSwitch(true)
        }

        binding.secondText.onDebouncedClick {
            binding.firstText.checkViewWithSwitch(false)
        }
    }


    override fun shouldRetainOnDestroy(): Boolean =
        false

}
