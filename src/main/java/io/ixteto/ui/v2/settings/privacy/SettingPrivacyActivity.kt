/*
 * Hosts the privacy settings layout and adds nothing else to BaseBindingActivity.
 */
package io.ixteto.ui.v2.settings.privacy

import activity.BaseBindingActivity

import io.ixteto.th.R

class SettingPrivacyActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting_privacy
}
