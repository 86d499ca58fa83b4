/*
 * Queries the current user's group channels whose members are exactly that user and params.userId,
 * including channels with no messages, and passes the first page to ChannelListHandler.
 */
package app.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelListQueryParams
import usecase.TextBinder

class MyChannelListLoader : TextBinder<ChannelLookupParams, ChannelAvailabilityCallback>() {

    override fun execute(params: ChannelLookupParams, callback: ChannelAvailabilityCallback) {
        // With no logged-in user, nothing is queried and the callback is never called.
        SendbirdChat.currentUser?.userId?.let {
            val query = GroupChannelListQueryParams().apply {
                isIncludeEmpty = true
                userIdsExactFilter = listOf(it, params.userId)
            }.let {
                GroupChannel.createMyGroupChannelListQuery(it)
            }

            query.next(ChannelListHandler(callback, params, this))
        }
    }

}
