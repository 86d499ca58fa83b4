/*
 * Shows a button that swaps its label for a spinning LoadingDrawable while loading is true.
 * Setting loading saves the text, onDraw then clears the label and draws the drawable in a centred
 * square, and clearing loading writes the saved text back. The drawable is built on the first
 * loading draw and kept afterwards, with colour, stroke width and padding taken from styled
 * attributes read in init.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import cv.LoadingDrawable
import io.ixteto.th.R
import io.ixteto.th.R.styleable as AttrStyleables

class LoadingButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs, 0) {

    private var loadingColor: Int
    private var loadingDrawable: LoadingDrawable? = null
    private var loadingStrokeWidth: Float
    private var loadingPadding: Int
    var loading = false
        set(value) {
            if (field != value) {
                // Text is saved or restored only on a real change, but invalidate below runs even
                // when the value is the same.
                if (value) originalText = text.toString() else text = originalText
            }
            field = value
            invalidate()
        }

    private var originalText: String = ""

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading) {
            if (loadingDrawable == null) {
                // x insets both sides so the drawable gets a square of side height; width 300,
                // height 100 and padding 8 give x 100 and bounds 108, 8, 192, 92.
                val x = (width - height) / 2
                val drawable = LoadingDrawable(loadingColor, loadingStrokeWidth)
                drawable.setBounds(
                    x + loadingPadding,
                    loadingPadding,
                    width - x - loadingPadding,
                    height - loadingPadding
                )
                drawable.callback = this
                // The pass that creates the drawable only starts it, and drawing begins on the
                // next pass.
                drawable.start()
                loadingDrawable = drawable
            } else {
                loadingDrawable!!.draw(canvas)
            }
        }
        // Setting text inside onDraw triggers another invalidate, so the label is kept and cleared
        // only when one is present.
        if (loading && text.isNotEmpty()) {
            originalText = text.toString()
            text = ""
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, AttrStyleables.LoadingButton)
        loading = a.getBoolean(3, false)
        loadingStrokeWidth = a.getDimensionPixelSize(
            2,
            resources.getDimensionPixelSize(R.dimen.dp2)
        ).toFloat()
        loadingColor = a.getColor(0, Color.WHITE)
        loadingPadding = a.getDimensionPixelSize(
            1,
            resources.getDimensionPixelSize(R.dimen.dp8)
        )
        a.recycle()
    }
}
