/*
 * A single-method interface, so a lambda can supply the release action.
 */
package com.fenriro.sdk.core.media

fun interface ReleasableObject {
    fun release()
}
