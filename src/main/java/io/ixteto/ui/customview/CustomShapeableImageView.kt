/*
 * ShapeableImageView that reads an optional tag string from its styleable attributes. If drawing
 * throws, it catches the exception and reports it to CrashReporter under that tag, or under NoTag
 * when no tag was set.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import io.ixteto.R
import app.crashlytics.CrashReporter

class CustomShapeableImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {
    private val tag: String?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomShapeableImageView)
        tag = typedArray.getString(0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            CrashReporter.recordMessage("ShapeableImageOnDraw", tag ?: "NoTag")
        }
    }
}
