package com.bumptech.glide

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes

/**
 * The app's helper (R8 put it in Glide's package) that rounds a view's corners by the radius of a
 * dimension resource, clipping the view to the rounded outline; a zero radius gives square corners.
 */
fun View.c(@DimenRes radiusRes: Int) {
    val radius = resources.getDimension(radiusRes)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = radius > 0f
    invalidateOutline()
}
