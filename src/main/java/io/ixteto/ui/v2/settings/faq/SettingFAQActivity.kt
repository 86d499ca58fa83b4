/*
 * Hosts FaqFragment and, before creation, passes it the launching intent's selectFaqIndex string
 * extra as its arguments.
 */
package io.ixteto.ui.v2.settings.faq

import app.actions.AuthHost
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import app.binding.FragmentBase as ActivityFaqBinding
import androidx.core.os.bundleOf

class SettingFAQActivity : AuthHost() {

    override fun getLayoutId(): Int = R.layout.activity_faq

    /**
     * A missing extra becomes an empty string, so the fragment always finds the key.
     */
    override fun onPreCreate() {
        ((binding as ActivityFaqBinding).fragmentContainer.getFragment<FaqFragment>()).setArguments(
            bundleOf(
                Pair(
                    "selectFaqIndex",
                    intent.getStringExtra("selectFaqIndex") ?: ""
                )
            )
        )
    }
}
