package feed

import app.crashlytics.CrashReporter
import app.benefits.BenefitsViewModel
/* Left out with the cases below that use them:
import channel.ChannelViewModel
import common.defaultPickState
import content.ContentViewModel
*/
import app.search.popularcreator.PopularCreatorViewModel
/* Left out with the cases below that use them:
import detail.DetailViewModel
*/
import app.nickname.EditProfileNickNameViewModel
import app.feed.action.FeedViewModel
/* Left out with the cases below that use them:
import follow.ActionToggleFollowing
import follow.FollowViewModel
*/
import profilegender.GenderViewModel
import app.hashtag.grid.HashTagErrorHandler
import app.hashtag.grid.HashTagViewModel
import app.hashtag.HashtagSearchViewModel
import profile.introduce.IntroduceViewModel
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.th.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import creator.level.LevelViewModel
/* Left out with the cases below that use them:
import level.LoadFailed
*/
import app.mivivex.MiviVexViewModel
import app.search4.SearchViewModel as ListViewModel
import app.search4.OnRefreshLoadMore
/* Left out with the cases below that use them:
import message.MessageViewModel
import nickname.NickNameOrWalletViewModel
*/
import app.otp.verify.OtpViewModel
import search.pick3rd.PickViewModel
/* Left out with the cases below that use them:
import playback.PlaybackViewModel
*/
import ixlania.IxlaNiaViewModel
import app.profile.actions.ProfileViewModel
import app.profile.search.ProfileSearchViewModel
/* Left out with the cases below that use them:
import search.SearchViewModel
import searchresult.SearchResultViewModel
*/
import app.gallery.data.HandleLoadError
import app.gallery.data.SoundPlayerViewModel
/* Left out with the cases below that use them:
import state.EmptyResult
import sync.SyncController
*/
import app.util2.launchInScope
/* Left out with the cases below that use them:
import util.sendValue
*/

/**
 * Shared flow error handler; [resumeCase] selects which screen's handling runs.
 * Cases 5 and 6 ignore the error and act on [owner] instead.
 */
