/*
 * Context helpers that look up a resource id by name, read the music stream volume as a fraction,
 * and open a content URI for reading; the lookup and the open yield null rather than throwing when
 * nothing is found.
 */
package com.fenriro.sdk.core.ext

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException

fun Context.getResourceByName(name: String, type: String): Int? {
    return try {
        val res = resources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 for an unknown name, which is mapped to null.
        res.takeIf { it != 0 }
    } catch (ex: Resources.NotFoundException) {
        null
    }
}

fun Context.getSystemVolumeLevel(): Float {
    val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // For example, volume 7 with a maximum of 15 gives about 0.47.
    return volume.toFloat() / maxVolume
}

fun Context.obtainReadFileDescriptor(uri: Uri): ParcelFileDescriptor? {
    val contentResolver: ContentResolver = this.contentResolver

    return try {
        contentResolver.openFileDescriptor(uri, "r")
    } catch (exception: FileNotFoundException) {
        null
    }
}
