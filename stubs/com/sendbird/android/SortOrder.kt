// Stand-in for the chat SDK's SortOrder (com.sendbird.android; the SDK is served by no registry).
package com.sendbird.android

enum class SortOrder { ASC, DESC }
