/*
 * Turns the outcome of one GroupChannelCollection load-more request into LoadCallback calls.
 */
package app.channel

import timber.log.Timber
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelsCallbackHandler

class ChannelsLoadMoreHandler(
    private val callback: LoadCallback,
    private val params: LoadMoreParams
) : GroupChannelsCallbackHandler {
    override fun onResult(list: List<GroupChannel>?, e: SendbirdException?) {
        // A query error reports onFailed and skips onCompletion.
        if (e != null) {
            Timber.d("error 1: ${e.message}")
            callback.onFailed(e)
        } else {
            list?.let { channelList ->
                Timber.d("channelList: ${channelList.size}")
                if (channelList.isNotEmpty()) {
                    callback.onResult(channelList)
                } else {
                    // An empty page is reported as an empty result only on a first load, so an
                    // empty later page sends no result.
                    if (!params.isLoadMore) callback.onResult(emptyList<GroupChannel>())
                }
                Timber.d("onCompletion")
                // Runs after every non-null list, whether or not it was empty.
                callback.onCompletion()
            } ?: run {
                Timber.d("error 2: channel is null")
                callback.onFailed(SendbirdException("channels is null"))
            }
        }
    }

}
