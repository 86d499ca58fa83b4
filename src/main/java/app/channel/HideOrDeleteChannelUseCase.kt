/*
 * Removes a group channel from the current user's list. The channel is hidden while anyone else is
 * a member and deleted when only the current profile, or nobody, remains. Both SDK calls share one
 * CompletionHandler, so the callback gets onSuccess or the SDK error.
 */
package app.channel

import timber.log.Timber
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import usecase.TextBinder
import com.sendbird.android.handler.CompletionHandler

class HideOrDeleteChannelUseCase(
    private val authLocalRepo: AuthLocalRepo
) : TextBinder<ChannelParams, ChannelResultCallback>() {
    override fun execute(input: ChannelParams, callback: ChannelResultCallback) {
        input.channel?.let { channel ->
            val handler = CompletionHandler { e ->
                e?.let {
                    callback.onFailed(it)
                } ?: callback.onSuccess()
            }
            // Hide while anyone besides the current profile is a member; otherwise delete.
            if (channel.members.any { it.userId != (authLocalRepo as AuthLocalRepoImpl).cachingProfileId.toString() }) {
                Timber.d("hide channel")
                channel.hide(true, true, handler)
            } else {
                Timber.d("delete channel")
                channel.delete(handler)
            }
        } ?: callback.onFailed(Throwable("Channel is null!"))
    }
}
