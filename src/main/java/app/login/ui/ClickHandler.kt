package app.login.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.f_2
import app.analytics.AnalyticsEvent
import app.consent.MarketingConsentSheet
import app.databinding.MarketingSheetBinding
import app.navigation.IntentDefaults
import app.reply.ReplyItem
import app.reply.ReplyViewHolder
import app.shared.ConsentChanged
import app.shared.SaveConsentPeriodTask
import app.shared.SaveMarketingConsentTask
import app.tracking.track
import app.ui.bar.MessageBar
import app.util.launchTask
import com.linecorp.linesdk.widget.LoginButton
import io.ixteto.data.repo.local.secure.SecureStorage
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity

/**
 * One listener serves four click paths; kind fixes how owner and extra are cast, and a mismatch
 * throws ClassCastException.
 */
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

                // Tracked before any state changes, using the source the view model reports.
                track(AnalyticsEvent(page.sharedViewModel.analyticsSource(), 24, null))

                val viewModel = page.sharedViewModel
                val agreeAll = binding.checkBox.isChecked

                // A checked box stores a 30-day period, otherwise 7 days.
                val period = if (agreeAll) 30 else 7
                (viewModel.storage as SecureStorage).setMarketingResult("NONE")

                // The sheet closes only after both save tasks are launched; they run in the view
                // model, so closing does not wait for them.
                viewModel.onEvent(ConsentChanged(false))

                viewModel.launchTask(SaveMarketingConsentTask(viewModel, false, null))
                viewModel.launchTask(SaveConsentPeriodTask(viewModel, period, null))

                page.close()
            }
            2 -> {
                val holder = owner as ReplyViewHolder
                val p = extra as ReplyItem
                // Blocked clicks are dropped, and nothing happens when no listener is attached.
                if (!holder.isClickBlocked()) {
                    holder.listener?.let { f ->
                        val id = p.author.id
                        val profileBinder = f.sheet

                        val myId = profileBinder.currentUserId()
                        // Only open another user's profile, not the viewer's own
                        if (id == null || myId != id) {
                            val extras = f_2(id, 20)
                            val intent = Intent(profileBinder.requireContext(), OtherProfileActivity::class.java)
                            // Defaults go on first so the profile extras that follow can override
                            // them.
                            IntentDefaults.DEFAULT.invoke(intent)
                            extras.invoke(intent)
                            profileBinder.startActivityForResult(intent, -1, null)
                        }
                    }
                }
            }
            else -> {
                // owner must be a (View) -> Unit; the action runs before the bar is dismissed.
                @Suppress("UNCHECKED_CAST")
                val actionClicked = owner as (View) -> Unit
                val bar = extra as MessageBar
                actionClicked.invoke(view)
                bar.dismiss(3)
            }
        }
    }
}
