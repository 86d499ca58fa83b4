// Stand-in for the chat SDK's Either (com.sendbird.android.internal.utils; the SDK is served by no registry).
package com.sendbird.android.internal.utils

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>()
    data class Right<out B>(val value: B) : Either<Nothing, B>()
}
