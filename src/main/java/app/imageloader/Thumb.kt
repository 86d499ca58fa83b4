package app.imageloader

import android.graphics.Rect
import android.graphics.drawable.Drawable

/** A draggable handle of a range bar: where it is ([rect]) and what it draws. */
data class Thumb(val rect: Rect, val drawable: Drawable)
