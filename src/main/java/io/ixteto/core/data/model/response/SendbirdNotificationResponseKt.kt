/*
 * Turns a decoded notification payload into the app's SendbirdNotification. It keeps only a subset
 * of fields, reduces the sender to its name, and puts empty or zero values in place of absent
 * ones.
 */
package io.ixteto.core.data.model.response

import extensions.orZero

import io.ixteto.core.data.model.Channel
import io.ixteto.core.data.model.SendbirdNotification

fun SendbirdNotificationResponse?.toSendbirdNotification(): SendbirdNotification {
    // A null payload yields a default-constructed notification instead of failing.
    if (this == null) {
        return SendbirdNotification()
    } else {
        return SendbirdNotification(
            appId = this.appId ?: "",
            channel = this.channel?.toChannel() ?: Channel(),
            senderName = this.sender?.name ?: "",
            createdAt = this.createdAt ?: 0L,
            message = this.message ?: "",
            messageId = this.messageId ?: 0L,
            pushTitle = this.pushTitle ?: "",
            unreadMessageCount = this.unreadMessageCount.orZero()
        )
    }

}
