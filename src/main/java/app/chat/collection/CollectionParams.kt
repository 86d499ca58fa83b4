/*
 * Bundles what CreateMessageCollectionTask needs: the timestamp used as the starting point, a
 * channel that may be null, and the handler attached to the new collection.
 */
package app.chat.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler

data class CollectionParams(
   val timeStamp: Long,
   val currentChanel: GroupChannel?,
   val collectionHandler: MessageCollectionHandler,
) {
   override fun toString(): String =
      "Params(timeStamp=$timeStamp, currentChanel=$currentChanel, collectionHandler=$collectionHandler)"
}
