/*
 * Stateless predicate that returns a group channel's isPublic flag.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

private object PublicChannelCheck : (GroupChannel) -> Boolean {
    override operator fun invoke(it: GroupChannel) = it.isPublic
}
