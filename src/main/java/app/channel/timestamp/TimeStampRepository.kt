package app.channel.timestamp

import io.ixteto.core.data.entity.ChannelTimeStampEntity

/** The last read time of each chat channel, kept on the device by channel URL. */
interface TimeStampRepository {
    /** 0 when the channel has no stored time. */
    suspend fun getTimeStamp(channelUrl: String): Long

    suspend fun saveTimStamp(timeStamp: ChannelTimeStampEntity)
}
