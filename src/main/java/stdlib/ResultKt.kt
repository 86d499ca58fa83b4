@file:JvmName("ResultKt")

package stdlib

import timber.log.Timber

/** Logs a failure that its caller goes on from (the music preview's release). */
fun reportFailure(error: Throwable) = Timber.w(error)
