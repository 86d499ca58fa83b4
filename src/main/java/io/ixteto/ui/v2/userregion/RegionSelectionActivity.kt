/*
 * Hosts the region selection layout and adds nothing else to BaseBindingActivity.
 */
package io.ixteto.ui.v2.userregion

import activity.BaseBindingActivity

import io.ixteto.th.R

class RegionSelectionActivity : BaseBindingActivity() {
    override fun getLayoutId(): Int = R.layout.activity_region_selection
}
