/*
 * Shows a warning screen whose back press and finish() are overridden with empty bodies; the OK
 * button calls finishAffinity. The body text comes from a string resource filled with
 * RECOVERY_EMAIL, and the address is highlighted with a StyledSpan. The span is given this
 * activity as its BindableHolder, and this activity's sendEmail copies the address to the
 * clipboard.
 */
package io.ixteto.ui.activities.warning

import app.helpers.copyToClipboard
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.setOnSingleClickListener
import activitybase.BaseBindingActivity
import io.ixteto.th.R
import app.binding.DialogButtonBinding
import qu.BindableHolder
import qu.StyledSpan
import android.text.method.LinkMovementMethod

class WarningActivity : BaseBindingActivity<DialogButtonBinding>(), BindableHolder {

    override fun getLayoutId(): Int {
        return R.layout.layout_abuse_warning
    }

    override fun onClick(v: View) {}

    override fun sendEmail(content: String) {
        val view = binding.root
        copyToClipboard(this, view, RECOVERY_EMAIL)
    }

    override fun onBindingReady(binding: DialogButtonBinding) {
        binding.btnOK.setOnSingleClickListener { finishAffinity() }

        val content = getString(R.string.secession_abuser_api_content, RECOVERY_EMAIL)
        // Without a LinkMovementMethod, clickable spans in the TextView do not receive taps.
        binding.textView.movementMethod = LinkMovementMethod()
        val clickSpan = StyledSpan(ContextCompat.getColor(this, R.color.primary_purple_color), false, this)
        val spannableStr = if (content.isBlank()) "" else SpannableStringBuilder(content).apply {
            // The search ignores case; if the address is not found (index -1), the text is shown
            // with no span.
            val cert = content.indexOf(RECOVERY_EMAIL, ignoreCase = true)
            val end = cert + RECOVERY_EMAIL.length
            if (cert == -1) return@apply
            setSpan(clickSpan, cert, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.textView.text = spannableStr
    }

    // Back navigation is blocked on this screen.
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        isForeground = false
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isForeground = true
    }

    companion object {
        /**
         * Static so code outside the activity can tell whether the warning screen is alive; it is
         * set in onCreate and cleared in onDestroy.
         */
        @JvmField
        var isForeground = false

        private const val RECOVERY_EMAIL = "account-recovery@service.example"
    }

    // The warning screen cannot be closed by finishing the activity.
    override fun finish() {
    }
}
