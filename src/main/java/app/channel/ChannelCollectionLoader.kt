/*
 * Builds a live collection over the current user's group channels and hands it to the caller
 * through ChannelCollectionCallbacks.
 */
package app.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import usecase.TextBinder

class ChannelCollectionLoader : TextBinder<ProfileParams, ChannelCollectionCallbacks>() {

    override fun execute(params: ProfileParams, callback: ChannelCollectionCallbacks) {
        // All membership states are included and the page size comes from params.queryLimit.
        // LATEST_LAST_MESSAGE orders the channels by their most recent message.
        val query = GroupChannelListQueryParams(
            order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
            myMemberStateFilter = MyMemberStateFilter.ALL,
            limit = params.queryLimit,
        ).let {
            GroupChannel.createMyGroupChannelListQuery(it)
        }

        SendbirdChat.createGroupChannelCollection(
            GroupChannelCollectionCreateParams(query)
        ).apply {
            // The handler is attached before the collection is handed out, so its events reach the
            // same callbacks object as the creation result.
            groupChannelCollectionHandler = ChannelCollectionHandler(callback)
        }.run {
            // ChannelCollectionCallbacks has no failure lambda, so this method can only report
            // success.
            callback.onCreateSuccessCollection(this)
        }
    }

}
