/*
 * Lazily supplies values for the FAQ fragment, with kind choosing which one. Kind 0 builds the
 * list adapter, kind 1 gives the preselected FAQ index, and any other kind opens the
 * official-apply settings screen. Callers must cast the Any result.
 */
package app.creator

import android.content.Intent
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import io.ixteto.ui.v2.settings.offical.SettingApplyOfficialActivity
import feature.faq.FaqAdapter as FaqListAdapter
import app.view.effects.IntentDefaults

class FaqFragmentFactoryLambda(
    val fragment: FaqFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> FaqListAdapter().apply {
            // The fragment receives the adapter's item callbacks.
            listener = fragment
        }

        // Gives an empty string when the fragment has no arguments or the key is absent.
        1 -> fragment.arguments?.getString("selectFaqIndex") ?: ""
        else -> {
            fragment.apply {
                val extras = IntentDefaults.extras
                val options = IntentDefaults.options
                // Request code -1 means no result is returned.
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SettingApplyOfficialActivity::class.java
                    ).apply {
                        options(this)
                        extras(this)
                    },
                    -1,
                    null
                )
            }
            Unit
        }
    }
}
