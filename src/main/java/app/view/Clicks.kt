package app.view

import android.view.View
import com.bumptech.glide.setOnSingleClickListener

/** Runs [listener] on a tap, ignoring taps that follow too quickly. */
fun View.onClick(listener: (View) -> Unit) = setOnSingleClickListener(action = listener)
