/*
 * Shows the to-be-celeb screen. restoreState clears the showTobeCeleb flag in secure prefs,
 * registers a back-press callback tied to this activity's lifecycle, wires the action button and
 * chooses the footer text from tobeCelebState.
 */
package io.ixteto.ui.fragments.main.home.tobeceleb

import android.os.Bundle
import androidx.activity.ScreenBackPressedCallback
import base.BaseActivity
import base.getBinding
import app.binding.BaseBenefitsBinding
import handlers.ClickHandler
import io.ixteto.data.repo.local.secure.SecurePrefs
import io.ixteto.th.R

class TobeCelebActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_tobe_celeb
    override fun restoreState(savedInstanceState: Bundle?) {
        (mainViewModel().securePrefs as SecurePrefs).showTobeCeleb = false

        onBackPressedDispatcher.addCallback(this, ScreenBackPressedCallback(this, 2))

        (getBinding() as BaseBenefitsBinding).apply {
            actionButton.setOnClickListener(ClickHandler(this@TobeCelebActivity, 8))
            val value = mainViewModel().tobeCelebState.value
            // A null state counts as 0. For example, first = 3 gives to_be_celeb_title filled with
            // "3"; 0 or less gives the "today" title.
            val remaining = if (value != null) value.first else 0L
            if (remaining > 0L) {
                footerText.text = getString(
                    R.string.to_be_celeb_title,
                    mainViewModel().tobeCelebState.value!!.first.toString()
                )
            } else {
                footerText.setText(R.string.to_be_celeb_today_title)
            }
        }
    }
}
