/*
 * Adapts a Sendbird completion result to one of two callback types, chosen by an integer tag given
 * at construction. The stored callback is cast to match that tag only when the result arrives.
 */
package app.chat.collection

import app.channel.ChannelResultCallback as SuccessFailureCallback

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

import timber.log.Timber

class CompletionCallback<T>(
  private val callback: T,
  private val type: Int,
) : CompletionHandler {

  override fun onResult(e: SendbirdException?) {
    // Any tag other than DELETE_TYPE takes the else branch, RESEND_TYPE included. A callback of
    // the wrong class for its tag makes the cast throw.
    when (type) {
      DELETE_TYPE -> {
        callback as DeleteMessageCallback
        if (e != null) {
          callback.onFailed(e)
        } else {
          // On a successful delete a log line is written and onSuccess is called.
          Timber.d("delete message success")
          callback.onSuccess()
        }
      }
      else -> {
        callback as SuccessFailureCallback
        if (e != null) {
          callback.onFailed(e)
        } else {
          callback.onSuccess()
        }
      }
    }
  }

  companion object {
    const val DELETE_TYPE = 0
    const val RESEND_TYPE = 1
  }
}
