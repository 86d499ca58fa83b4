/*
 * A text view that calls textSizeListener with the size in pixels whenever the size it draws with
 * changes, for example after autosizing picks a new size.
 */
package io.ixteto.util.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

class AutoSizeAwareTextView : AppCompatTextView {

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

  var textSizeListener: ((Float) -> Unit)? = null

  /** The fee rows' name for [textSizeListener]. */
  fun setTextSizeCallback(callback: ((Float) -> Unit)?) {
    textSizeListener = callback
  }

  /**
   * Starts at the size the view has when it is built, so the listener first fires only once the
   * drawn size differs from it.
   */
  private var lastTextSize = textSize

  /**
   * Sets [px] as the only autosize preset size, in pixels.
   */
  fun setUniformTextSize(px: Int) {
    val defaultSize = intArrayOf(px)
    when {
      // From O_MR1 up the call goes through TextViewCompat, and below that through the view's own
      // method.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, defaultSize, TypedValue.COMPLEX_UNIT_PX)
      else -> setAutoSizeTextTypeUniformWithPresetSizes(defaultSize, TypedValue.COMPLEX_UNIT_PX)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (lastTextSize != textSize) {
      lastTextSize = textSize
      textSizeListener?.invoke(textSize)
    }
  }
}
