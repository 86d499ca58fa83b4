/*
 * Base for dialog action buttons: a MaterialButton themed with Widget_IxteTo_Button whose
 * subclasses supply text appearance, colors and content description. Subclasses call applyStyle
 * from init, which reads those values, rounds corners, pads vertically, sets LinearLayoutCompat
 * params by variant and routes clicks to listener.
 */
package app.dialog

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.setOnSingleClickListener
import com.google.android.material.button.MaterialButton
import compat.ContextColors
import dimens.getDimensionPx
import io.ixteto.th.R
import androidx.appcompat.view.ContextThemeWrapper

abstract class DialogButton(
    context: Context,
    private val variant: Int
) : MaterialButton(
    ContextThemeWrapper(context, R.style.Widget_IxteTo_Button),
    null
) {

    abstract val textColorResId: Int
    abstract val backgroundResId: Int
    abstract val buttonContentDescription: String
    abstract val textAppearanceResId: Int

    /**
     * Read on each click, so it may be set after applyStyle; while null, clicks do nothing.
     */
    var listener:  (() ->Unit)? = null

    fun applyStyle() {
        contentDescription = buttonContentDescription
        setTextAppearance(textAppearanceResId)
        setTextColor(ContextColors.getColor(context, textColorResId))
        includeFontPadding = false

        // Apply background
        backgroundTintList = ContextColors.getColorStateList(context, backgroundResId)

        setCornerRadiusResource(R.dimen.dp9)
        getDimensionPx(R.dimen.dp15, context).apply {
            setPadding(0, this, 0, this)

        }

        // Variant 0 makes a zero-width, weight-1 cell sharing a row's width; any other value fills
        // the width with zero height, sharing a column's height.
        val isBottomSheet = variant == 0

        // Layout params
        layoutParams = LinearLayoutCompat.LayoutParams(
            if (isBottomSheet) 0 else MATCH_PARENT,
            if (isBottomSheet) WRAP_CONTENT else 0
        ).apply {
            weight = 1f
            setMargins(
                0,
                0,
                getDimensionPx(R.dimen.dp8, context),
                getDimensionPx(R.dimen.dp8, context)
            )
        }

        setOnSingleClickListener {
            listener?.invoke()
        }
    }
}
