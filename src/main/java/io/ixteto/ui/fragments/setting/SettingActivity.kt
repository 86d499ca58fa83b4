/*
 * An activity whose only override is its layout, activity_setting.
 */
package io.ixteto.ui.fragments.setting

import base.BaseActivity
import io.ixteto.th.R

class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_setting
}
