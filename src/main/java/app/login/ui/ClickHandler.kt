/*
 * Routes a click by kind. Kind 0 hands the owner, the extra listener and the view to
 * LoginButton.f. Kind 1 stores the marketing consent result and closes the sheet. Kind 2 opens
 * another user's profile from a reply row. Any other kind runs a snackbar action and then
 * dismisses the bar. owner and extra are cast only when a click arrives, so a pair that does not
 * match its kind throws ClassCastException on the first click, not at construction.
 */
package app.login.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.f_2
import app.analytics3.SocialEvent as AnalyticsEvent
import app.marketing.MarketingPopupDialog as MarketingConsentSheet
import app.binding.ItemActionBinding as MarketingSheetBinding
import app.view.effects.IntentDefaults
import app.reply.adapter.ReplyData as ReplyItem
import app.reply.adapter.ReplyListAdapter
import app.reply.adapter.ReplyViewHolder
import app.marketing.getSessionId
import app.marketing.sessionRepository
import feed.CollectSuspendLambda
import feed.MarketingFlagEmitter
import feed.PageLoadCollector
import app.tracking.track
import com.google.android.material.snackbar.Snackbar
import extensions.launchTask
import com.linecorp.linesdk.widget.LoginButton
import feed.setMarketingResult
import io.ixteto.data.repo.local.secure.SecurePrefs as SecureStorage
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity

class ClickHandler(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> LoginButton.f(owner as LoginButton, extra as View.OnClickListener, view)
            1 -> {
                val page = owner as MarketingConsentSheet
                val binding = extra as MarketingSheetBinding

                // The analytics event is sent before any state changes, so it is recorded even if
                // a later step throws.
                track(AnalyticsEvent(page.sessionRepository.getSessionId(), 24, null))

                val viewModel = page.sessionRepository
                val agreeAll = binding.checkBox.isChecked

                // A checked box gives 30 and an unchecked one gives 7; of the steps below, only
                // PageLoadCollector receives this value.
                val period = if (agreeAll) 30 else 7
                (viewModel.sharedPref as SecureStorage).setMarketingResult("NONE")

                // The three tasks are started in this order on the same view model, after the
                // result is stored and before the sheet is dismissed.
                viewModel.launchTask(MarketingFlagEmitter(viewModel, false))

                viewModel.launchTask(CollectSuspendLambda(viewModel, false))
                viewModel.launchTask(PageLoadCollector(viewModel, period))

                page.dismiss()
            }
            2 -> {
                val holder = owner as ReplyViewHolder
                val p = extra as ReplyItem
                // Clicks do nothing while the adapter reports a pending highlight, and also when
                // it has no bottomSheetHolder.
                if (!(holder.bindingFieldOwner as ReplyListAdapter).hasPendingHighlight()) {
                    (holder.bindingFieldOwner as ReplyListAdapter).bottomSheetHolder?.let { f ->
                        val id = p.profile.id
                        val profileBinder = f.sheet

                        val myId = profileBinder.userId
                        // Only open another user's profile, not the viewer's own
                        if (id == null || myId != id) {
                            // IntentDefaults.extras runs on the intent first, and the result of
                            // f_2 is applied after it.
                            val extras = f_2(id, 20)
                            val intent = Intent(profileBinder.requireContext(), OtherProfileActivity::class.java)
                            IntentDefaults.extras(intent)
                            extras.invoke(intent)
                            // A negative request code delivers no result back to the fragment's
                            // onActivityResult.
                            profileBinder.startActivityForResult(intent, -1, null)
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val actionClicked = owner as (View) -> Unit
                val bar = extra as Snackbar
                // The action gets the clicked view and runs before the bar is dismissed.
                actionClicked.invoke(view)
                bar.dismiss() // BaseTransientBottomBar's dismiss event 3 (manual)
            }
        }
    }
}
