package app.marketing

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.analytics3.SocialEvent
import app.binding.ItemActionBinding
import app.login.ui.ClickHandler
import app.screen.BaseBindingFragment
import g5.buildLinkText
import io.ixteto.th.R
import lz.f0_2
import android.text.method.LinkMovementMethod

class MarketingPopupDialog : BaseBindingFragment<ItemActionBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_marketing_popup
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored. Only the two views wired below (agree, and later
        // with the don't-ask-for-30-days box) send the answer and close the popup.
        isCancelable = false
        f0_2.trackEvent(SocialEvent(sessionRepository.getSessionId(), 25, null))
        binding!!.apply {
            actionButton.setOnClickListener { accept() }
            descriptionText.setOnClickListener(ClickHandler(1, this@MarketingPopupDialog, this))
            // Without this movement method, clickable spans in the label would not receive taps.
            labelText.movementMethod = LinkMovementMethod()
            labelText.text = buildLinkText(requireContext(), getString(R.string.marketing_push_content), null, true) {
                openWebsiteLink(this@MarketingPopupDialog,it)
            }
        }
    }
}
