/*
 * Carries the collection to page forward in. A null collection makes LoadNextTask do nothing.
 */
package app.chat.collection

import com.sendbird.android.collection.MessageCollection

data class LoadNextParams(
  val messageCollection: MessageCollection?
) {
  override fun toString(): String =
    "Params(messageCollection=$messageCollection)"
}
