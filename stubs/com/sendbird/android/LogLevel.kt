// Stand-in for the chat SDK's LogLevel (com.sendbird.android; the SDK is served by no registry).
package com.sendbird.android

enum class LogLevel(internal val order: Int) {
    VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5)
}
