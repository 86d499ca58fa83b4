/*
 * Marks a parcelable settings object that carries one aspect ratio.
 */
package com.fenriro.sdk.ve.data.aspect

import android.os.Parcelable

import androidx.annotation.Keep

import com.fenriro.sdk.core.AspectRatio

@Keep
interface AspectSettings : Parcelable {
    val aspectRatio: AspectRatio
}
