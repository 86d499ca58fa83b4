/*
 * Hosts the sensitive-setting layout and adds nothing else to BaseBindingActivity.
 */
package io.ixteto.ui.v2.settings.sensitive

import activity.BaseBindingActivity

import io.ixteto.th.R

class SensitiveSettingActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_sensitive_setting
}
