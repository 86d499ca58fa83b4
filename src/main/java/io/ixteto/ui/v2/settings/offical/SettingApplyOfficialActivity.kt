/*
 * Supplies the activity_setting_apply_offical layout to AuthHost and overrides nothing else.
 */
package io.ixteto.ui.v2.settings.offical

import app.actions.AuthHost
import io.ixteto.th.R

class SettingApplyOfficialActivity : AuthHost() {

    override fun getLayoutId(): Int = R.layout.activity_setting_apply_offical

}
