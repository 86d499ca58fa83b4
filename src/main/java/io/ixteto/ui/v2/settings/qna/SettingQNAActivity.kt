/*
 * Hosts the QnA layout and adds nothing else to BaseBindingActivity.
 */
package io.ixteto.ui.v2.settings.qna

import activity.BaseBindingActivity

import io.ixteto.th.R

class SettingQNAActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_qna
}
