/*
 * Maps an integer action code to one fixed reaction for a UI event, so that one class can serve as
 * the click or callback listener for many screens, rows and dialogs. A caller builds it with the
 * object the reaction needs and a code from the companion object. When it is used as a function,
 * invoke handles the codes that read its argument, such as an index or a database snapshot, and
 * passes everything else to onViewClick as a View. onViewClick then casts target to the type that
 * its branch expects, so a code paired with a target of another type throws ClassCastException
 * when it runs.
 */
package app.ui.listener

import tracking.logEvent
import android.view.View
import app.prefs2.AuthLocalRepoImpl
import editprofile.BirthDayViewModel
import editprofile.UpdateBirthDay
import app.cydavik.CydavikGuideSheet
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.database.DataSnapshot
import notification.CreatorApprovalDialog
import notification.CreatorRejectDialog
import app.binding.DatePickerDialogBinding
import app.binding.EditProfileBase
import app.binding.MainScreenBinding3
import app.ui.dialog.DialogHelper as ConfirmDialog
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import feature.faq.FaqAdapter
import app.faq2.ExpandableFaqItem
import profilegender.GenderViewModel
import profilegender.UpdateGender
import app.api.request.ProfileEvent
import io.ixteto.core.data.model.SearchHistoryItem
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.help.faq.FaqFragment
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import io.ixteto.ui.v2.search.tab.pick.detail.PickDetailActivity
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import navigation.closeScreen
import app.notification.CreateReviewItem
import app.notification.NotificationAdapter
import app.notification.QnaItem
import app.ui.notification.BaseNotificationViewHolder
import inbox2.NotificationListener
import app.otp.verify.OtpViewModel
import app.otp.verify.ResendOTP as ResendOtp
import app.viewmodel.dispatch
import app.events.PickGuideFragment
import app.events.ValbeTorFragment
import pickaction.PickAction
import pickaction.PickIndex
import search.pick.GuideAdapter
import app.profile.link.DeleteLinkAction
import app.profile.link.EditProfileLinkViewModel
import event.ProfileUnfollowEvent
import qna.ClickQnaData
import adminreply.AdminAnswerViewHolder
import app.search.browser3.SearchBrowserFragment
import search.browser.adapters.HistoryTitleAdapter
import vn.HashTagViewHolder
import vn.ProfileViewHolder
import vn.SoundViewHolder
import analytics.AnalyticsRequest
import app.signup.GenderStepFragment

/**
 * Shared click and callback handler; [actionType] selects what is done with [target].
 */
class ClickHandler(private val target: Any?, private val actionType: Int) : (Any?) -> Unit {

