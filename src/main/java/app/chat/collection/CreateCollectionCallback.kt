/*
 * Groups the lambdas that report on creating a message collection. onFailed defaults to a shared
 * logger, so a caller passes it only to replace that logger.
 */
package app.chat.collection

import chat.ChatErrorLogger

import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

/**
 * CreateMessageCollectionTask calls onFailed and onCreateCollectionSuccess itself and hands the
 * whole object to InitializeCollectionHandler.
 */
data class CreateCollectionCallback(
  val onCreateCollectionSuccess: (MessageCollection) -> Unit,
  val onInitializedCollection: () -> Unit,
  val onFailed: (Throwable) -> Unit = ChatErrorLogger.CREATE_COLLECTION_LOGGER,
  val onMarkAsRead: () -> Unit,
  val onCacheResult: (List<BaseMessage>?, SendbirdException?) -> Unit,
  val onApiResult: (List<BaseMessage>?) -> Unit,
) {
  override fun toString(): String =
    "Callback(onCreateCollectionSuccess=$onCreateCollectionSuccess, onInitializedCollection=$onInitializedCollection, onFailed=$onFailed, onMarkAsRead=$onMarkAsRead, onCacheResult=$onCacheResult, onApiResult=$onApiResult)"
}
