/*
 * Repository that reads and stores per-channel timestamps by handing each call straight to
 * ChannelTimeStampDao.
 */
package app.channel.timestamp

import dao.ChannelTimeStampDao
import io.ixteto.core.data.entity.ChannelTimeStampEntity

class TimeStampRepositoryImpl(private val dao: ChannelTimeStampDao) : TimeStampRepository {
  override suspend fun getTimeStamp(channelUrl: String): Long = dao.getTimeStamp(channelUrl)

  override suspend fun saveTimStamp(timeStamp: ChannelTimeStampEntity) {
    dao.saveTimeStamp(timeStamp)
  }
}
