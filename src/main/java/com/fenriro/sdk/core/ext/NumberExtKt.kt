/*
 * Converts a dp value to pixels with the system display metrics rather than a Context's.
 */
@file:JvmName("NumberExtKt")

package com.fenriro.sdk.core.ext

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx get() : Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics);
