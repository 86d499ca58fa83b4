package app.ui.extensions

import android.view.View
import com.bumptech.glide.setOnSingleClickListener

/** A click listener that ignores repeated taps within the app's click interval. */
fun View.clicks(action: (View) -> Unit) = setOnSingleClickListener(action = action)

/** The same single-click listener, as the row holders name it for their whole row. */
fun View.safeClicks(action: (View) -> Unit) = setOnSingleClickListener(action = action)
