/*
 * Hosts the level screen; initViews gives its back button a single-click listener.
 */
package io.ixteto.ui.fragments.main.benefits.point.level

import androidx.fragment.app.f_2
import base.BaseActivity
import base.getBinding
import databinding.LevelActivityBinding
import io.ixteto.th.R

class LevelActivity : BaseActivity() {
    override fun initViews() {
        val button = (getBinding() as LevelActivityBinding).buttonBar.btnBack
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(button, 0L, f_2(this, 19), 3)
    }

    override fun getLayoutId(): Int = R.layout.activity_level
}