internal class ErrorHandlingContinuation(
    private val resumeCase: Int,
    private val capturedArg: Any?,
    private val owner: Any? = null,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {

    /** The form the flows' callers use: R8's continuation first, the case last. */
    constructor(continuation: Continuation<*>?, capturedArg: Any?, resumeCase: Int) : this(resumeCase, capturedArg)

    constructor(capturedArg: Any?, resumeCase: Int) : this(resumeCase, capturedArg)

    /**
     * Runs when the flow fails. The case number picks the cast for capturedArg, so a wrong pairing
     * throws ClassCastException here.
     */
    override suspend fun invoke(collector: FlowCollector<Nothing>, throwable: Throwable) {
        // Copied to a local so every branch reads one value.
        val capturedArg = capturedArg
        when (resumeCase) {
            0 -> {
                // Only clears the loading flag. The error itself is dropped.
                val `this$0` = capturedArg as AppViewModel
                `this$0`.setLoading(false)
            }
            1 -> {
                val `this$0` = capturedArg as ListViewModel
                // A failure is answered with a refresh-load-more effect (the list's load-more
                // state is reset) instead of an error display.
                `this$0`.sendEffect(OnRefreshLoadMore.INSTANCE)
            }
            2 -> {
                val `this$0` = capturedArg as BenefitsViewModel
                `this$0`.handleError(throwable)
            }
            /* Left out: cases 3-7, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            3 -> {
                val `this$0` = capturedArg as LevelViewModel
                // Errors that are not ResponseException send no event at all.
                val exception = (throwable as? ResponseException)
                if (exception != null) {
                    // True only when the error code is exactly the string "404".
                    val active =
                        exception.errorCode == "404"
                    `this$0`.sendEvent(LoadFailed(active))
                }
            }
            4 -> {
                val `this$0` = capturedArg as ContentViewModel
                `this$0`.handleError(throwable)
            }
            5 -> {
                // The throwable is ignored. The reload is started in the owner scope, so it does
                // not run inside this handler's collector.
                val `this$0` = capturedArg as SyncController
                (owner as CoroutineScope).launch { `this$0`.reload() }
            }
            6 -> {
                // Here capturedArg is the message text, and owner must be a MessageViewModel.
                val `this$0` = capturedArg as String
                (owner as MessageViewModel)
                    .hideLoading()
                (owner as MessageViewModel)
                    .messages.sendValue(`this$0`)
            }
            7 -> {
                // Suggestions and results are emptied before the error is handled, so stale values
                // are not left showing.
                val `this$0` = capturedArg as NickNameOrWalletViewModel
                `this$0`.suggestions.i(emptyList())
                `this$0`.resultState.i(EmptyResult)
                `this$0`.handleError(throwable)
            }
            */
            8 -> {
                // Only logs to crash reporting. The user sees nothing.
                val message = capturedArg as String
                CrashReporter.log("SignUpSaveUserError", message)
            }
            9 -> {
                val `this$0` = capturedArg as GenderViewModel
                `this$0`.handleError(throwable)
            }
            10 -> {
                val `this$0` = capturedArg as IntroduceViewModel
                `this$0`.handleError(throwable)
            }
            /* Left out: case 11, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            11 -> {
                val `this$0` = capturedArg as EditProfileNickNameViewModel
                // Every failure is shown as the duplicate-nickname message, whatever the throwable
                // was.
                `this$0`.setLoading(false)
                `this$0`.showMessage(`this$0`.getDuplicateMessageId(), null)
            }
            */
            12 -> {
                val `this$0` = capturedArg as OtpViewModel
                // Every failure is shown as an invalid OTP, whatever its cause.
                `this$0`.showMessage(R.string.invalid_otp, null)
            }
            // The keyword search's catch step (app.pages2.KeywordSearchCollector).
            16 -> (capturedArg as app.pages2.SearchViewModel).handleError(throwable)
            /* Left out: cases 13-15 (16 is above), which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            13 -> {
                val `this$0` = capturedArg as PlaybackViewModel
                `this$0`.close()
            }
            14 -> {
                val `this$0` = capturedArg as VideoViewModel
                // Error code "999" gets its own message. All other errors go to the generic
                // handler.
                if (throwable is ResponseException && (throwable as ResponseException).errorCode == "999"
                ) {
                    `this$0`.showMessage(R.string.do_not_exist_feed, null)
                } else {
                    `this$0`.handleError(throwable)
                }
                // The screen is closed on both paths.
                `this$0`.close();
            }
            15 -> {
                val `this$0` = capturedArg as DetailViewModel
                `this$0`.handleError(throwable)
                // The loading flag is cleared after the error is handled.
                `this$0`.isLoading = false
            }
            16 -> {
                val `this$0` = capturedArg as SearchViewModel
                `this$0`.handleError(throwable)
            }
            */
            17 -> {
                val `this$0` = capturedArg as HashtagSearchViewModel
                `this$0`.handleError(throwable)
            }
            /* Left out: cases 18-19, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            18 -> {
                val `this$0` = capturedArg as ProfileSearchViewModel
                `this$0`.handleError(throwable)
            }
            19 -> {
                val `this$0` = capturedArg as SearchResultViewModel
                `this$0`.handleError(throwable)
            }
            */
            20 -> {
                val `this$0` = capturedArg as ProfileViewModel
                `this$0`.handleError(throwable)
            }
            /* Left out: case 21, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            21 -> {
                val `this$0` = capturedArg as PickViewModel
                `this$0`.handleError(throwable)

                // All three states are reset so the screen drops back to its default pick state.
                `this$0`.items.i(emptyList())
                `this$0`.sections.i(emptyList())
                `this$0`.pickState.i(defaultPickState())
            }
            */
            22 -> {
                val `this$0` = capturedArg as PopularCreatorViewModel
                `this$0`.handleError(throwable)
            }
            /* Left out: case 23, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            23 -> {
                val `this$0` = capturedArg as ChannelViewModel
                `this$0`.handleError(throwable)
                // Loading is hidden only after the error has been handled.
                `this$0`.hideLoading()
            }
            */
            24 -> {
                val `this$0` = capturedArg as HashTagViewModel
                // Handled asynchronously in the view model's scope rather than inside this
                // handler.
                `this$0`.launchInScope { HashTagErrorHandler(`this$0`, throwable) }
            }
            25 -> {
                val `this$0` = capturedArg as MiviVexViewModel
                `this$0`.handleFeedError(throwable)
            }
            /* Left out: case 26, which nothing in the tree builds (cases 1, 12, 20, 24 and the last are built by the flows' catch steps), name view models and members the tree does not hold.
            26 -> {
                val `this$0` = capturedArg as FollowViewModel
                `this$0`.handleError(throwable)
                // Sends the toggle-following event again after the error.
                `this$0`.sendEvent(ActionToggleFollowing)
            }
            */
            27 -> {
                val `this$0` = capturedArg as IxlaNiaViewModel
                `this$0`.handleFeedError(throwable)
            }
            28 -> {
                val `this$0` = capturedArg as FeedViewModel
                `this$0`.handleFeedError(throwable)
            }
            else -> {
                // Any case number not listed above lands here, so it must carry a
                // SoundPlayerViewModel.
                val `this$0` = capturedArg as SoundPlayerViewModel
                `this$0`.launchInScope { HandleLoadError(`this$0`, throwable)() }
            }
        }
    }
}
