package androidx.lifecycle

import io.ValbeTorAdapter as ActionAdapter
import app.tracking.TrackerGroup as AnalyticsEvent
import app.api.request.ProfileEvent as CustomEvent
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
/* Left out: imports of the library cases below.
import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.k_2
*/
import androidx.constraintlayout.widget.ConstraintLayout
/* Left out: import of the library case below.
import androidx.fragment.app.z_2
*/
import app.binding.BirthdayStepBinding as BirthDatePickerBinding
import app.binding.ChatBindingBase
import app.binding.ConfirmDialogBindingBase2
import app.binding.EditProfileBase2
import app.binding.EditProfileBindingBase
import app.binding.BaseEditTextBinding as EditProfileNameBinding
import app.binding.EditTextBinding
import app.binding.EditProfileBindingBase as EditProfileNickNameBinding
import app.binding.FragmentReplyBottomSheetBinding
import app.binding.InquiryBase
import app.binding.LoginPhoneBindingBase
import app.binding.PhoneNumberBindingBase
import app.signup.BirthdayStepFragment as BirthDatePickerSheet
import search.browser.adapters.SeeMoreAdapter as BrowserBarAdapter
import app.binding.ToggleTextBinding as BrowserBarBinding
import search.action.CollapseHistory as BrowserDefaultAction
import search.action.ExpandHistory as BrowserSelectedAction
import app.actions.ActionRunner as CallbackLambda
import search.pick.CandidateAdapter
import search.pick.CandidateViewHolder2 as CandidateVoteBinding
import search.pick.CandidateHolder as CandidateItemBinding
import chat2.HideChannel as ChannelDialogEvent
import app.ui.contracts.ChannelViewHolder as ChatRoomHolder
import io.ixteto.ui.v2.feed.other_video_list.ServerClock
/* Left out: import of the library case below.
import com.facebook.login.q_2
*/
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.PhoneAuthProvider
import tracking.logEvent
/* Left out: import of the library case below.
import coroutines.PendingResult
*/
import creator.level.ApplyCreatorDialogFragment as CreatorApplySheet
import creator.level.ApplyCreator as SubmitApplication
import creator.level.buttonApply
import creator.level.buttonCancel
import profile.introduce.UpdateIntroduce as SaveIntroduceEvent
import app.profile.link.UpdateLink as SaveLinkEvent
import app.editprofile.name.UpdateName as SaveNameEvent
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.level.LevelInfoEntity
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import app.reply.adapter.ReplyAdapter.ReplyStatus
import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.webview.model.WebViewTitle
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import account.linking.LinkProviderKakao as LinkKakaoEvent
import account.linking.LinkProviderLine as LinkLineEvent
import account.linking.LinkCredential as LinkSocialEvent
import login.CreateAccount as SocialLoginType
/* Left out: imports of the library cases below.
import mapping.MapFunction
import navext.NavGraphs
import navspec.AnimSpec
import navspec.Controller
import navspec.Destination
import navspec.DestinationGraph
import navspec.NavLambdas
import navspec.OptionsDsl
import navspec.PopUpToSpec
*/
/* Left out: imports of the cases below that nothing in the tree builds.
import optionlist.OptionAdapter
import optionlist.OptionItemBinding
import menulist.MenuAdapter
import menulist.MenuItemBinding
import phoneauth.PhoneAuthViewModel
import phoneauth.RequestAuthCodeEvent
import launching.Launcher
import mainvm.LogAnalyticPageTask
import coroutines.CoroutineUtil
*/
import app.login.phone.LoginPhoneViewModel as PhoneLoginViewModel
import app.login.phone.VerifyRequestEvent as RequestCode
import app.login.phone.ResendCodeAction
import app.login.phone.ResendCountdownLoop
import app.prefs2.AuthLocalRepoImpl as ProfilePreferences
import profilelog.ProfileEditLog
import candidatelog.CandidateClickLog
import app.qna.action.PostQnaData as WriteQnaEvent
import search.effect.PostReply as PostReplyEvent
import app.reply.adapter.ReplyActionSheet as ReplyActionAdapter
import app.reply.adapter.UserData as ReplyActionItem
import app.reply.adapter.ReplyData as ReplyItem
import app.reply.ui.ReplyScrollRunnable as InsertReplyCallback
import util.hideKeyboard
/* Left out: import of the library case below.
import requestcode.LoginRequestCode
*/
import app.search.pick.UnblockCandidate as CandidateDialogEvent
import app.search.pick.ReloadVoteInfo as PickStateEvent
import app.search.pick.SearchCandidatesViewModel
import app.signup.state.UploadBirthdayTerm as ConfirmBirthDate
import app.signup.state.SaveBirthday as SetBirthDateEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// One-argument callbacks merged into one class; caseIndex selects which one runs.
class SwitchLambda(
  val caseIndex: Int,
  val firstCapture: Any?,
  val secondCapture: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  /**
   * Handles cases 6, 7, 22 and 27 from invoke; every other index falls to the last branch, so that
   * branch only ever sees case 27 and expects a SearchPick1stFragment and a Candidate.
   */
  fun handleDialogClick(it: DialogInterface) {
    when (caseIndex) {
      /* Left out: case 6, which nothing in the tree builds: the main screen's dialog that logs the page it names (LogAnalyticPageTask, Launcher, CoroutineUtil) is in no file of the tree.
      6 -> {
        val activity = firstCapture as MainActivity
        val viewModel = activity.getMainViewModel()
        val page = secondCapture as String
        Launcher.launch(CoroutineUtil.scopeOf(viewModel), null, 0,
            LogAnalyticPageTask(viewModel, page, null), 3)
      }
      */
      7 -> {
        val activity = firstCapture as ChatChannelsActivity
        activity.channelsViewModel.sendIntent(ChannelDialogEvent(secondCapture as String))
      }
      22 -> {
        val activity = firstCapture as LinkProviderSelectActivity
        // Google, Apple and Facebook linking needs only the provider name; LINE and Kakao also
        // need the captured string. Any other selected provider sends nothing.
        when (activity.selectedProvider) {
          "google", "apple", "facebook" ->
              activity.getViewModel().sendIntent(LinkSocialEvent(activity.selectedProvider))
          "line" -> activity.getViewModel().sendIntent(LinkLineEvent(secondCapture as String))
          // The screen names the Kakao choice "" (selectProvider, the link step).
          "kakao", "" -> activity.getViewModel().sendIntent(LinkKakaoEvent(secondCapture as String))
        }
      }
      else -> {
        val fragment = firstCapture as SearchPick1stFragment
        fragment.viewModel.sendIntent(CandidateDialogEvent(secondCapture as Candidate))
      }
    }
  }

  /**
   * Handles cases 5, 21 and 24; the last branch serves case 24 only, and 21 and 24 differ only in
   * which login activity supplies the deep link.
   */
  fun populateIntent(it: Intent) {
    when (caseIndex) {
      5 -> {
        it.putExtra("title", firstCapture as WebViewTitle?)
        it.putExtra("url", secondCapture as String?)
      }
      21 -> {
        it.putExtra("method", (firstCapture as SocialLoginType).method)
        val activity = secondCapture as LoginActivity
        // The deep link is copied from the launching activity's intent, so it is passed on to the
        // next screen; if that intent has none, a null extra is written.
        it.putExtra("deep_link", activity.intent.getStringExtra("deep_link"))
      }
      else -> {
        it.putExtra("method", (firstCapture as SocialLoginType).method)
        val activity = secondCapture as LoginWithPhoneActivity
        it.putExtra("deep_link", activity.intent.getStringExtra("deep_link"))
      }
    }
  }

  /**
   * Handles every View case that invoke routes here; the last branch serves case 29 and any index
   * above it.
   */
  fun onViewClick(it: View) {
    when (caseIndex) {
      9 -> {
        val binding = firstCapture as ConfirmDialogBindingBase2
        // Both buttons are disabled and the submit button shows loading before the event is sent,
        // so the application cannot be submitted twice.
        binding.buttonApply.loading = true
        binding.buttonCancel.isEnabled = false
        binding.buttonApply.isEnabled = false
        val sheet = secondCapture as CreatorApplySheet
        sheet.levelViewModel.sendIntent(SubmitApplication.INSTANCE)
        val profileId = sheet.profileRepository.getCachingProfileId()
        // With no cached profile the feed count is logged as 0.
        val feedCount =
            sheet.profileRepository.getCachingMyProfile()?.feedCount ?: 0
        val value =
            sheet.levelViewModel.levelInfoFlow.value as LevelInfoEntity?
        val watchedTime = value?.currentWeekViewTime ?: 0L
        val event: AnalyticsEvent = CustomEvent(arrayOf(0), "creator_application")
        event.params = mapOf("profile_id" to profileId,
            "feed_count" to feedCount,
            "watched_time" to watchedTime)
        logEvent(event)
      }
      11 -> {
        (firstCapture as ReplyActionAdapter).onItemClick?.invoke(secondCapture as ReplyActionItem)
      }
      /* Left out: case 12, which nothing in the tree builds: the option row's item and its adapter's onOptionClick (OptionAdapter) are in no layout or screen of the tree.
      12 -> {
        val item = (firstCapture as OptionItemBinding).item
        if (item != null) {
          (secondCapture as OptionAdapter).onOptionClick.invoke(item)
        }
      }
      */
      14 -> {
        val fragment = firstCapture as WriteQnaFragment
        val viewModel = fragment.qnaViewModel()
        val content = (secondCapture as InquiryBase).etContent.text.toString()
        // The second argument comes from the fragment's first delegated property (its page).
        val value = fragment.page
        viewModel.sendIntent(WriteQnaEvent(content, value))
      }
      15 -> {
        val sheet = firstCapture as BirthDatePickerSheet
        val picker = (secondCapture as BirthDatePickerBinding).datePicker
        // Only year, month and day are set, so the time of day and the rest of the calendar keep
        // the values getInstance gave them. DatePicker months are zero-based, like Calendar.MONTH,
        // so they are passed through unchanged.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, picker.year)
        calendar.set(Calendar.MONTH, picker.month)
        calendar.set(Calendar.DAY_OF_MONTH, picker.dayOfMonth)
        val viewModel = sheet.viewModel
        val time: Date = calendar.time
        // The date is set before ConfirmBirthDate is sent, so the confirm step sees the new date.
        viewModel.dispatch(SetBirthDateEvent(time))
        viewModel.dispatch(ConfirmBirthDate.INSTANCE)
      }
      16 -> {
        // The text is trimmed, so surrounding spaces are neither saved nor logged.
        val introduce = (firstCapture as EditTextBinding).editText.text.toString().trim()
        val activity = secondCapture as EditProfileIntroduceActivity
        activity.viewModel.dispatch(SaveIntroduceEvent(introduce))
        val id = activity.getProfileViewModel().authLocalRepo.getCachingProfileId()
        logEvent(ProfileEditLog(id, "profile_introduce", 12))
      }
      17 -> {
        val link = (firstCapture as EditProfileBase2).editText.text.toString().trim()
        val activity = secondCapture as EditProfileLinkActivity
        activity.viewModel.dispatch(SaveLinkEvent(link))
        val id = activity.getProfileViewModel().authLocalRepo.getCachingProfileId()
        logEvent(ProfileEditLog("profile_link", id, 13, link))
      }
      18 -> {
        val name = (firstCapture as EditProfileNameBinding).editText.text.toString().trim()
        val activity = secondCapture as EditProfileNameActivity
        activity.getViewModel().dispatch(SaveNameEvent(name))
        val id = activity.getProfileViewModel().authLocalRepo.getCachingProfileId()
        logEvent(ProfileEditLog("profile_name", id, 14, name))
      }
      19 -> {
        // A null text means nothing is saved or logged.
        val name = (firstCapture as EditProfileNickNameBinding).editText.text
        name?.let {
          val nickName = it.toString().trim()
          val activity = secondCapture as EditProfileNickNameActivity
          activity.viewModel.updateNickName(nickName)
          val id = activity.getProfileViewModel().authLocalRepo.getCachingProfileId()
          logEvent(ProfileEditLog("profile_nickname", id, 15, nickName))
        }
      }
      /* Left out: case 20, which nothing in the tree builds: the code request of one typed number (PhoneAuthViewModel, RequestAuthCodeEvent) is in no file of the tree; the phone screens' view models ask by country code and number.
      20 -> {
        val viewModel =
            (firstCapture as EditProfilePhoneAuthActivity).inputViewModelLazy.value as PhoneAuthViewModel
        val phone = (secondCapture as PhoneNumberBindingBase).editPhone.text.toString()
        viewModel.send(RequestAuthCodeEvent(phone))
      }
      */
      23 -> {
        val activity = firstCapture as LoginWithPhoneActivity
        val viewModel: PhoneLoginViewModel = activity.viewModel
        val phone = viewModel.phoneNumberFlow.value as String
        val reqKey = viewModel.countryCodeFlow.value as String
        // An empty phone or request key skips the cache and always asks for a new code.
        if (phone.length != 0 && reqKey.length != 0) {
          // The cache is keyed by phone number and request key joined together, so "010" + "1" and
          // "01" + "01" share the entry "0101".
          val requests = viewModel.sentCodes
          val cached = requests[phone + reqKey]
          // A code requested within the last three minutes is resent instead of requesting a new one.
          if (cached != null && System.currentTimeMillis() - cached.timestamp <= 180000L) {
            val request = requests[phone + reqKey]
            if (request != null) {
              val verificationId = request.phone
              val token: PhoneAuthProvider.ForceResendingToken = request.token
              viewModel.viewModelScope.launch { viewModel.ResendCodeAction(verificationId, token) }
              // The old verify job is cancelled before a new one starts, so only one observer
              // watches for verification.
              viewModel.resendJob?.cancel(null)
              viewModel.resendJob = null
              viewModel.resendJob = viewModel.viewModelScope.launch { viewModel.ResendCountdownLoop() }
            }
            (secondCapture as LoginPhoneBindingBase).setOtpMode(true)
            // Returning here skips RequestCode, so a resend never also asks for a fresh code.
            return
          }
        }
        activity.viewModel.sendIntent(RequestCode)
      }
      25 -> {
        if ((firstCapture as BrowserBarBinding).showing == true) {
          ((secondCapture as BrowserBarAdapter).callback as SearchBrowserActivity)
              .viewModel.sendAction(BrowserSelectedAction.INSTANCE)
        } else {
          ((secondCapture as BrowserBarAdapter).callback as SearchBrowserActivity)
              .viewModel.sendAction(BrowserDefaultAction.INSTANCE)
        }
      }
      28 -> {
        val listener = (firstCapture as CandidateAdapter).callback
        val candidate = (secondCapture as CandidateVoteBinding).candidate
        if (candidate != null) {
          val fragment = listener as SearchPick1stFragment
          val viewModel: SearchCandidatesViewModel = fragment.viewModel
          val id = candidate.profile.id
          val profileId = (viewModel.authLocalRepo as ProfilePreferences).getCachingProfileId()
          logEvent(CandidateClickLog(profileId, id, 1))
          val endDate = fragment.viewModel.endDate
          if (endDate != null) {
            // A pick whose end date is at or before server time counts as ended. A null end date
            // does nothing after the click is logged.
            if (endDate.time <= ServerClock.now()) {
              fragment.viewModel.sendIntent(PickStateEvent(true, true))
            } else {
              com.bumptech.glide.NavigationHelpers.runIfLoggedIn(fragment, null, null, null, null,
                  CallbackLambda(9, fragment, candidate), 15)
            }
          }
        }
      }
      else -> {
        val listener = (firstCapture as CandidateAdapter).callback
        val candidate = (secondCapture as CandidateItemBinding).candidate
        if (candidate != null) {
          (listener as SearchPick1stFragment).onCandidateClick(candidate)
        }
      }
    }
  }

  fun onTextAction(it: TextView) {
    when (caseIndex) {
      10 -> {
        val editReply = (firstCapture as FragmentReplyBottomSheetBinding).editReply
        editReply.clearFocus()
        hideKeyboard(editReply.context, editReply)
        val sheet = secondCapture as ReplyBottomSheet
        // The text is read after focus is cleared and the keyboard hidden; trimmed whitespace-only
        // input is treated as empty and posts nothing.
        val content = (sheet.bindingRef!! as FragmentReplyBottomSheetBinding).editReply.text.toString().trim()
        if (content.length != 0) {
          if (sheet.getReplyViewModel().replyTarget.value != null) {
            // If the target item is missing, nothing is posted and the input is not cleared.
            val target = sheet.getReplyViewModel().replyTarget.value as ReplyItem? ?: return
            val position = sheet.getReplyViewModel().replyTargetPosition
            val analyticsSource = sheet.analyticsSource
            val items = sheet.replyAdapter.items()
            val size = items.size
            // The search starts at the selected position and skips it, so the reply lands after
            // the target's existing child replies.
            var insertIndex = position
            // The next top-level reply after the target ends its thread.
            while (true) {
              // When no later top-level reply exists, the reply goes at the end of the list. For
              // example, with 5 items and the target at 3 where item 4 is a child, the index
              // becomes 5.
              if (insertIndex >= size) {
                insertIndex = items.size
                break
              }
              if ((items[insertIndex] as ReplyItem).parentId == 0 && insertIndex != position) {
                break
              }
              insertIndex++
            }
            val myProfile = (sheet.getReplyViewModel().authLocalRepo as ProfilePreferences).getCachingMyProfile()
            val tempId = sheet.getReplyViewModel().requestCounter.getAndIncrement().toString()
            val feedId = sheet.getFeedId()
            val targetProfile = target.profile ?: Profile()
            val writer = myProfile ?: Profile()
            val parentId = target.parentId
            // A reply to a child reply joins the child's thread; a reply to a top-level item
            // starts its thread under that item's id.
            val threadId = if (parentId != 0) parentId else target.id.toInt()
            val reply = ReplyItem(tempId, threadId, feedId, content, profile = writer,
                parentProfile = targetProfile, showReply = true, isChildReply = true, status = ReplyStatus.POSTING)
            // The search only moves the index upward from the selected position, so this check
            // only fails when that position is already -1.
            if (insertIndex != -1) {
              sheet.replyAdapter.insertReply(reply, insertIndex, InsertReplyCallback(sheet, insertIndex, 0))
              sheet.getReplyViewModel()
                  .postReply(PostReplyEvent(target.feedId, content,
                  if (parentId == 0) target.id.toInt() else parentId, insertIndex,
                  reply.id.toInt(), analyticsSource, sheet.getEntryPoint()))
            }
          } else {
            val tempId = sheet.getReplyViewModel().requestCounter.getAndIncrement().toString()
            val feedId = sheet.getFeedId()
            val myProfile = (sheet.getReplyViewModel().authLocalRepo as ProfilePreferences).getCachingMyProfile()
            val profile = myProfile ?: Profile()
            val reply = ReplyItem(tempId, 0, feedId, content, profile = profile, status = ReplyStatus.POSTING)
            // A top-level reply is inserted at the top of the list.
            sheet.replyAdapter.insertReply(reply, 0, InsertReplyCallback(sheet, 0, 1))
            val textEmpty = (sheet.bindingRef!! as FragmentReplyBottomSheetBinding).textEmpty
            com.bumptech.glide.ViewHelpers.invisible(textEmpty)
            sheet.getReplyViewModel()
                .postReply(PostReplyEvent(sheet.getFeedId(), content, null, 0, reply.id.toInt(),
                sheet.analyticsSource, sheet.getEntryPoint()))
          }
          // The count, the input text and the reply target are updated as soon as the reply is
          // shown, before the post has finished.
          sheet.getReplyViewModel().updateReplyCount(sheet.getFeedId(), 1)
          (sheet.bindingRef!! as FragmentReplyBottomSheetBinding).editReply.text.clear()
          sheet.getReplyViewModel().selectReply(null)
        }
      }
      /* Left out: case 13, which nothing in the tree builds: the menu row's item and its adapter's onMenuClick (MenuAdapter) are in no layout or screen of the tree.
      else -> {
        // Only enabled menu entries reach the click callback; a null or disabled entry is ignored.
        val entry = (firstCapture as MenuItemBinding).item
        if (entry != null) {
          val enabledEntry = if (!entry.isDisabled) entry else null
          if (enabledEntry != null) {
            (secondCapture as MenuAdapter).onMenuClick.invoke(enabledEntry)
          }
        }
      }
      */
      else -> Unit
    }
  }

  /**
   * The argument type depends on caseIndex; a wrong type for the case throws ClassCastException at
   * the cast.
   */
  override fun invoke(
    p1: Any?
  ) {
    when (caseIndex) {
      /* Left out: cases 0-2 are library internals that R8 merged into this group (LiveData's map observer, navigation-ui's nav options for a menu item, concurrent-futures' completion of a ListenableFuture from a Deferred); the served libraries hold their own.
      0 -> {
        (firstCapture as r0_2<Any?>).j((secondCapture as MapFunction<Any?, Any?>).apply(p1))
      }
      1 -> {
        val options = p1 as OptionsDsl
        val animBuilder = NavLambdas.ANIM_DEFAULTS
        val anim = AnimSpec()
        // -1 is the value left for each animation the defaults do not set; pop animations are
        // always -1.
        anim.enter = -1
        anim.exit = -1
        animBuilder.invoke(anim)
        val builder = options.builder
        builder.enterAnim = anim.enter
        builder.exitAnim = anim.exit
        builder.popEnterAnim = -1
        builder.popExitAnim = -1
        val destination = firstCapture as Destination
        if (destination is DestinationGraph) {
          val controller = secondCapture as Controller
          // Stop when the graph already contains the current destination's parent.
          for (item in generateSequence(destination, NavLambdas.PARENT)) {
            if (item == controller.currentDestination()?.parent) {
              return
            }
          }
          // Otherwise the back stack is popped up to the graph's start destination.
          val startId = NavGraphs.findStartDestination(controller.graph()).id
          val popUpToBuilder = NavLambdas.POP_UP_TO_DEFAULTS
          options.popUpToId = startId
          val popUpTo = PopUpToSpec()
          popUpToBuilder.invoke(popUpTo)
          options.popUpToInclusive = popUpTo.inclusive
        }
      }
      2 -> {
        val t: Throwable? = p1 as Throwable?
        if (t != null) {
          // A cancellation cancels the target future; only when that cancel succeeds are the
          // completer's references cleared.
          if (t is CancellationException) {
            val completer = firstCapture as k_2<Any?>
            completer.d = true
            val futureToPropagateTo = completer.b
            if (futureToPropagateTo != null && futureToPropagateTo.b.cancel(true)) {
              completer.a = null
              completer.b = null
              completer.c = null
            }
          } else {
            (firstCapture as k_2<Any?>).b(t)
          }
        } else {
          (firstCapture as k_2<Any?>).a((secondCapture as PendingResult).getCompleted())
        }
      }
      */
      /* Left out: case 4 is the Facebook login SDK's activity-result callback (its login fragment), merged here by R8; the SDK holds its own.
      4 -> {
        val result: ActivityResult = p1 as ActivityResult
        // Any result other than RESULT_OK finishes the screen instead of forwarding the result.
        if (result.resultCode == Activity.RESULT_OK) {
          (firstCapture as q_2).g1().j(LoginRequestCode.Login.toRequestCode(),
              result.resultCode, result.data)
        } else {
          (secondCapture as z_2).finish()
        }
      }
      */
      5 -> populateIntent(p1 as Intent)
      6 -> handleDialogClick(p1 as DialogInterface)
      7 -> handleDialogClick(p1 as DialogInterface)
      8 -> {
        p1 as ConstraintLayout
        // A selected container does not open the room; a room that is null is also ignored.
        if (!(firstCapture as ChatBindingBase).rootLayout.isSelected) {
          val holder = secondCapture as ChatRoomHolder
          val room = holder.channelInfo
          if (room != null) {
            val title = room.avatar
            val thumbnail = room.url
            // The row's click callback (ChannelMenuLambda 0) takes the partner's id, name and avatar and the channel url.
            @Suppress("UNCHECKED_CAST")
            (holder.onClickChannel as (Any?, Any?, Any?, Any?) -> Unit)(room.userId, room.nickname, title, thumbnail)
          }
        }
      }
      9 -> onViewClick(p1 as View)
      10 -> onTextAction(p1 as TextView)
      11 -> onViewClick(p1 as View)
      12 -> onViewClick(p1 as View)
      13 -> onTextAction(p1 as TextView)
      14 -> onViewClick(p1 as View)
      15 -> onViewClick(p1 as View)
      16 -> onViewClick(p1 as View)
      17 -> onViewClick(p1 as View)
      18 -> onViewClick(p1 as View)
      19 -> onViewClick(p1 as View)
      20 -> onViewClick(p1 as View)
      21 -> populateIntent(p1 as Intent)
      22 -> handleDialogClick(p1 as DialogInterface)
      23 -> onViewClick(p1 as View)
      24 -> populateIntent(p1 as Intent)
      25 -> onViewClick(p1 as View)
      26 -> {
        (firstCapture as ActionAdapter).onWatchClick.invoke(secondCapture)
      }
      27 -> handleDialogClick(p1 as DialogInterface)
      28 -> onViewClick(p1 as View)
      else -> onViewClick(p1 as View)
    }
  }
}
