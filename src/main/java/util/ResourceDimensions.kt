package util

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in whole pixels, as the video editor's timeline sizes its frames. */
fun dimensionPixelSize(@DimenRes id: Int, context: Context): Int = ResourceUtils.getDimensionPixel(id, context)
