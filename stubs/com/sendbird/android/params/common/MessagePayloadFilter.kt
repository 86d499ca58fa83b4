// Stand-in for the chat SDK's MessagePayloadFilter (com.sendbird.android.params.common; the SDK is served by
// no registry): which optional parts a loaded message keeps.
package com.sendbird.android.params.common

data class MessagePayloadFilter(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeParentMessageInfo: Boolean = false,
    var includeThreadInfo: Boolean = false,
)
