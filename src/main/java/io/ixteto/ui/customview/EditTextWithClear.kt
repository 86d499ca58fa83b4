/*
 * EditText that shows a clear icon at its end while it holds text, and empties itself when that
 * icon's area is tapped. Because it listens to its own edits, the icon is added and removed
 * automatically. onTouchEvent checks the down and up x against a strip at the right edge of the
 * view.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import io.ixteto.R

class EditTextWithClear(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), TextWatcher {

    private var downX = 0
    private var upX = 0
    private var upY = 0

    /**
     * Width in pixels of the tappable strip at the right edge. It is resolved on the first up
     * event.
     */
    private val _touchWidth by lazy { context.resources.getDimension(R.dimen.dimen_24).toInt() }
    private val _drawableEnd: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_clear_round) }

    var clearAction: (() -> Unit)? = null

    /** [clearAction] under the music sheet's name. */
    var onClearAction: (() -> Unit)?
        get() = clearAction
        set(value) {
            clearAction = value
        }

    init {
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (editable.isNullOrEmpty()) {
            // Keeps the start drawable and drops the top, end and bottom ones, so an empty field
            // shows no clear icon.
            setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative.getOrNull(0), null, null, null)
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative.getOrNull(0), null, _drawableEnd, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                upX = event.x.toInt()
                upY = event.y.toInt()
                // Left edge of the clear strip in view coordinates. With a 300 px wide view and a
                // 72 px strip, both the down and the up x must fall in 228..300.
                val clearXAxis = right - _touchWidth - left
                val visibleHeight = bottom - top
                val allWidth = right - left
                val isInsideClearXBound = clearXAxis <= downX && downX <= allWidth
                val isUpInsideClearXBound = clearXAxis <= upX && upX <= allWidth
                val isValidXBound = isInsideClearXBound && isUpInsideClearXBound
                val isValidYBound = upY <= visibleHeight
                if (isValidXBound && isValidYBound) {
                    // With no text, the tap falls through to normal handling. With text,
                    // clearAction runs before setText(null), that edit then removes the icon, and
                    // the up event is consumed.
                    if (!text.isNullOrEmpty()) {
                        clearAction?.invoke()
                        setText(null)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