    /**
     * Runs as a plain view click or through invoke's fallback. Only target and the code are used;
     * the view argument is never read.
     */
    fun onViewClick(view: View) {
        when (actionType) {
            // When the holder's listener is null the click does nothing. Otherwise the listener
            // must be a FaqFragment.
            ACTION_FAQ_ITEM_CLICK -> {
                // The target is the holder itself, since FaqItemViewHolder passes this when it
                // registers the click.
                val listener = (target as FaqItemViewHolder).listener
                if (listener != null) {
                    NavigationHelpers.openQna(listener as FaqFragment)
                }
            }

            ACTION_NOTIFICATION_SETTING_TOOLBAR_BACK -> {
                closeScreen(target as NotificationSettingFragment)
            }

            // Finishes the activity hosting the fragment, not just the fragment.
            ACTION_PRIVACY_TOOLBAR_BACK -> {
                (target as PrivacySettingFragment).requireActivity().finish()
            }

            // With GONE the overlay also stops taking layout space, unlike INVISIBLE.
            ACTION_HIDE_VIEW_CLICK -> {
                (target as MainScreenBinding3).overlayView.setVisibility(View.GONE)
            }

            // Dispatches the picked birthday to the view model first and then logs a
            // "profile_birth" event with the date formatted as a string.
            ACTION_BIRTHDAY_PICKER_ON_DATE_SET_BUTTONS_CLICK -> {
                val activity = target as EditProfileBirthDayActivity
                val binding = activity.binding as DatePickerDialogBinding
                // The calendar and the formatter both use UTC, so the formatted day is the day
                // picked whatever the device's zone. The picker's month is zero-based like
                // Calendar's, so month 0 formats as "01".
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                val picker = binding.picker
                // Only year, month and day are set. The hour, minute, second and millisecond stay
                // at the current UTC time, so the Date sent in UpdateBirthDay carries that time of
                // day.
                calendar.set(picker.year, picker.month, picker.dayOfMonth)
                (activity.viewModel as BirthDayViewModel).dispatch(UpdateBirthDay(calendar.time))
                val tracker = activity.userRepository
                val time = calendar.time
                val cachingProfileId = (tracker.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()
                // If formatting throws, the event is still logged, with a null date string.
                val format = runCatching {
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(time)
                }.getOrNull()
                // When no user is loaded, the marketing-push flag is sent as false.
                val user = tracker.currentUser()
                logEvent(
                    ProfileUnfollowEvent(
                        cachingProfileId,
                        "profile_birth",
                        format,
                        if (user != null) user.isAllowMarketingPush else false,
                        7
                    )
                )
            }

            // Dispatches the chosen gender and then logs a "profile_gender" event, in the same
            // order as the birthday branch.
            ACTION_GENDER_DIALOG_ON_DATE_SET_CONFIRM_BUTTON_CLICK -> {
                val activity = target as EditProfileGenderActivity
                // RadioGroup returns -1 when no button is checked, and that value goes to
                // getGenderFromId as it is.
                val genderId = (activity.binding as EditProfileBase).genderGroup.getCheckedRadioButtonId()
                val gender = activity.getGenderFromId(genderId)
                (activity.viewModel as GenderViewModel).dispatch(UpdateGender(gender))
                val tracker = activity.userRepository
                val cachingProfileId = (tracker.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()
                val user = tracker.currentUser()
                logEvent(
                    ProfileUnfollowEvent(
                        cachingProfileId,
                        "profile_gender",
                        gender,
                        if (user != null) user.isAllowMarketingPush else false,
                        8
                    )
                )
            }

            // Sends the shared DeleteLinkAction instance, so the view model gets no data about
            // which link was tapped.
            ACTION_EDIT_PROFILE_LINK_TRASH_CLICK -> {
                ((target as EditProfileLinkActivity).viewModel as EditProfileLinkViewModel).dispatch(DeleteLinkAction.INSTANCE)
            }

            // Resends the code to the country code and number held by the activity.
            ACTION_EDIT_PROFILE_PHONE_AUTH_TOOLBAR_RESEND_CLICK -> {
                val navController = target as EditProfilePhoneAuthActivity
                (navController.viewModel as OtpViewModel)
                    .dispatch(ResendOtp(navController.mcc, navController.phoneNumber))
            }

            ACTION_NOTIFICATION_ACTION_CLICK -> {
                val adapter = target as NotificationAdapter
                // The adapter's callback must be a NotificationListener, which then serves as the
                // navigation source.
                val listener = adapter.callback as NotificationListener
                NavigationHelpers.openMain(listener, 11, 2)
            }

            ACTION_ERROR_LOG_ACTION_CLICK -> {
                // The target here is the listener itself, not an adapter. The back press goes
                // through the dispatcher, so any registered back callbacks run first.
                val adapter = target as NotificationListener
                adapter.onBackPressedDispatcher.onBackPressed()
            }

            ACTION_CREATOR_APPROVAL_ACTION_CLICK -> {
                (target as CreatorApprovalDialog).closeDialog()
            }

            ACTION_CREATOR_REJECT_ACTION_CLICK -> {
                (target as CreatorRejectDialog).closeDialog()
            }

            // The listener is told about the click for every item type. Only a CreateReviewItem
            // then opens its deeplink, and other items get no navigation.
            ACTION_NOTIFICATION_ROOT_VIEW_CLICK -> {
                val holder = target as BaseNotificationViewHolder
                (holder.callback as NotificationListener).onNotificationClick()
                val item = holder.item
                if (item is CreateReviewItem) {
                    val deeplink = item.deeplink
                    val fragment = holder.callback as NotificationListener
                    NavigationHelpers.openDeepLink(fragment, deeplink)
                }
            }

            // Works like the root-view branch above, but only for QnaItem.
            ACTION_NOTIFICATION_QNA_ROOT_VIEW_CLICK -> {
                val holder = target as BaseNotificationViewHolder
                (holder.callback as NotificationListener).onNotificationClick()
                val item = holder.item
                if (item is QnaItem) {
                    val deeplink = item.deeplink
                    val fragment = holder.callback as NotificationListener
                    // A blank deeplink falls back to NavigationHelpers.openQna instead of opening an empty link.
                    if (!deeplink.isBlank()) {
                        NavigationHelpers.openDeepLink(fragment, deeplink)
                    } else {
                        NavigationHelpers.openQna(fragment)
                    }
                }
            }

            // A holder with no hashtag bound ignores the click. Otherwise it logs the search pick,
            // records it in history and then opens the hashtag screen, in that order.
            ACTION_HASH_TAG_LAYOUT_CLICK -> {
                val holder = target as HashTagViewHolder
                val item = holder.hashTag
                if (item != null) {
                    val browser = holder.callback as SearchBrowserFragment
                    val profileId = browser.userSession().profileId()
                    logEvent(
                        AnalyticsRequest(
                            browser.currentQuery,
                            profileId,
                            item.id,
                            "hashtag"
                        )
                    )
                    // The history entry stores the feed count as text and falls back to an empty
                    // thumbnail when the hashtag has no play or no thumbnail URL. The value 4 sets
                    // the entry's kind, as 2 does for profiles and 3 for sounds.
                    browser.saveHistoryItem(
                        SearchHistoryItem(
                            item.id,
                            item.name,
                            item.feedCount.toString(),
                            (item.play?.thumbnailUrl ?: ""),
                            4
                        )
                    )
                    NavigationHelpers.openHashTag(
                        browser,
                        item.id,
                        item.name,
                        60
                    )
                }
            }

            // Follows the same log, save and open order as the hashtag branch, for a bound
            // profile.
            ACTION_PROFILE_LAYOUT_CLICK -> {
                val holder = target as ProfileViewHolder
                val item = holder.profile
                if (item != null) {
                    val browser = holder.callback as SearchBrowserFragment
                    val profileId = browser.userSession().profileId()
                    logEvent(
                        AnalyticsRequest(
                            browser.currentQuery,
                            profileId,
                            item.id,
                            "profile"
                        )
                    )
                    browser.saveHistoryItem(
                        SearchHistoryItem(
                            item.id,
                            item.nickname,
                            item.name,
                            item.thumbnailUrl,
                            2,
                            item.createToEarnType
                        )
                    )
                    // Despite its name, this holds the profile's id, and openProfile receives it
                    // as such.
                    val featureType = item.id
                    NavigationHelpers.openProfile(
                        browser,
                        featureType,
                        null,
                        null,
                        14
                    )
                }
            }

            // Follows the same log, save and open order for a bound sound. The sound's type goes
            // both into the history entry and to openSound.
            ACTION_SOUND_LAYOUT_CLICK -> {
                val holder = target as SoundViewHolder
                val item = holder.sound
                if (item != null) {
                    val browser = holder.callback as SearchBrowserFragment
                    val profileId = browser.userSession().profileId()
                    logEvent(
                        AnalyticsRequest(
                            browser.currentQuery,
                            profileId,
                            item.id,
                            "sound"
                        )
                    )
                    browser.saveHistoryItem(
                        SearchHistoryItem(
                            item.id,
                            item.title,
                            item.artist,
                            item.thumbnailUrl,
                            3,
                            item.type
                        )
                    )
                    NavigationHelpers.openSound(
                        browser,
                        item.id,
                        item.type,
                        item.title,
                        item.artist,
                        48
                    )
                }
            }

            ACTION_PICK_BLOCK_TOOLBAR_BACK -> {
                (target as SearchPickBlockedActivity).finish()
            }

            ACTION_PICK_DETAIL_TOOLBAR_BACK -> {
                (target as PickDetailActivity).finish()
            }

            else -> {
                // Needs a GuideAdapter whose callback is a SearchPick1stFragment. Every code
                // without its own branch, including 1, 2, 6 and 26 to 29 when they reach this
                // method, takes this path.
                val fragment = (target as GuideAdapter).callback as SearchPick1stFragment
                val profileId = (fragment.userRepository.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()
                // Reads the profile id from the cached auth repository, not from the user session
                // as the search branches do.
                logEvent(AnalyticsRequest(profileId, 2))
                NavigationHelpers.openCelebPick(fragment, 0, 3)
            }
        }
    }

    /**
     * This is the function-type entry point. v is the raw callback argument, and its type depends
     * on the code: ignored for 26, a Number for 27, a DataSnapshot for 28, and a View for every
     * other code.
     */
    override fun invoke(v: Any?) {
        when (actionType) {
            // The argument is ignored. Only the shared PickAction object is dispatched.
            ACTION_PICK_GUIDE_GO_BUTTON_CLICK -> {
                ((target as PickGuideFragment).viewModel as PickDetailViewModel).dispatch(PickAction)
            }

            ACTION_PICK_TAG_HISTORY_CLICK -> {
                // Accepts any Number type, so for example 3L becomes 3.
                val index = (v as Number).toInt()
                val fragment = target as ValbeTorFragment
                logEvent(AnalyticsRequest(fragment.userSession().profileId(), index, 6))
                // The event is logged before the fragment acts on the same index.
                fragment.logAction(index, null)
            }

            ACTION_PICK_TAG_HISTORY_SNAPSHOT -> {
                val snapshot = v as DataSnapshot
                // A missing value or text that is not a number both give 0. For example "12" gives
                // PickIndex(12), and "abc" or null gives PickIndex(0).
                val value = snapshot.getValue(String::class.java)
                val intValue = if (value != null) value.toIntOrNull() ?: 0 else 0
                (target as PickDetailViewModel).setState(PickIndex(intValue))
            }

            else -> onViewClick(v as View)
        }
    }

    /**
     * The codes are consecutive and unique, from 0 to 29. Codes 26 to 28 are handled only in
     * invoke, so passing them straight to onViewClick takes its fallback branch.
     */
    companion object {
        const val ACTION_FAQ_ITEM_CLICK = 0
        const val ACTION_FAQ_LIST_ITEM_CLICK = 1
        const val ACTION_ADMIN_ANSWER_CLICK = 2
        const val ACTION_NOTIFICATION_SETTING_TOOLBAR_BACK = 3
        const val ACTION_PRIVACY_TOOLBAR_BACK = 4
        const val ACTION_HIDE_VIEW_CLICK = 5
        const val ACTION_GENDER_STEP_VIEW_PRIVACY_POLICY_CLICK = 6
        const val ACTION_ITEM_CLICK = 7
        const val ACTION_BIRTHDAY_PICKER_ON_DATE_SET_BUTTONS_CLICK = 8
        const val ACTION_GENDER_DIALOG_ON_DATE_SET_CONFIRM_BUTTON_CLICK = 9
        const val ACTION_EDIT_PROFILE_LINK_TRASH_CLICK = 10
        const val ACTION_EDIT_PROFILE_PHONE_AUTH_TOOLBAR_RESEND_CLICK = 11
        const val ACTION_CYDAVIK_VIDEO_LIST_VIEW_CLICK = 12
        const val ACTION_NOTIFICATION_ACTION_CLICK = 13
        const val ACTION_ERROR_LOG_ACTION_CLICK = 14
        const val ACTION_CREATOR_APPROVAL_ACTION_CLICK = 15
        const val ACTION_CREATOR_REJECT_ACTION_CLICK = 16
        const val ACTION_NOTIFICATION_ROOT_VIEW_CLICK = 17
        const val ACTION_NOTIFICATION_QNA_ROOT_VIEW_CLICK = 18
        const val ACTION_CYDAVIK_GUIDE_PAGE_INDICATOR_CLICK = 19
        const val ACTION_HISTORY_TITLE_DELETE_ALL_BUTTON_CLICK = 20
        const val ACTION_HASH_TAG_LAYOUT_CLICK = 21
        const val ACTION_PROFILE_LAYOUT_CLICK = 22
        const val ACTION_SOUND_LAYOUT_CLICK = 23
        const val ACTION_PICK_BLOCK_TOOLBAR_BACK = 24
        const val ACTION_PICK_DETAIL_TOOLBAR_BACK = 25
        const val ACTION_PICK_GUIDE_GO_BUTTON_CLICK = 26
        const val ACTION_PICK_TAG_HISTORY_CLICK = 27
        const val ACTION_PICK_TAG_HISTORY_SNAPSHOT = 28

        // Any value without its own branch ends up here.
        const val ACTION_PICK_GUIDE_SHEET_GOT_IT_BUTTON_CLICK = 29
    }
}
