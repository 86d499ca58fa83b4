/*
 * Pairs an effect class with a string naming its resource.
 */
package com.fenriro.sdk.effects.ve

data class VideoEffect<T>(
    val clazz: Class<T>,
    val resourceIdentifier: String
)
