package app.dispatch2

import ui.effect.LoadEffectAction
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.binding.FragmentReplyBottomSheetBinding
import app.binding.WeeklyAttendanceBinding
import chat.ChatViewModel
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import editor.effect.list.EffectData
import editor.effect.list.TimelineData
/* Left out with the code below that uses them:
import handlers.CompletionHandler
*/
import io.ixteto.core.data.model.ChatPreviewImage
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.ui.v2.login.LoginActivity
import io.ixteto.ui.v2.login.linkprovider.LinkProviderSelectActivity
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
/* Left out with the code below that uses them:
import kakao.KakaoLoginClient
*/
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
/* Left out with the code below that uses them:
import linking.LinkCallbackReference
*/
import timber.log.Timber
import login.KaKaoCallbackReference
import photo.PhotoFragment
/* Left out with kind 12 below, which uses them:
import player.PlayerRowHelper
*/
/* Left out with the code below that uses them:
import runnables.TaskRunnable
import signals.CompletionEvent
*/
/* Left out with kind 12 below, which uses them:
import sticker.AddEmojiSticker
import sticker.EmojiItem
*/
import app.feed4.StickerFragment
import effect.timeline.EffectTimelineViewModel
import app.util2.CoroutineLauncher as ToastHelper
import app.imageloader.ImageSource as ImageTransformer
import app.imageloader.ImageDetachListener as TransformerDetachListener
import app.imageloader.ModelImageSource as ViewImageTransformer
/* Left out with the code below that uses them:
import utility.ThreadUtils
*/
import app.ui.ViewBindingAdapters as ImageViewer

