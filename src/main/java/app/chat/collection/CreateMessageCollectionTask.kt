/*
 * Opens a Sendbird message collection on a channel, anchored at a timestamp, starts its
 * initialization and hands the collection back through the callback.
 */
package app.chat.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams

import usecase.TextBinder

class CreateMessageCollectionTask : TextBinder<CollectionParams, CreateCollectionCallback>() {
  override fun execute(params: CollectionParams, callback: CreateCollectionCallback) {
    val collectionChannel = params.currentChanel
    // A null channel is reported through onFailed, and no collection is created.
    if (collectionChannel == null) {
      callback.onFailed(Throwable("Channel is null!"))
      return
    }
    val parameter = MessageListParams().apply {
      reverse = false
      // Up to 30 messages are requested on each side of the starting point, in ascending order
      // because reverse is false.
      previousResultSize = 30
      nextResultSize = 30
    }
    val collectionParams = MessageCollectionCreateParams(collectionChannel, parameter).apply {
      startingPoint = params.timeStamp
      messageCollectionHandler = params.collectionHandler
    }
    val collection = SendbirdChat.createMessageCollection(collectionParams)
    // Cached messages are delivered first and are then replaced by the API result.
    collection.initialize(
      MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
      InitializeCollectionHandler(callback, collection)
    )
    // This runs right after initialize is started and does not wait for the initialization
    // handler.
    callback.onCreateCollectionSuccess(collection)
  }
}
