package io.ixteto.ui.v2.settings.faq

import app.actions.AuthHost
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import app.binding.ActivityFaqBinding
import ow.DiffCallback

class SettingFAQActivity : AuthHost() {

    override val layoutId: Int = R.layout.activity_faq

    /**
     * A missing extra is sent as an empty string, so the fragment always gets the selectFaqIndex
     * key and never a null value.
     */
    override fun onPreCreate() {
        ((binding as ActivityFaqBinding).fragmentContainer.getFragment<FaqFragment>()).b1(
            DiffCallback.bundleOf(
                Pair(
                    "selectFaqIndex",
                    intent.getStringExtra("selectFaqIndex") ?: ""
                )
            )
        )
    }
}