// One two-argument callback class; [selector] picks the behaviour, [target] is the captured receiver.
class CallbackDispatcher(val target: Any?, val selector: Int) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /* Left out: the Kakao login result handler, which nothing in the tree calls (the login screens handle their Kakao results themselves).
    // Result of a Kakao login attempt: selector 7 belongs to the login screen, any other to the link provider screen.
    fun onKakaoLoginResult(token: OAuthToken?, error: Throwable?) {
        when (selector) {
            7 -> {
                if (error != null) {
                    // A user cancel only stops the loading state, while any other error falls back
                    // to account login with the same screen as callback.
                    if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                        Timber.d("TEST_LOGIN_KAKAO: ClientErrorCause.Cancelled")
                        val activity = target as LoginActivity
                        activity.viewModel.cancelLoading()
                    } else {
                        Timber.e("Error: kakao login: $error")
                        val client = KakaoLoginClient.instance
                        val activity = target as LoginActivity
                        KakaoLoginClient.loginWithAccount(client, activity, KaKaoCallbackReference(activity, 0))
                    }
                } else {
                    Timber.d("TEST_LOGIN_KAKAO: else login")
                    (target as LoginActivity).handleKakaoResult(token, null)
                }
            }

            else -> {
                // Same flow as selector 7, but the fallback callback targets the link provider
                // screen.
                if (error != null) {
                    if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                        Timber.d("TEST_LOGIN_KAKAO: ClientErrorCause.Cancelled")
                        val activity = target as LinkProviderSelectActivity
                        activity.viewModel.cancelLoading()
                    } else {
                        Timber.e("Error: kakao login: $error")
                        val client = KakaoLoginClient.instance
                        val activity = target as LinkProviderSelectActivity
                        KakaoLoginClient.loginWithAccount(client, activity, LinkCallbackReference(activity, 0))
                    }
                } else {
                    Timber.d("TEST_LOGIN_KAKAO: else login")
                    (target as LinkProviderSelectActivity).handleKakaoResult(token, null)
                }
            }
        }
    }
    */

    /**
     * Each selector casts [target] and the arguments to its own types; a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (selector) {
            /* Left out: case 0, which nothing in the tree builds (its callers build 1, 11 and 12), naming classes and members the tree does not hold.
            0 -> {
                // The group ids may be null; the cast allows it.
                val groupIds = p2 as Int?
                val activities = target as List<*>
                ThreadUtils.execute(TaskRunnable(22, groupIds, activities))
                Unit
            }
            */

            1 -> {
                (target as () -> Any?).invoke()
                Unit
            }

            2 -> {
                val photoView = p1 as ImageView
                val image = p2 as ChatPreviewImage
                val activity = target as ChatDetailActivity
                val transformer = ViewImageTransformer()
                transformer.imageHolder = Pair(null, "")
                val imageUrl = image.imageUrl
                // Attaching the detach listener and reading attach state must happen on the main
                // thread; this throws otherwise.
                require(Looper.myLooper() == Looper.getMainLooper())
                transformer.imageHolder = Pair(null, imageUrl)
                // The view is bound to the transformer only while attached; a detached view keeps
                // the source without a view.
                if (photoView.isAttachedToWindow) {
                    photoView.addOnAttachStateChangeListener(TransformerDetachListener(transformer, imageUrl, photoView))
                    transformer.imageHolder = Pair(photoView, imageUrl)
                }
                val viewerRequest = androidx.appcompat.app.ChatImagePreviewRequest(activity, transformer, image)
                // The viewer opens only when no transformer is installed yet; a second tap while
                // one is open does nothing.
                if (!ImageViewer.previewShown) {
                    val viewerTransformer = viewerRequest.transformer as ImageTransformer
                    // The viewer accepts only one transformer at a time.
                    if (ImageViewer.previewShown) {
                        throw IllegalStateException()
                    }
                    ImageViewer.pendingHandler = viewerTransformer
                    ImageViewer.previewShown = true
                    val profileId = (viewerRequest.image as ChatPreviewImage).profileId
                    val avatar = (viewerRequest.image as ChatPreviewImage).avatar
                    val nickName = (viewerRequest.image as ChatPreviewImage).nickName
                    val fragment = PhotoFragment()
                    fragment.arguments = bundleOf(
                        "profileId" to profileId,
                        "avatar" to avatar,
                        "nickname" to nickName
                    )
                    fragment.show(
                        (viewerRequest.screen as AppCompatActivity).supportFragmentManager,
                        PhotoFragment::class.java.simpleName
                    )
                }
                Unit
            }

            /* Left out: case 3, which nothing in the tree builds, naming classes and members the tree does not hold.
            3 -> {
                val messages = p1 as List<*>
                val pendingMessages = p2 as List<*>
                Timber.d("onCacheResult: ${messages.size}, ${pendingMessages.size}")
                val viewModel = target as ChatViewModel
                viewModel.cachedMessages.update(messages)
                viewModel.cachedPendingMessages.update(pendingMessages)
                Unit
            }
            */

            // The attendance check's result (AttendanceFragment's ATTENDANCE_SUCCESS listener): the earned points'
            // notice below the header, and the success flag as the screen's result.
            4 -> {
                val bundle = p2 as Bundle
                val earnedPoint = bundle.getInt("EARNED_POINT_KEY")
                val fragment = target as AttendanceFragment
                val message = fragment.getString(R.string.attendance_confirmation_toast).format(earnedPoint)
                val context = fragment.requireContext()
                val root = (fragment.binding!! as WeeklyAttendanceBinding).root
                val headerHeight = (fragment.binding!! as WeeklyAttendanceBinding).contentOwner.root.height
                // Offset by the header height so the notice sits below it.
                ToastHelper.showMessage(context, root, message, headerHeight)
                val activity = fragment.requireActivity()
                val intent = fragment.requireActivity().intent
                // The success flag is put on the activity's own intent, which is then returned as
                // the result so the caller can see it.
                intent.putExtra("ATTENDANCE_SUCCESS", true)
                activity.setResult(Activity.RESULT_OK, intent)
                Unit
            }

            5 -> {
                val isEmojiPickerShowing = p1 as Boolean
                val height = (p2 as Number).toInt()
                val sheet = target as ReplyBottomSheet
                sheet.inputHeight = (sheet.binding!! as FragmentReplyBottomSheetBinding).inputContainer.height
                // Peek height excludes the input container, so it is measured first on each call.
                sheet.updatePeekHeight(height - sheet.inputHeight)
                if (isEmojiPickerShowing) {
                    sheet.expandTo(height)
                } else {
                    // State 4 is passed when the emoji picker is hidden, instead of expanding to
                    // the full height.
                    sheet.setSheetState(4)
                }
                Unit
            }

            /* Left out: cases 6-8, which nothing in the tree builds: 6 signals a completion handler and event that no file or served library holds; 7 and 8 hand on to the Kakao login result handler left out above.
            6 -> {
                (target as CompletionHandler).onComplete(CompletionEvent)
                Unit
            }

            // Selectors 7 and 8 share one handler; inside it 7 means the login screen and 8 falls
            // to the link provider branch.
            7 -> {
                onKakaoLoginResult(p1 as OAuthToken?, p2 as Throwable?)
                Unit
            }

            8 -> {
                onKakaoLoginResult(p1 as OAuthToken?, p2 as Throwable?)
                Unit
            }

            */
            9 -> {
                val index = (p1 as Number).toInt()
                val series = p2 as TimelineData
                val viewModel = target as EffectTimelineViewModel
                val totalFrameCount = EffectTimelineViewModel.totalDuration(viewModel)
                var startFrame = 0L
                // Start frame is the sum of durations of the items before [index]; index 0 gives
                // 0.
                for (data in viewModel.effectItemFlow.value.take(index)) {
                    startFrame += data.effectDuration
                }

                // The end is the effect's duration plus a 1/500 share of the total, capped at the
                // frames left after the preceding items. For example, total 10000, start 9000 and
                // duration 800 give 20 + 800 = 820, capped to 1000, so 820 stays.
                val clampedEndFrame = (totalFrameCount / 500 + series.effectDuration)
                    .coerceAtMost(totalFrameCount - startFrame)
                // Width scales the timeline width by this item's share of the total; 1000 px at
                // 820 of 10000 frames gives 82 px.
                val width = ((viewModel.timelineWidth as Number).toInt() * clampedEndFrame / totalFrameCount).toInt()

                TimelineData(series.id, series.colorHex, series.color, width, series.effectName, clampedEndFrame)
            }

            10 -> {
                val timelineData = p2 as TimelineData
                // Returns a Boolean: true when this item's id equals the id currently held in the
                // captured reference.
                timelineData.id == (target as Ref.ObjectRef<*>).element
            }

            11 -> {
                val v = p1 as View
                val effect = p2 as EffectData
                // API 30 and above pass 12, older versions pass 0.
                if (Build.VERSION.SDK_INT >= 30) {
                    com.bumptech.glide.ViewHelpers.performHapticFeedback(v, 12)
                } else {
                    com.bumptech.glide.ViewHelpers.performHapticFeedback(v, 0)
                }
                (target as VEditorActivity).timelineController.sendEvent(LoadEffectAction(effect.name))
                Unit
            }

            /* Left out: kind 12 (an emoji cell of the sticker picker tapped), which nothing in the tree builds (the picker's emoji cells call StickerFragment.onEmojiClick), naming an emoji model the tree does not hold.
            12 -> {
                val textView = p1 as TextView
                val emoji = p2 as EmojiItem
                val textToRender = PlayerRowHelper.toText(emoji.renderType)
                (target as StickerFragment).viewModel.dispatch(
                    AddEmojiSticker(emoji.metadata.character, textView.textSize, textView.width, textToRender)
                )
                Unit
            }
            */

            13 -> {
                val position = (p2 as Number).toFloat()
                (target as VEMusicDetailActivity).onSliderMoved(position)
                Unit
            }

            else -> target as Context
        }
    }
}
