/*
 * Carries the collection to page backward in. A null collection makes LoadPreviousTask return
 * without calling anything.
 */
package app.chat.collection

import com.sendbird.android.collection.MessageCollection

data class LoadPreviousParams(
  val messageCollection: MessageCollection?
) {
  override fun toString(): String =
    "Params(messageCollection=$messageCollection)"
}
