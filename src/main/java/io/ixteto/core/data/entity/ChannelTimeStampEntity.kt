/*
 * Pairs a channel URL with a Long time stamp; the empty companion allows companion extensions.
 */
package io.ixteto.core.data.entity

data class ChannelTimeStampEntity(
    val channelUrl: String,
    val timeStamp: Long
) {
    companion object
}
