/*
 * Draws a ConstraintLayout's background as a Material shape whose stroke colour and width follow
 * the view's state. XML attributes set the fill colour, the normal and error stroke colours, and
 * two stroke widths. Each setter stores a changed value and, unless construction is still applying
 * attributes, recomputes the stroke in refreshBoxState. That method also runs on every drawable
 * state change, so selecting or enabling the view restyles it.
 */
package io.ixteto.util.customview.constraint

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.DisplayUtils
import io.ixteto.th.R.styleable as AttrStyleables
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class BoxConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs, 0
) {
    private val _boxBackground by lazy {
        MaterialShapeDrawable()
    }

    // Suppresses refreshes while the attributes are being applied.
    private var isInitializing = false
    /**
     * Cached results of the last refresh; the fill-colour setter reuses them instead of
     * recomputing them.
     */
    private var currentStrokeColor = 0
    private var currentStrokeWidth = -1

    private val shapeAppearanceModel: ShapeAppearanceModel

    var boxStrokeColorStateList: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                if (!isInitializing) {
                    refreshBoxState()
                }
            }
        }

    /**
     * Takes effect only while the view is enabled; a disabled view in error shows the normal
     * stroke colour.
     */
    var isError = false
        set(value) {
            if (value != field) {
                field = value
                if (!isInitializing) {
                    refreshBoxState()
                }
            }
        }

    var boxStrokeErrorColorStateList: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                if (!isInitializing) {
                    refreshBoxState()
                }
            }
        }

    var boxBgColorStateList: ColorStateList? = null
        set(value) {
            // Unlike the other setters, this one does not recompute the stroke, so it redraws with
            // whatever colour and width the last refresh produced.
            if (value != field) {
                field = value
                if (!isInitializing) {
                    // Reapplies the background with the current stroke state.
                    val strokeWidthDimension = if (currentStrokeWidth < 0) 0f else currentStrokeWidth.toFloat()
                    _boxBackground.setShapeAppearanceModel(shapeAppearanceModel)
                    val strokeColor = currentStrokeColor
                    _boxBackground.strokeWidth = strokeWidthDimension
                    _boxBackground.invalidateSelf()
                    _boxBackground.strokeColor = ColorStateList.valueOf(strokeColor)
                    _boxBackground.fillColor = boxBgColorStateList
                }
            }
        }


    private var _boxStrokeWidthDefault = 0
        set(value) {
            if (value != field) {
                field = value
                if (!isInitializing) {
                    refreshBoxState()
                }
            }
        }

    private var _boxStrokeWidthSelected = 0
        set(value) {
            if (value != field) {
                field = value
                if (!isInitializing) {
                    refreshBoxState()
                }
            }
        }

    init {
        // Set first so each property assignment below only stores its value; a single refresh runs
        // at the end, once all attributes are in place.
        isInitializing = true
        val attributes = context.obtainStyledAttributes(attrs, AttrStyleables.BoxConstraintLayout)
        shapeAppearanceModel = ShapeAppearanceModel.builder(
            context, attrs, 0, 0
        ).build()

        // Missing colours fall back to red for the error stroke and to transparent for the normal
        // stroke and the fill.
        boxStrokeErrorColorStateList = attributes.getColorStateList(3)
            ?: ColorStateList.valueOf(Color.RED)

        boxStrokeColorStateList = attributes.getColorStateList(2)
            ?: ColorStateList.valueOf(Color.TRANSPARENT)

        boxBgColorStateList = attributes.getColorStateList(0)
            ?: ColorStateList.valueOf(Color.TRANSPARENT)


        // A missing width yields -1, which refreshBoxState draws as no stroke (0px).
        _boxStrokeWidthDefault = attributes.getDimensionPixelSize(4, -1)
        _boxStrokeWidthSelected = attributes.getDimensionPixelSize(5, -1)
        isError = attributes.getBoolean(1, false)


        attributes.recycle()
        background = _boxBackground
        isInitializing = false
        refreshBoxState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        refreshBoxState()
    }

    private fun refreshBoxState() {
        // The error colour ignores drawable state and uses the list's default colour. Otherwise
        // the colour for the current state is picked, falling back to the default when no state
        // matches.
        currentStrokeColor = if (isEnabled && isError) {
            boxStrokeErrorColorStateList!!.defaultColor
        } else {
            boxStrokeColorStateList!!.getColorForState(
                drawableState, boxStrokeColorStateList!!.defaultColor
            )
        }

        // Selection picks the width. For example, a selected view with a 3px selected width gets a
        // 3px stroke, while an unselected view whose default width is unset (-1) gets 0px.
        currentStrokeWidth = if (isSelected) {
            _boxStrokeWidthSelected
        } else {
            _boxStrokeWidthDefault
        }
        val strokeWidthDimension = if (currentStrokeWidth < 0) 0f else currentStrokeWidth.toFloat()
        _boxBackground.setShapeAppearanceModel(shapeAppearanceModel)
        val strokeColor = currentStrokeColor
        _boxBackground.strokeWidth = strokeWidthDimension
        _boxBackground.invalidateSelf()
        _boxBackground.strokeColor = ColorStateList.valueOf(strokeColor)
        _boxBackground.fillColor = boxBgColorStateList
    }

    /**
     * Takes dp and stores pixels via DisplayUtils.dpToPx; if the pixel value is unchanged, no
     * refresh runs.
     */
    fun setBoxStrokeWidthDp(width: Int) {
        _boxStrokeWidthDefault = DisplayUtils.dpToPx(width)
    }

    fun setBoxStrokeWidthSelectedDp(width: Int) {
        _boxStrokeWidthSelected = DisplayUtils.dpToPx(width)
    }

    /**
     * Wraps one colour for all states, so the fill no longer varies with state.
     */
    fun setBgColor(color: Int) {
        boxBgColorStateList = ColorStateList.valueOf(color)
    }

}
