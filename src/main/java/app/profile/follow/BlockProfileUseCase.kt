/*
 * Blocks a profile on the server, then repeats the block in the chat SDK, and emits one Boolean.
 * The server call runs first, and any non-Success result emits false and ends the method there.
 * Otherwise the method suspends until a chat callback or the connect handler resumes the
 * continuation. If a chat user is already connected, that user is used; if not, the method
 * connects first with the cached profile id. Then an IntValueEmitter for the profile is launched
 * on the app view model, and the chat step's result is emitted.
 */
package app.profile.follow

import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.util2.launchInScopeFirst
import app.auth.login.ResumeCallback
import com.sendbird.android.SendbirdChat
import feed.AppViewModel
import feed.IntValueEmitter
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.setting.SettingRepository
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import sendbird.connect.BlockUserAction
import sendbird.connect.BlockUserParams
import sendbird.connect.BlockCallback
import session.TokenHolder
import support.CoroutineSupport
import kotlin.coroutines.resume

class BlockProfileUseCase(
    private val settingRepo: SettingRepository,
    @JvmField val authLocalRepo: AuthLocalRepo,
    @JvmField val blockUserUseCase: BlockUserAction,
    private val appViewModel: AppViewModel,
): FlowUseCase<BlockProfileParams, Boolean>() {
    override suspend fun execute(
        emitter: FlowCollector<Boolean>,
        params: BlockProfileParams,
    ) {
        val blockedId = params.profileId
        // On failure the chat step and the view model launch are both skipped, so chat is never
        // asked to block someone the server did not block.
        if (settingRepo.postBlockUser(blockedId) !is BaseResult.Success) {
            emitter.emit(false)
            return
        }
        // The chat side identifies users by string, so profile 42 becomes "42".
        val blockedChannelId = blockedId.toString()
        // Mirror the block in the chat SDK, connecting with the cached profile first if needed
        val result: Boolean = suspendCancellableCoroutine { emmiter ->
            if (SendbirdChat.currentUser != null) {
                val params = BlockUserParams(blockedChannelId)
                @Suppress("UNCHECKED_CAST")
                val thenCallback = ResumeCallback(2, emmiter as CancellableContinuation<Any?>)
                val catchCallback = LinkAction(1, emmiter)
                blockUserUseCase.execute(
                    params,
                    BlockCallback(catchCallback, thenCallback)
                )
            } else {
                val prefProfileId = authLocalRepo.cachingProfileId
                // A cached id that CoroutineSupport rejects resumes with false at once, because no
                // chat session can be opened for it.
                if (CoroutineSupport.isInvalidId(prefProfileId)) {
                    emmiter.resume(false)
                } else {
                    // The handler receives this use case, the target id and the continuation, so
                    // the block can run after the connection is made.
                    SendbirdChat.connect(prefProfileId.toString(), TokenHolder.getAccessToken(),
                        SendbirdConnectHandler(prefProfileId, this, blockedChannelId, emmiter, 0)
                    )
                }
            }
        }

        // This line runs whether the chat step returned true or false.
        appViewModel.launchInScopeFirst(IntValueEmitter(appViewModel, params.profileId))
        emitter.emit(result)
    }
}

/** The params of the block and unblock use cases: the profile's id. */
typealias BlockProfileParams = ProfileIdParamsC
typealias UnblockProfileParams = ProfileIdParamsC

