/*
 * Holds the fields of a Sendbird chat push as one value object, with hand-written equality,
 * hashing and string form over all nine fields.
 */
package io.ixteto.core.data.model

/**
 * Every parameter has a default of an empty string, zero or a fresh Channel, so an instance can be
 * built with no arguments at all.
 */
class SendbirdNotification(val appId: String = "", val channel: Channel = Channel(), val senderName: String = "", val timeStamp: Long = 0, val createdAt: Long = 0, val message: String = "", val messageId: Long = 0L, val pushTitle: String = "", val unreadMessageCount: Int = 0) {

    /**
     * channel is compared through Channel's own equals, so two notifications match only if that
     * nested value matches too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdNotification) return false

        if (appId != other.appId) return false
        if (channel != other.channel) return false
        if (senderName != other.senderName) return false
        if (timeStamp != other.timeStamp) return false
        if (createdAt != other.createdAt) return false
        if (message != other.message) return false
        if (messageId != other.messageId) return false
        if (pushTitle != other.pushTitle) return false
        if (unreadMessageCount != other.unreadMessageCount) return false

        return true
    }

    /**
     * Fields fold in declaration order with multiplier 31; the Long fields go through
     * Long.hashCode, which mixes the high and low 32 bits, while the Int count is added as it is.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * appId.hashCode() + channel.hashCode()) + senderName.hashCode()) + timeStamp.hashCode()) + createdAt.hashCode()) + message.hashCode()) + messageId.hashCode()) + pushTitle.hashCode()) + unreadMessageCount

    override fun toString(): String =
        "SendbirdNotification(appId=$appId, channel=$channel, senderName=$senderName, timeStamp=$timeStamp, createdAt=$createdAt, message=$message, messageId=$messageId, pushTitle=$pushTitle, unreadMessageCount=$unreadMessageCount)"

}
