/*
 * Checks whether a Sound has a nonzero id and non-blank mp3Url.
 */
@file:JvmName("SoundKt")

package io.ixteto.core.data.model

fun Sound.isValid(): Boolean {
    return this.id != 0 && this.mp3Url.isNotBlank()
}

fun Sound.isNotValid(): Boolean {
    return this.id == 0 || this.mp3Url.isBlank()
}
