/*
 * Turns an integer destination code into the launch of one screen. invoke picks an activity class
 * for the code and builds an Intent against whichever host the OtherProfileListener reports. It
 * lets an InitPageIntentSetter add any init-page extra, sets the clear-top and clear-task flags,
 * and starts the screen through LazyValues when the host is an activity or through
 * CoroutineSupport when it is a fragment. Code 8 hands off to NavigationHelpers instead, and any
 * code outside 0 to 12 opens the wallet screen. Because an instance is a () -> Unit that can be
 * stored and run later, the host is queried each time invoke runs, not when the launcher is built.
 */
package app.feed.ui

import android.content.Intent
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceActivity
import io.ixteto.ui.fragments.main.benefits.mission.MissionActivity
import io.ixteto.ui.fragments.main.benefits.point.PointActivity
import io.ixteto.ui.fragments.setting.SettingActivity
import io.ixteto.ui.fragments.wallet.WalletActivity
import io.ixteto.ui.v2.inbox.requestfollow.InboxRequestFollowActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity
import io.ixteto.ui.v2.settings.qna.SettingQNAActivity
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingActivity
import launch.LazyValues
import support.CoroutineSupport

/**
 * Opens the screen selected by [destination], either from the host activity or from the host fragment.
 */
class ActivityLauncher(private val navigator: OtherProfileListener, private val destination: Int) : () -> Unit {
    /**
     * Every branch except 8 follows the same steps in the same order: read the host kind, pick a
     * context, build the Intent, apply extras, set flags, launch. To add a destination, copy a
     * branch and change only the class, the extra setter and the third launch argument.
     */
    override fun invoke() {
        // Codes are matched exactly, so for example 13 or -1 falls through to else and opens
        // WalletActivity rather than failing.
        when (destination) {
            0 -> {
                // Read once and reused, so the context the Intent is built with and the launcher
                // chosen below always refer to the same host.
                val isToMessagingActivity = navigator.isActivityHost()
                // In the activity case the !! on the next use throws NullPointerException if
                // hostActivity returns null. In the fragment case requireContext throws
                // IllegalStateException when the fragment is not attached.
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, AttendanceActivity::class.java)
                // plainIntent is variant 6, which adds no extras, so this call only keeps the
                // branches uniform.
                InitPageIntentSetter.plainIntent(intent)
                // Assigned with =, which replaces any flags already on the Intent rather than
                // adding to them; set it after the extra setter so a setter cannot be overwritten
                // by this line.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Both launchers get identical arguments; only the receiver, host activity or host
                // fragment, differs.
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            1 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, ChatChannelsActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            2 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, FanCOTPActivity::class.java)
                // fanCOtpIntent is variant 0 and adds no extras.
                InitPageIntentSetter.fanCOtpIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            3 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, InboxRequestFollowActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity)
                    // This is the only branch that passes 9999 instead of -1 as the third
                    // argument; all other arguments match the other branches.
                    LazyValues.launchFromActivity(navigator.hostActivity(), intent, 9999, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, 9999, 4)
            }
            4 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, PointActivity::class.java)
                // levelPageIntent is variant 1, which writes init_page_key = "init_page_level" so
                // the point screen opens on that page.
                InitPageIntentSetter.levelPageIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            5 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, LinkProviderActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            6 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, LinkProviderSelectActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            7 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, MissionActivity::class.java)
                // missionIntent is variant 2 and adds no extras.
                InitPageIntentSetter.missionIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            // No host lookup, Intent or flags happen here; the navigator and the two fixed numbers
            // go straight to openCelebPick.
            8 -> com.bumptech.glide.NavigationHelpers.openCelebPick(navigator, 1, 2)
            9 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, SettingQNAActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            10 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, SensitiveSettingActivity::class.java)
                // sensitiveSettingIntent is variant 4 and adds no extras.
                InitPageIntentSetter.sensitiveSettingIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            11 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, SettingActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            12 -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, TVOTPActivity::class.java)
                // tvOtpIntent is variant 5 and adds no extras.
                InitPageIntentSetter.tvOtpIntent(intent)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
            else -> {
                val isToMessagingActivity = navigator.isActivityHost()
                val context = if (isToMessagingActivity) navigator.hostActivity()
                else navigator.hostFragment().requireContext()
                val intent = Intent(context!!, WalletActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                // Unlike every numbered branch that builds an Intent, no flags are assigned here,
                // so the wallet Intent keeps the default flags.
                if (isToMessagingActivity) LazyValues.launchFromActivity(navigator.hostActivity(), intent, -1, 4)
                else CoroutineSupport.launchFromFragment(navigator.hostFragment(), intent, -1, 4)
            }
        }
    }
}
