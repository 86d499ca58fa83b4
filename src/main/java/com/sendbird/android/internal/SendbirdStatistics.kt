package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat

public object SendbirdStatistics {
    /**
     * Initiates a request to append custom data to the current session's statistics.
     *
     * @param type   The type of the custom data to be appended.
     * @param data   The custom data to be appended.
     * @return `true` if the custom data was successfully appended; `false` otherwise.
     */
    @JvmStatic
    public fun appendStat(type: String, data: Map<String, Any?>): Boolean {
        // The result comes straight from the chat main instance, so false covers any refusal it
        // reports.
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }
}
