/*
 * Removes a block on the server, then repeats the unblock in the chat SDK, and emits one Boolean.
 * A failed server delete emits false and stops the method. After a successful delete, the method
 * suspends until the chat callbacks or the connect handler resume it. It reuses the connected chat
 * user when there is one, or connects first with the cached profile id. The app view model then
 * gets an IntValueEmitter launch for the profile before the chat result is emitted.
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
import sendbird.connect.UnblockUserAction
import sendbird.connect.UnblockUserParams
import sendbird.connect.UnblockCallback
import session.TokenHolder
import support.CoroutineSupport
import kotlin.coroutines.resume

class UnBlockProfileUseCase constructor(
    private val settingRepo: SettingRepository,
    @JvmField val authLocalRepo: AuthLocalRepo,
    @JvmField val unblockUserUseCase: UnblockUserAction,
    private val appViewModel: AppViewModel,
): FlowUseCase<UnblockProfileParams, Boolean>() {
    override suspend fun execute(
        emitter: FlowCollector<Boolean>,
        params: UnblockProfileParams,
    ) {
        val requestUnblockId = params.profileId
        // Returning early here keeps chat and the view model untouched when the server still holds
        // the block.
        if (settingRepo.deleteBlockUser(requestUnblockId) !is BaseResult.Success) {
            emitter.emit(false)
            return
        }
        // The chat SDK takes the user id as text, so 15 becomes "15".
        val unBlockChannelId = requestUnblockId.toString()
        // Mirror the unblock in the chat SDK, connecting with the cached profile first if needed
        val result: Boolean = suspendCancellableCoroutine { emmiter ->
            if (SendbirdChat.currentUser != null) {
                val params = UnblockUserParams(unBlockChannelId)
                @Suppress("UNCHECKED_CAST")
                val thenCallback = ResumeCallback(4, emmiter as CancellableContinuation<Any?>)
                val catchCallback = LinkAction(3, emmiter)
                unblockUserUseCase.execute(
                    params,
                    UnblockCallback(catchCallback, thenCallback)
                )
            } else {
                val prefProfileId = authLocalRepo.cachingProfileId
                // With no valid cached id there is nothing to connect as, so the result is false
                // right away.
                if (CoroutineSupport.isInvalidId(prefProfileId)) {
                    emmiter.resume(false)
                } else {
                    // The connect handler gets this use case, the target id and the continuation
                    // so it can finish the unblock once connected.
                    SendbirdChat.connect(prefProfileId.toString(), TokenHolder.getAccessToken(),
                        SendbirdConnectHandler(prefProfileId, this, unBlockChannelId, emmiter, 1)
                    )
                }
            }
        }

        // This runs regardless of whether the chat step succeeded.
        appViewModel.launchInScopeFirst(IntValueEmitter(appViewModel, params.profileId))
        emitter.emit(result)
    }
}
