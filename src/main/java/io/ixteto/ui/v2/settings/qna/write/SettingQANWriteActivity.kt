/*
 * Hosts the activity_setting_qan_write layout and adds nothing else to BaseBindingActivity.
 */
package io.ixteto.ui.v2.settings.qna.write

import activity.BaseBindingActivity

import io.ixteto.th.R

class SettingQANWriteActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting_qan_write
}
