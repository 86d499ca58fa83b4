package app.actions

import android.content.Intent
import androidx.fragment.app.Fragment
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingActivity

/** What a screen runs once the user is logged in; kind 10 opens the sensitive content setting. */
class ViewInteractionRunner(private val fragment: Fragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        else -> fragment.startActivity(Intent(fragment.requireContext(), SensitiveSettingActivity::class.java))
    }
}
