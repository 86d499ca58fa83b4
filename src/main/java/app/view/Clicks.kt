package app.view

import android.view.View
import com.bumptech.glide.setOnSingleClickListener

/** Runs [action] on a tap, ignoring taps that follow too quickly. */
fun View.onClick(action: (View) -> Unit) = setOnSingleClickListener(action = action)
